/*
 * Builds a single-column debug list whose content depends on the integer "type" extra: 1 shows
 * build and host details, 2 shows device details, 3 shows push registration state, and 4 shows a
 * location readout. init sets up the RecyclerView and adapter, fills the shared list synchronously
 * for types 1 to 3, then hands it to the adapter once. Type 4 goes through a permission check
 * instead. Its granted and denied callbacks append rows to the same list later and call setData
 * again, so the first setData for that type passes an empty list.
 */
package com.pelmevex.app247567.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app247567.MyApplication
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app247567.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app247567.entity.DebugBean
import com.pelmevex.app247567.util.LinkRouter
import com.pelmevex.app247567.util.NumericChecker
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.util.DeviceInfoUtil
import com.qianfanyun.base.util.UmengHelper
import com.wangjing.utilslibrary.AppInstallUtils
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResUtils

import location.LocationCallback
import location.LocationServiceHolder

import kotlin.properties.Delegates

import network.HostHelper

import device.DeviceIdHelper

class DebugDetailInfoActivity : BaseActivity() {
    val binding: ActivityDebuginfoDetailBinding by binding()
    var infoAdapter: DebugDetailInfoAdapter? = null
    var type by Delegates.notNull<Int>()
    /**
     * Shared by init and the asynchronous location callbacks; rows are only appended, never
     * removed, and the adapter is given this same list each time.
     */
    var list: MutableList<DebugBean> = ArrayList()
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        val linearLayoutManager = LinearLayoutManager(this)
        // 1 is LinearLayoutManager.VERTICAL, giving a top-to-bottom list.
        linearLayoutManager.orientation = 1
        binding.recyclerView.layoutManager = linearLayoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter
        // A missing extra falls back to 1, so the basic info page is shown; a value outside 1 to 4
        // leaves the title unchanged and the list empty.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", LinkRouter.getChannelName()))
                list.add(DebugBean("当前host地址:", HostHelper.getHost()))
                list.add(DebugBean("当前聊天服务:", "千信"))
                // The resource integer picks the label: 0, 1 and 2 map to fixed labels, and any
                // other value, e.g. 3, falls to the catch-all row.
                when (resources.getInteger(R.integer.cloud_content_open)) {
                    0 -> list.add(DebugBean("当前穿山甲集成:", "无"))
                    1 -> list.add(DebugBean("当前穿山甲集成:", "云小说"))
                    2 -> list.add(DebugBean("当前穿山甲集成:", "云视频-云内容"))
                    else -> list.add(DebugBean("当前穿山甲集成:", "All"))
                }
            }
            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceInfoUtil.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceInfoUtil.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtil.is64Bit().toString()))
                list.add(DebugBean("设备号：", DeviceIdHelper.getDeviceId()))
                list.add(DebugBean("UMID：", UmengHelper.getUmid()))
            }
            3 -> {
                binding.tvTitle.text = "友盟信息"
                val umDeviceTokenBean = UmengHelper
                list.add(DebugBean("友盟的DeviceToken:", umDeviceTokenBean.getDeviceToken(), true))
                // Second row for the same token, with empty label and value and the token passed
                // as the fourth constructor argument; how it is rendered is decided by
                // DebugDetailInfoAdapter.
                list.add(DebugBean("", "", false, umDeviceTokenBean.getDeviceToken()))
                // Counts as on only when the app-level push flag and the system notification
                // setting are both true; e.g. flag true with notifications off gives 0 and the
                // closed branch below.
                val pushStatus =
                    (if (MyApplication.pushStatus && AppInstallUtils.isNotificationEnabled(mContext)) 1 else 0)
                val pushErrStr = MyApplication.pushErrStr
                // With system notifications off, the stored push error is prefixed with a notice;
                // otherwise the stored error string is shown alone.
                val sysPushStatus = if (!AppInstallUtils.isNotificationEnabled(mContext)) {
                    "手机系统通知权限未开启  ${MyApplication.pushErrStr}"
                } else {
                    pushErrStr
                }
                list.add(
                    DebugBean(
                        "设备推送开启状态:",
                        if (pushStatus != 0) {
                            "开启"
                        } else {
                            "关闭 ==>$sysPushStatus"
                        }
                    )
                )
                // A non-empty vendor token gives a supported label, a token row and an extra token
                // row as in the device-token case; otherwise the stored error is shown, turned
                // into a String by appending an empty string.
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(
                        DebugBean(
                            "设备对厂商推送的支持情况:",
                            MyApplication.thirdPushTokenErr + ""
                        )
                    )
                }
            }
            4 -> {
                // No rows are added here; the permission callbacks fill the list after init has
                // already passed it to the adapter.
                requestLocationPermission()
            }
        }
        infoAdapter?.setData(list)

    }

    /**
     * The result arrives through the callback object rather than a return value, and the second
     * argument passed to NumericChecker.checkPermission is an empty string.
     */
    private fun requestLocationPermission() {

        NumericChecker.checkPermission(
            this,
            "",
            object : NumericChecker.PermissionCallback {
                override fun hasPermission() {
                    showBaiduLocation()
                }

                override fun noPermission() {
                    showLocationPermissionDenied()
                }
            })
    }

    private fun showBaiduLocation() {
        binding.tvTitle.text = "百度定位"

        // Appends longitude/latitude and address rows after any rows already in the list, then
        // refreshes the adapter; if resultEntity is null, the string templates render the text
        // null.
        LocationServiceHolder.getInstance().startLocation(mContext, object : LocationCallback {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    list?.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>${resultEntity?.longitude}\n" +
                                    "纬度Latitude=>${resultEntity?.latitude}", true
                        )
                    )
                    list?.add(DebugBean("地址Address", "${resultEntity?.address}", true))
                }
                if (infoAdapter != null) {
                    infoAdapter?.setData(list)
                }
            }

            override fun locationError(errorMessage: String?) {


            }
        }, true)
    }

    /**
     * Uses the same title as the granted path and adds a single row whose value is empty.
     */
    private fun showLocationPermissionDenied() {
        binding.tvTitle.text = "百度定位"
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.apply {
            setData(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setAppTheme() {

    }

    /**
     * Only the close control is handled; every other id falls through without action.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> {//关闭界面
                finish()
            }
        }
    }
}
