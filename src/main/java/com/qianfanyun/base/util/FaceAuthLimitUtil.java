package com.qianfanyun.base.util;

/**
 * Which actions need the user to pass face verification first (type 0 publish a thread, 1 comment,
 * 2 publish a moment), as the server's settings say (face_auth_limit).
 */
public class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();

    /**
     * True when action type needs face verification first: the user is told so and the action
     * must not go on.
     */
    public static boolean isLimited(int type) {
        if (!config.AppConfig.getInstance().getFaceAuthLimit().contains(type)) {
            return false;
        }
        android.app.Application app = com.wangjing.utilslibrary.ApplicationUtils.getApplication();
        if (app != null) {
            android.widget.Toast.makeText(app, "请先完成人脸认证", android.widget.Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Same object as INSTANCE (the name callers reach it by).
     */
    public static final FaceAuthLimitUtil instance = INSTANCE;

    /** Same object as INSTANCE. */
    public static final FaceAuthLimitUtil limiter = INSTANCE;

    /** Same as isLimited. */
    public boolean checkLimit(int type) {
        return isLimited(type);
    }
}
