/*
 * Routes a paipublishvideo link to pai or forum publishing, after login, permission and face-auth
 * gates. If the link carries a non-empty images JSON array, or failing that a video value, it is
 * passed straight to PaiPublishActivity as a PaiNetFileEntity, but only when type is 0. Otherwise
 * the PhotoPicker singleton is configured from type, album and photo_first. Its listener calls
 * onVideoSelected, which hands off to navigateAfterSelection. That method picks pai publish, the
 * new forum screen or navigateToForumPublish, based on type and AppConfig.forumPublishMode.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app247567.activity.Forum.ForumPublishActivity
import com.pelmevex.app247567.activity.Pai.PaiPublishActivity
import com.pelmevex.app247567.entity.PaiNetFileEntity
import com.pelmevex.app247567.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app247567.util.AgreementLinks
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.CameraUtils
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.PermissionUtils
import com.wangjing.utilslibrary.StringUtils
import account.LoginManager
import router.UrlRouteHandler
import config.AppConfig
import photopicker.PhotoPicker
import picker.PickerOptions
import java.io.Serializable

/**
 * scheme://paipublishvideo — 打开视频发布相关页面
 *
 * 根据 images/video/type 参数判断是直接带入网络文件跳转派发布，
 * 还是打开相册或相机选择。type=0 跳转派发布，其他值跳转论坛发布。
 */
class PaiPublishVideoUrlHandler : UrlRouteHandler() {

	override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
		val uri = Uri.parse(url)

		// 未登录则跳转登录页面
		if (!LoginManager.getInstance().isLogin()) {
			AgreementLinks.openLoginPage(context)
			return null
		}

		// The permission check uses 1 here, while the face-auth check below uses 2. Either failure
		// returns null before any parameter is read.
		if (!PermissionUtils.checkPermission(context, 1)) {
			return null
		}

		if (FaceAuthLimitUtil.isLimited(2)) {
			return null
		}

		// photo_first 默认为 true
		val isPhotoFirst = uri.getBooleanQueryParameter("photo_first", true)
		val album = uri.getBooleanQueryParameter("album", false) // 是否打开相册

		// 传入网络图片或视频时直接带入派发布页面
		val imgList = JSON.parseArray(uri.getQueryParameter("images"), String::class.java)
		val video = uri.getQueryParameter("video")
		// Images take precedence: when both images and video are given, only the images are used.
		if (imgList != null && imgList.size > 0) {
			// Only type=0 starts anything. A missing or other numeric type still returns null
			// without opening a screen, and a non-numeric type throws NumberFormatException.
			val type = uri.getQueryParameter("type")?.toInt()
			if (type != null && type == 0) {
				val intent = Intent(context, PaiPublishActivity::class.java)
				val paiNetFileEntity = PaiNetFileEntity()
				paiNetFileEntity.files = imgList
				// The entity type is 0 for an image list, and the video branch below sets 2.
				paiNetFileEntity.type = 0
				intent.putExtra("content", AgreementLinks.getContentFromUri(uri))
				intent.putExtra("NETFILEDATA", paiNetFileEntity)
				context.startActivity(intent)
			}
			return null
		} else if (!StringUtils.isEmpty(video)) {
			val type = uri.getQueryParameter("type")?.toInt()
			if (type != null && type == 0) {
				val intent = Intent(context, PaiPublishActivity::class.java)
				val paiNetFileEntity = PaiNetFileEntity()
				paiNetFileEntity.video = video
				paiNetFileEntity.type = 2
				intent.putExtra("content", AgreementLinks.getContentFromUri(uri))
				intent.putExtra("NETFILEDATA", paiNetFileEntity)
				context.startActivity(intent)
			}
			return null
		}

		// Picker defaults are 9 files and cameraMode -1. cameraMode drops to 0 when CameraUtils
		// disallows the camera for the target chosen by type.
		var maxCount = 9
		var cameraMode = -1
		if (uri.getQueryParameter("type") != null) {
			val type = uri.getQueryParameter("type")?.toInt()
			// Any non-zero type, for example type=1, targets forum publishing. It takes maxCount
			// from AppConfig.photoCount and checks the FORUM camera mode, while type=0 keeps 9 and
			// checks PAI.
			if (type == null || type != 0) { // 跳转到论坛发布
				maxCount = AppConfig.getInstance().photoCount
				if (!CameraUtils.isCameraAllowed(CameraConfig.CAMERA_USE_MODE.FORUM)) {
					cameraMode = 0
				}
			} else { // 跳转派发布
				if (!CameraUtils.isCameraAllowed(CameraConfig.CAMERA_USE_MODE.PAI)) {
					cameraMode = 0
				}
			}
		} else {
			// Without a type parameter, the same PAI defaults apply as for type=0.
			if (!CameraUtils.isCameraAllowed(CameraConfig.CAMERA_USE_MODE.PAI)) {
				cameraMode = 0
			}
		}

