package com.qianfanyun.base.pangolin.videoandarticle;

/**
 * What a host passes on to its Pangolin video page (PangolinVideoManager.callVideoMethod).
 */
public enum VideoMethodType {
    MethodType_Resume,
    MethodType_Pause,
    MethodType_UserVisibleHint,
    MethodType_HiddenChanged,
    MethodType_Refresh,
    MethodType_Destroy
}
