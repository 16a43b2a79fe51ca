package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What a moment publishes: its pictures or video.
 */
public class PaiPublishPageData {
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
