package com.qianfanyun.base.util

import com.pelmevex.app247567.MyApplication

/**
 * The Umeng identifiers of this installation. The Umeng push SDK is a stand-in here (it needs native
 * code), so it never registers: the device token stays empty.
 */
object UmengHelper {

    /**
     * The push device token Umeng gave; empty while push is not registered.
     */
    @JvmStatic
    fun getDeviceToken(): String = ""

    /**
     * The Umeng id of this device, as the app stored it.
     */
    @JvmStatic
    fun getUmid(): String = MyApplication.getUmid() ?: ""
}
