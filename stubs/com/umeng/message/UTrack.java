// Stand-in for the Umeng push SDK (com.umeng.message), which needs native code and Umeng's push
// service, not to be had here: the alias callback type, as the SDK declares it.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
