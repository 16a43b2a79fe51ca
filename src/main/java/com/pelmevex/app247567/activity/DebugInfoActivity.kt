/*
 * Menu screen for debug tools: viewClick maps each tapped view id to a screen to open. The four
 * detail entries all start DebugDetailInfoActivity with a different "type" extra that selects
 * which page it builds, while other ids open fixed screens or close this one.
 */
package com.pelmevex.app247567.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.Setting.help.X5SettingActivity
import com.pelmevex.app247567.databinding.ActivityDebuginfoBinding
import com.pelmevex.app247567.util.crash.CrashListActivity
import com.qianfanyun.base.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {
    private val binding: ActivityDebuginfoBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    override fun setAppTheme() {

    }

    /**
     * Ids not listed are ignored; a null view gives a null id, which matches no branch.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {//关闭界面

                finish()

            }
            // Types 1 to 4 must match the cases checked in DebugDetailInfoActivity.init, where an
            // unknown value yields an empty page.
            R.id.rl_base_debuginfo -> {//基础信息
                var intent = Intent(this, DebugDetailInfoActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }

            R.id.rl_device_debuginfo -> {//设备信息
                var intent = Intent(this, DebugDetailInfoActivity::class.java)
                intent.putExtra("type", 2)
                startActivity(intent)
            }
            R.id.rl_push_debuginfo -> {//友盟信息
                var intent = Intent(this, DebugDetailInfoActivity::class.java)
                intent.putExtra("type", 3)
                startActivity(intent)
            }
            // Type 4 makes the detail screen run its permission check and location request.
            R.id.rl_baidu_lbs_debuginfo -> {//百度定位
                var intent = Intent(this, DebugDetailInfoActivity::class.java)
                intent.putExtra("type", 4)
                startActivity(intent)
            }
            R.id.rl_x5_setting -> {//x5设置
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {//文件浏览
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
            R.id.rl_error_log -> { //崩溃日志列表
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }

    }
}
