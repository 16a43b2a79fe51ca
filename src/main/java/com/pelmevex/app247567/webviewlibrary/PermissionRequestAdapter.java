/*
 * Wraps the system web view's PermissionRequest and passes each of the three calls straight
 * through, so WebPermissionHelper can treat it like any other Request.
 */
package com.pelmevex.app247567.webviewlibrary;

import android.webkit.PermissionRequest;

/**
 * A system web view's PermissionRequest seen as a WebPermissionHelper.Request.
 */
public class PermissionRequestAdapter implements WebPermissionHelper.Request {

    private final PermissionRequest request;

    public PermissionRequestAdapter(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
