package com.pelmevex.app247567.newforum.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * What an old-style post publishes: its blocks of text and files.
 */
public class OldPublishForumPageData {
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
}
