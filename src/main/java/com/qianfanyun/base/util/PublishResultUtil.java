package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user how a publish ended, by the kind of content (4: forum thread).
 */
public class PublishResultUtil {

    public static final PublishResultUtil INSTANCE = new PublishResultUtil();

    public void show(Context context, int type) {
        if (context == null) {
            return;
        }
        String what;
        switch (type) {
            case 4:
                what = "帖子";
                break;
            case 2:
                what = "动态";
                break;
            default:
                what = "内容";
                break;
        }
        Toast.makeText(context, what + "发布成功", Toast.LENGTH_SHORT).show();
    }
}