		PhotoPicker.getInstance().setCameraMode(cameraMode)
			.setMaxCount(maxCount)
			.setHideAlbum(!album)
			.setPhotoFirst(isPhotoFirst)
			.setStyle(PickerOptions.Picker.Style.DEFAULT)
			.setTheme(PickerOptions.Picker.Theme.DEFAULT)
			.setFilter(PickerOptions.Picker.Filter.ALL)
			.setSupportVideo(false)
			.setOnSelectedListener { fileEntities ->
				onVideoSelected(this, uri, context, fileEntities)
			}

		return null
	}

	override fun canHandle(context: Context, host: String): Boolean {
		return host == "paipublishvideo"
	}

	companion object {

		/**
		 * 选择结果回调：根据选中的文件进行后续跳转。
		 */
		fun onVideoSelected(handler: PaiPublishVideoUrlHandler, uri: Uri, context: Context, fileEntities: List<FileEntity>) {
			// The handler instance is passed along so that the later callback can run the instance
			// method navigateAfterSelection.
			handler.navigateAfterSelection(fileEntities, uri, context)
		}
	}

	/** 根据用户选择的文件列表，跳转派发布或论坛发布页。 */
	fun navigateAfterSelection(fileEntities: List<FileEntity>, uri: Uri, context: Context) {
		// type is read again from the original uri, so the screen opened matches the picker limits
		// set in createIntent. A non-zero type goes to forum publish; 0 or a missing type goes to
		// PaiPublishActivity.
		if (uri.getQueryParameter("type") != null) {
			val type = uri.getQueryParameter("type")?.toInt()
			if (type == null || type != 0) { // 跳转到论坛发布
				if (AppConfig.getInstance().forumPublishMode == 1) { // 新UI
					// fid comes from a non-empty fid parameter parsed with toInt, or else from
					// defaultFid cast to Int?. The !! below requires the result to be non-null.
					var fid = AppConfig.getInstance().defaultFid as Int?
					if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
						fid = uri.getQueryParameter("fid")?.toInt()
					}
					NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid!!, fileEntities)
				} else { // 旧UI
					navigateToForumPublish(fileEntities, uri, context)
				}
			} else { // 跳转派发布
				val intent = Intent(context, PaiPublishActivity::class.java)
				intent.putExtra(
                    "BEFORESELECTLIST",
					fileEntities as java.io.Serializable
                )
				intent.putExtra("content", AgreementLinks.getContentFromUri(uri))
				context.startActivity(intent)
			}
		} else { // 跳转派发布
			// Without a type parameter no content extra is added; only the selected files are
			// passed.
			val intent = Intent(context, PaiPublishActivity::class.java)
			intent.putExtra(
                "BEFORESELECTLIST",
                fileEntities as java.io.Serializable
            )
			context.startActivity(intent)
		}
	}

	/** 跳转到旧 UI 的论坛发布页。 */
	fun navigateToForumPublish(fileEntities: List<FileEntity>, uri: Uri, context: Context) {
		// Both branches check FaceAuthLimitUtil.isLimited(0) and return without starting anything
		// when it is true. This is a separate check from isLimited(2) in createIntent.
		val fid = uri.getQueryParameter("fid")
		if (!StringUtils.isEmpty(fid)) {
			if (FaceAuthLimitUtil.isLimited(0)) {
				return
            }
			val intent = Intent(context, ForumPublishActivity::class.java)
			intent.putExtra("beforeselectlist", fileEntities as java.io.Serializable)
			// fid is passed as the raw String, so fid=35 puts "35".
			intent.putExtra("fid", fid)
			context.startActivity(intent)
		} else {
			if (FaceAuthLimitUtil.isLimited(0)) {
				return
            }
			val intent = Intent(context, ForumPublishActivity::class.java)
			intent.putExtra("beforeselectlist", fileEntities as java.io.Serializable)
			// When the URL has no fid, the configured defaultFid is used (a String, as the screen reads it).
			intent.putExtra("fid", "" + AppConfig.getInstance().defaultFid)
			context.startActivity(intent)
		}
	}
}
