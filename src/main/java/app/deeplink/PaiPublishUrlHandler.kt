/*
 * Opens pai publishing from a paipublish link, but only after passing a chain of gates: login, a
 * permission check, a face-auth limit and a non-null top activity. Each failed gate returns null
 * early. With is_text_only=true it starts PaiPublishActivity in text mode. Otherwise it configures
 * the shared PhotoPicker for up to nine files, and its selection listener hands the chosen files
 * to openPublishWithSelection. No Intent is ever returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.Pai.PaiPublishActivity
import com.pelmevex.app247567.util.AgreementLinks
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.CameraUtils
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.PermissionUtils
import com.wangjing.utilslibrary.AppActivityManager
import account.LoginManager
import router.UrlRouteHandler
import photopicker.PhotoPicker
import picker.PickerOptions
import java.io.Serializable

/**
 * scheme://paipublish — 打开派发布页面
 *
 * 需要登录（未登录跳转登录页）、检查发帖权限和人脸认证，
 * 通过 PhotoPicker 选择文件后跳转到派发布页面。
 */
class PaiPublishUrlHandler : UrlRouteHandler() {

	override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
		val uri = Uri.parse(url)

		// 未登录则跳转登录页面
		if (!LoginManager.getInstance().isLogin()) {
			AgreementLinks.openLoginPage(context)
			return null
		}

		// A failed gate ends the method with null before any query parameter beyond the login
		// check is used and before the picker is touched.
		if (!PermissionUtils.checkPermission(context, 2)) {
			return null
		}

		if (FaceAuthLimitUtil.isLimited(2)) {
			return null
		}

		if (AppActivityManager.getTopActivity() == null) {
			return null
		}

		// is_text_only=true 时直接跳转到纯文本派发布页面
		if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
			val intent = Intent(context, PaiPublishActivity::class.java)
			intent.putExtra("long_click_publish_text", true)
			intent.putExtra("content", AgreementLinks.getContentFromUri(uri))
			context.startActivity(intent)
			return null
		}

		// show_take_photo 控制拍照入口显隐
		val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
		// cameraMode is -1 when CameraUtils allows the PAI camera use mode and 0 when it does not.
		val cameraMode = if (CameraUtils.isCameraAllowed(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0

		// The listener captures the context and uri, so files chosen later are published with the
		// content taken from the original link.
		PhotoPicker.getInstance().setCameraMode(cameraMode)
			.setMaxCount(9)
			.setSupportVideo(false)
			.setStyle(PickerOptions.Picker.Style.DEFAULT)
			.setTheme(PickerOptions.Picker.Theme.DEFAULT)
			.setFilter(PickerOptions.Picker.Filter.ALL)
			.setShowTakePhoto(showTakePhoto)
			.setOnSelectedListener { fileEntities ->
				openPublishWithSelection(context, uri, fileEntities)
			}

		return null
	}

	override fun canHandle(context: Context, host: String): Boolean {
		return host == "paipublish"
	}

	companion object {

		/**
		 * 选择结果回调：将选中的文件传递到派发布 Activity。
		 */
		fun openPublishWithSelection(context: Context, uri: Uri, fileEntities: List<FileEntity>) {
			// An empty selection starts nothing. The cast to Serializable throws
			// ClassCastException if the runtime list type is not serializable.
			if (fileEntities.size > 0) {
				val intent = Intent(context, PaiPublishActivity::class.java)
				intent.putExtra("content", AgreementLinks.getContentFromUri(uri))
				intent.putExtra(
					"BEFORESELECTLIST",
					fileEntities as java.io.Serializable
				)
				context.startActivity(intent)
			}
		}
	}
}
