/*
 * Wraps the X5 web view's PermissionRequest and hands each of the three calls on unchanged, so
 * WebPermissionHelper can answer it with the same logic used for the system web view.
 */
package com.pelmevex.app247567.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/**
 * An X5 web view's PermissionRequest seen as a WebPermissionHelper.Request.
 */
public class X5PermissionRequestAdapter implements WebPermissionHelper.Request {

    private final PermissionRequest request;

    public X5PermissionRequestAdapter(PermissionRequest request) {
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
