package com.pelmevex.app247567.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

/**
 * How the post editor was opened (the "pageParmer" extra). forumPublishEnterFrom: 1 from a web
 * page (tag and functionName name its callback), 2 from a draft (myDraftEntity), 3 editing post
 * forumId, 4 a new post in plate fid (ext, sid, and list: files picked in the album), 7 re-editing
 * from publish notice publishId.
 */
public class ForumPublishPageParmer implements Serializable {

    public int forumPublishEnterFrom;
    public int fid;
    public int forumId;
    public int publishId;
    public int sid;
    public String ext;
    public String tag;
    public String functionName;
    public NewDraftEntity myDraftEntity;
    public List<FileEntity> list;
}
