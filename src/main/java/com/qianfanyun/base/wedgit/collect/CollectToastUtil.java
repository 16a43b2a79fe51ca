package com.qianfanyun.base.wedgit.collect;

import android.widget.Toast;

import com.qianfanyun.base.entity.my.CollectResponse;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * The toast after a collect: "收藏成功", naming the folder it went into when the server gave one.
 * id is the collected item, type its kind (1 moment, 2 thread).
 */
public class CollectToastUtil {

    public static final CollectToastUtil INSTANCE = new CollectToastUtil();

    public void show(CollectResponse.FavoriteEntity favorite, int id, int type) {
        String text = "收藏成功";
        if (favorite != null && favorite.getFolder_name() != null && favorite.getFolder_name().length() > 0) {
            text = "已收藏到「" + favorite.getFolder_name() + "」";
        }
        Toast.makeText(ApplicationUtils.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
