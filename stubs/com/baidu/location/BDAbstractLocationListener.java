// Stand-in for the Baidu location SDK (com.baidu.location): not served here and needs its native
// library. The listener of a location client.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
