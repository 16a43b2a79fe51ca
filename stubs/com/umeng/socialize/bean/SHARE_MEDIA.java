// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here and signs in to
// and shares through outside services: the platforms the app names, nothing more.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    QZONE,
    SINA,
    DINGTALK,
    MORE
}
