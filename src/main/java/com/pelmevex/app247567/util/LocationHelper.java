/*
 * Registers a one-shot listener on the given LocationClient and starts it. The first fix is copied
 * into a BaiduEntity for the callback: the location type as the error code, then latitude and
 * longitude.
 */
package com.pelmevex.app247567.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelmevex.app247567.entity.BaiduEntity;

/**
 * Asks the location client for one fix and hands it on as a BaiduEntity.
 */
public class LocationHelper {

    public interface LocationCallback {
        void response(BaiduEntity entity);
    }

    public void requestLocation(final LocationClient client, final LocationCallback callback) {
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                BaiduEntity entity = new BaiduEntity();
                entity.setErrorCode(location.getLocType());
                entity.setLatitude(location.getLatitude());
                entity.setLongitude(location.getLongitude());
                // The listener removes itself and stops the client before calling back, so this
                // callback hears only the first fix.
                client.unRegisterLocationListener(this);
                client.stop();
                callback.response(entity);
            }
        });
        client.start();
    }
}
