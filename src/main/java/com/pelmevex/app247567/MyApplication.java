/*
 * Sets up the process at start and then holds state that many pages share. onCreate hands build
 * resources to AppPaths, registers this app's implementations with the router, event bus, emoji,
 * forum delegate and network-error hooks, moves old account rows, and installs activity-lifecycle
 * callbacks. lateInit, which onCreate calls only when privacy consent is already stored, starts
 * the crash, map, share, ad, analytics and IM SDKs, and only in the main process. The lifecycle
 * callbacks keep activityCount as the number of started activities, and its moves between zero and
 * one drive the launch ad, notification clearing and background time. The IM listeners act on
 * server commands, and on kick-out or token failures they check the login state over the forum API
 * before reconnecting or resetting to the main tab.
 */
package com.pelmevex.app247567;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.activity.Chat.AlertDialog;
import com.pelmevex.app247567.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app247567.activity.Chat.BaiduMapActivity;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.pelmevex.app247567.activity.Chat.ChatFriendActivity;
import com.pelmevex.app247567.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app247567.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app247567.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app247567.activity.Chat.MessageLikeActivity;
import com.pelmevex.app247567.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app247567.activity.DebugInfoActivity;
import com.pelmevex.app247567.activity.Forum.ForumPlateActivity;
import com.pelmevex.app247567.activity.Forum.ForumPublishActivity;
import com.pelmevex.app247567.activity.Forum.ForumSearchActivity;
import com.pelmevex.app247567.activity.Forum.RankListActivity;
import com.pelmevex.app247567.activity.Forum.SystemPostActivity;
import com.pelmevex.app247567.activity.GiftListActivity;
import com.pelmevex.app247567.activity.GuideActivity;
import com.pelmevex.app247567.activity.HomeSpecialTopicActivity;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.MyDraftActivity;
import com.pelmevex.app247567.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app247567.activity.My.PersonDetailActivity;
import com.pelmevex.app247567.activity.My.PersonHomeActivity;
import com.pelmevex.app247567.activity.My.PopularityListActivity;
import com.pelmevex.app247567.activity.My.SelectContactsActivity;
import com.pelmevex.app247567.activity.My.SetBakNameActivity;
import com.pelmevex.app247567.activity.My.UploadFileDetailActivity;
import com.pelmevex.app247567.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app247567.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app247567.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.pelmevex.app247567.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app247567.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app247567.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app247567.activity.Pai.PaiPublishActivity;
import com.pelmevex.app247567.activity.Pai.PaiTagActivity;
import com.pelmevex.app247567.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app247567.activity.Pai.RewardActivity;
import com.pelmevex.app247567.activity.Pai.VideoPlayActivity;
import com.pelmevex.app247567.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app247567.activity.StartActivity;
import com.pelmevex.app247567.activity.VideoFullScreenActivity;
import com.pelmevex.app247567.activity.circle.CircleMemberActivity;
import com.pelmevex.app247567.activity.expression.ExpressionSortActivity;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app247567.activity.live.StartLiveActivity;
import com.pelmevex.app247567.activity.photo.CaptureActivity;
import com.pelmevex.app247567.activity.photo.NewCropImageActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app247567.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app247567.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app247567.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app247567.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app247567.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app247567.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app247567.activity.weather.SearchCityActivity;
import com.pelmevex.app247567.activity.weather.WeatherDetailActivity;
import com.pelmevex.app247567.base.retrofit.NetErrorHandler;
import com.pelmevex.app247567.entity.chat.MyGroupEntity;
import com.pelmevex.app247567.entity.chat.ResultContactsEntity;
import com.pelmevex.app247567.entity.forum.ForumListActivityEntity;
import com.pelmevex.app247567.fragment.channel.ChannelFragment;
import com.pelmevex.app247567.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app247567.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app247567.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.pelmevex.app247567.util.AffairHelper;
import com.pelmevex.app247567.util.AppIdentity;
import com.pelmevex.app247567.util.ClickGuard;
import com.pelmevex.app247567.util.DeviceUtils;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.util.SdkInitializer;
import com.pelmevex.app247567.util.StartupTasks;
import com.pelmevex.app247567.util.log.SdkLogger;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.qianfan.DisplayRules;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.AdaptHelper;
import com.qianfanyun.base.util.DeviceUtil;
import com.qianfanyun.base.util.EmojiHelper;
import com.qianfanyun.base.util.EventBusHelper;
import com.qianfanyun.base.util.GdtSdk;
import com.qianfanyun.base.util.MessageNotifier;
import com.qianfanyun.base.util.SecretUtil;
import com.qianfanyun.base.util.TokenProvider;
import com.qianfanyun.base.wedgit.CustomRefreshHeader;
import com.qianfanyun.base.wedgit.DebugFlags;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.base.retrofit.rx.RxIoSchedulers;
import com.qianfanyun.base.retrofit.rx.RxMainSchedulers;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ProcessHelper;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;

import de.greenrobot.event.EventBus;

import account.LoginManager;

import ad.ShowAdEvent;

import antifraud.AntiFraudSdk;

import api.ForumApi;

import appbase.AppMode;
import appbase.AppPaths;

import callback.ResultCallback;

import config.AppConfig;

import crash.CrashReportManager;

import database.DbInitializer;
import database.GreenDaoManager;

import delegate.TopDelegateHolder;
import delegate.TopDelegateRegistry;

import im.ImConnectionController;
import im.ImMessageStore;
import im.ImSession;

import image.ImageLoader;

import live.LiveBarrageHelper;

import location.LocationServiceHolder;

import logupload.LogUploader;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import neterror.NetErrorRegistry;

import network.ApiClient;

import novel.NovelPageManager;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import preference.PreferenceHelper;

import publish.PublishTaskManager;

import router.RouterCallback;
import router.RouterManager;
import router.TopActivityRecorder;

import share.ShareConstants;
import share.ShareStub;

import statusbar.StatusBarUtils;

import pangolin.PangolinVideoManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * getInstance casts the library's current application to this type, so that method assumes this
 * class is the running Application.
 */
public class MyApplication extends Application {
	public static final String TAG = "MyApplication";
	/**
	 * Set to this application in onCreate. Static members such as getSiteId, getUmid,
	 * isMobileNetwork and initMapSdk read it, so they need onCreate to have run first.
	 */
	public static Context mContext;
	/**
	 * Stays null until the first getBus call. Every post and register in this class, and every
	 * call routed through EventBusHelper, lands on this one instance.
	 */
	public static EventBus bus;

	public static String hx_token;

	/**
	 * These two are only read in this class: onActivityStarted sends a foregrounded app back to
	 * StartActivity to refresh config when the first-config flag is false and the last update is
	 * more than three hours old.
	 */
	public static boolean mIsConfigFirstConfig = true;
	public static long mConfigLastUpdateTime = 0;
	/**
	 * Counts activities that have started and not yet stopped. onActivityStarted adds one and
	 * onActivityStopped takes one away. Zero before a start means the app is coming to the
	 * foreground, and reaching zero after a stop means it went to the background.
	 */
	public int activityCount = 0;

	/**
	 * When false, the next onActivityStarted skips the launch-ad check once and sets the flag back
	 * to true.
	 */
	public static boolean showAd = true;
	/**
	 * When false, the next time every activity stops the background toast is skipped once and the
	 * flag is set back to true.
	 */
	public static boolean showHackHint = true;

	/**
	 * Maps a user id to its chat id. addId fills it and getHxId reads it.
	 */
	public static final Map<String, String> hxIdMap = new HashMap<>();
	public static final Map<String, Boolean> dialogStateMap = new HashMap<>();
	/**
	 * Starts at 1 and addchannelAuth increments it before returning it, so the first call returns
	 * 2.
	 */
	public static int channelAuthCount = 1;

	public static int queryDotState = 0;
    public static boolean hasColumnEdit = false; // 用于检测栏目编辑

	// 推送相关
	public static boolean pushStatus = false; // 推送是否开启
	public static String pushErrStr = ""; // 推送错误消息
	public static String thirdPushToken = null;
	public static String thirdPushTokenErr = null;

    public static List<TagsData> mTags = new ArrayList<>(); // 发帖标签

	public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();// 发帖图片文字编辑

	/**
	 * Returns the shared bus and creates it on the first call. Callers should use this method
	 * rather than the field, which is null until then.
	 */
	public static EventBus getBus() {
		if (bus == null) {
			bus = new EventBus();
		}
		return bus;
	}

	public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>(); // 上传失败队列
	public static List<String> imagPathInPhone = new ArrayList<>();//分享图片的路径
	public static List<FileEntity> mVideoFilePathList = new ArrayList<>();//附件视频列表

	/**
	 * Makes a new list if some caller set the field to null, so the result is never null.
	 */
	public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
		if (uploadFailedThreadList != null)
			return uploadFailedThreadList;
		return uploadFailedThreadList = new ArrayList<>();
	}

	public static List<String> getImagPathInPhone() {
		return imagPathInPhone;
	}

	//多文件视频选择
	public static List<FileEntity> getVideoFilePathList(){
		return mVideoFilePathList;
	}

	/**
	 * Replaces the shared list reference. Lists already fetched through getImagPathInPhone keep
	 * pointing at the old object.
	 */
	public static void setImagPathInPhone(
			List<String> imagPathInPhone) {
		MyApplication.imagPathInPhone = imagPathInPhone;
	}
	public static void setVideoFile(List<FileEntity> videoFile) {
		MyApplication.mVideoFilePathList = videoFile;
	}

	public static JudgeNewGiftEntity.DataEntity judgeNewData;

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	/**
	 * Set in onActivityStarted to the last LoginAuthActivity that started. Nothing in this class
	 * clears it.
	 */
	public static Context umAuthContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Everything down to the cursor-window change sits in this one try. A missing resource
		// skips the rest of this block, but the safeguard check and lateInit below still run.
		try {
			// When the preference has never been stored, push is treated as on.
			pushStatus = PreferenceHelper.getInstance().getBoolean("open_umeng_push", true);
			// Hands every build-time resource value to AppPaths in one call. Later code reads them
			// back from there, for example AppPaths.userAgent for the image headers and
			// AppPaths.siteId for the safeguard check, so this call must come first.
			AppPaths.configure(
					getResources().getString(R.string.app_name_pinyin),
					getResources().getString(R.string.app_name),
					getResources().getString(R.string.pai_name),
					getResources().getString(R.string.forum_name),
					getResources().getString(R.string.versionName),
					getResources().getInteger(R.integer.site_id),
					getResources().getString(R.string.versionCode),
					getResources().getString(R.string.branch),
					getResources().getString(R.string.commtid),
					getResources().getString(R.string.inner_version),
					ResUtils.getString(R.string.package_name),
					ResUtils.getString(R.string.host),
					getResources().getString(R.string.has_find_password).equals("true"),
					getResources().getInteger(R.integer.im),
					ResUtils.getString(R.string.forum_key),
					ResUtils.getString(R.string.upload_key),
					ResUtils.getString(R.string.app_private_key_left),
					ResUtils.getString(R.string.app_private_key_right),
					getResources().getString(R.string.wx_appId),
					R.mipmap.ic_launcher,
					getResources().getBoolean(R.bool.open_gdt),
					getResources().getInteger(R.integer.style_id),
					AppIdentity.getIdentityCode(),
					AppIdentity.getIdentityKey());

			// Must run before any MMKV.defaultMMKV call, such as the base-function-mode read below
			// and the IM host lookup in initImSdk.
			MMKV.initialize(this);
			DeviceUtil.init();
			AutoSize.initCompatMultiProcess(this);
			// Read once here with false as the default. It decides whether onCreate ends by
			// calling lateInit.
			AppConfig.privacyAgreed = PreferenceHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
			LogUploader.getInstance().init(this);
			// Each of these calls hands an implementation from this class to a hook on the library
			// side: the RxJava error handler, the page router, forum-plate recording, the forum
			// top delegate, the event bus, emoji lookup and network errors.
			setRxErrorHandler();
			registerRouter();
			registerForumDelegate();
			registerEventBusAdapter();
			setupForumPlateRouting();
			registerEmojiProvider();
			registerNetErrorHandler();
			mContext = this;
			// Until this line parentForums is null, so addAllForumData and getParentForumsList
			// rely on onCreate having run.
			parentForums = new ArrayList<>();
			mContext = this;
			// A four-thread pool. In this method it runs only initLogger, which keeps logger setup
			// off the main thread.
			Executor executor = Executors.newFixedThreadPool(4);
			AppActivityManager.init(this);
			AppMode.baseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false); //判断是否是基本功能模式
			// The database must be ready before migrateDatabase reads the old account table just
			// below.
			DbInitializer.init(this);
			migrateDatabase();
			StartupTasks.run();
			initOptionalModules();

			// On API 24 and above, replaces the process's VM policy with one built from an empty
			// builder, which turns on no detections.
			if (android.os.Build.VERSION.SDK_INT >= 24) {
				StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
				StrictMode.setVmPolicy(builder.build());
			}

			//设置默认的图片 loading中 和 loading失败的图片
			ImageLoader imageLoader = ImageLoader.INSTANCE;
			// The placeholder shown while an image loads and the one shown after a failure use the
			// same color resource.
			imageLoader.setDefaultColors(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
			Map<String, String> headers = new HashMap<>();
			// Every space is removed from the user agent, so "A B/1" becomes "AB/1".
			headers.put("User-Agent", AppPaths.userAgent.replaceAll(" ", ""));
			imageLoader.setHeaders(headers);

			executor.execute(new Runnable() {
				@Override
				public void run() {
					initLogger();
				}
			});
			registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
					// Matched by class-name string rather than instanceof, so this class needs no
					// import of that activity.
					if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
						StatusBarUtils.adjustStatusBar(activity);
					}
					new StringBuilder().append("onActivityCreated==>").append(activity);
				}

				@Override
				public void onActivityDestroyed(Activity activity) {
					new StringBuilder().append("onActivityDestroyed==>").append(activity);
				}

				@Override
				public void onActivityPaused(Activity activity) {
					new StringBuilder().append("onActivityPaused==>").append(activity);
				}

				@Override
				public void onActivityResumed(Activity activity) {
					new StringBuilder().append("onActivityResumed==>").append(activity);


					// Resuming any activity resets the shared click counter to zero.
					ClickGuard.clickCounter = 0;
					ImSession.INSTANCE.onResume();

					// The live barrage is stopped on every resume unless the top route is the
					// live-start page.
					if (!RouterManager.isTopRoute(AppActivityManager.getTopActivity(), QfRouterClass.StartLiveActivity)) {
						LiveBarrageHelper.INSTANCE.stop(mContext);
					}

					// While the conflict flag is set (restartToMainTab sets it), every resume
					// relaunches MainTabActivity with NEW_TASK and CLEAR_TOP. It starts from the
					// top activity when there is one, otherwise from the application context.
					if (AppMode.isConflict()) {
						Logger.warn("onActivityResumed:isConflict");
						Intent intent = new Intent(AppActivityManager.getAppContext(), MainTabActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						if (AppActivityManager.getTopActivity() != null) {
							AppActivityManager.getTopActivity().startActivity(intent);
						} else {
							AppActivityManager.getAppContext().startActivity(intent);
						}
					}
					// A non-empty bg_msg_notify extra is copied to preferences and time-stamped.
					// It is then blanked on the intent, so resuming the same activity again does
					// not stamp it a second time. The block below uses the stored value.
					if (activity.getIntent() != null) {
						String bg_msg_notify = activity.getIntent().getStringExtra("bg_msg_notify");
						if (!TextUtils.isEmpty(bg_msg_notify)) {
							lastBgNotifyTime = System.currentTimeMillis();
							PreferenceHelper.getInstance().putString("bg_msg_notify", bg_msg_notify);
							activity.getIntent().putExtra("bg_msg_notify", "");
						}
					}

					// The stored route is opened only within 3 * 60 * 1000 = 180,000 ms (3
					// minutes) of the extra being seen, and never while StartActivity is on top.
					// The stored value is cleared first, so it is followed at most once.
					if (!(AppActivityManager.getTopActivity() instanceof StartActivity) && System.currentTimeMillis() - lastBgNotifyTime < 3 * 60 * 1000) {
						String route = PreferenceHelper.getInstance().getString("bg_msg_notify", null);
						PreferenceHelper.getInstance().putString("bg_msg_notify", null);
						if (!TextUtils.isEmpty(route)) {
							LinkRouter.route(activity, route, false);
						}
					}
					// The mini-program link that MiniProgramRouter saved during start-up opens once
					// start-up has ended (the router saves it again while start-up goes on).
					if (!(AppActivityManager.getTopActivity() instanceof StartActivity) && PreferenceHelper.getInstance().getBoolean("gominiprogram", false)) {
						PreferenceHelper.getInstance().putBoolean("gominiprogram", false);
						LinkRouter.route(activity, PreferenceHelper.getInstance().getString("miniprogram", null), false);
					}
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
					new StringBuilder().append("onActivitySaveInstanceState==>").append(activity);
				}

				@Override
				@RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
				public void onActivityStarted(Activity activity) {
					// Every start attaches the activity to the publish-task manager, and
					// onActivityStopped detaches it again.
					PublishTaskManager.getInstance().attachActivity(activity);
					ImSession.INSTANCE.onStart();
					new StringBuilder().append("onActivityStarted==>").append(activity);
					// The launch-ad logic runs only on the start that moves activityCount from
					// zero to one, that is, when the app comes back to the foreground.
					if (showAd) {
						if (getActivityCount(MyApplication.this) == 0) {//当调用onActivityStarted方法，显示开机广告界面
							// Notification ids saved in the msgId set are cancelled on return to
							// the foreground. Each entry goes through Integer.parseInt, so it must
							// be a decimal int.
							HashSet<String> audioMsgSet = PreferenceHelper.getInstance().getStringSet("msgId", null);
							if (audioMsgSet != null && audioMsgSet.size() > 0) {
								NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
								Iterator<String> it = audioMsgSet.iterator();
								while (it.hasNext()) {
									notificationManager.cancel(Integer.parseInt(it.next()));
								}
							}
							MessageNotifier.clearAll();
							Logger.info("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
							// Example: with the last config update at T and this start at T +
							// 10,800,001 ms (3 * 60 * 60 * 1000 + 1), a page other than
							// StartActivity opens StartActivity with update_config. If
							// StartActivity is itself starting, only the ad check runs. On the
							// first config, or within three hours, only showStartAd runs.
							if (!mIsConfigFirstConfig && System.currentTimeMillis() - mConfigLastUpdateTime > 3 * 60 * 60 * 1000) {//超过三小时，跳转开机界面
								if (activity instanceof StartActivity) {
									showStartAd(activity);
								} else {
									Logger.warn("跳转启动页更新配置");
									Intent intent = new Intent(activity, StartActivity.class);
									intent.putExtra("update_config", true);
									activity.startActivity(intent);
								}
							} else {
								showStartAd(activity);
							}
						}
					} else {
						showAd = true;
					}
					// Sets fitsSystemWindows on the first child of android.R.id.content and asks
					// for insets again, then adjusts the status bar. This needs the content view
					// to already have at least one child.
					if (activity instanceof AuthWebVeiwActivity) {
						ViewGroup rootView = getRootView(activity);
						ViewGroup contentView = (ViewGroup) rootView.findViewById(android.R.id.content);
						contentView.getChildAt(0).setFitsSystemWindows(true);
						contentView.getChildAt(0).requestApplyInsets();
						StatusBarUtils.adjustStatusBar(activity);
					} else if (activity instanceof LoginAuthActivity) {
						// The login page's window is stretched to full width and height.
						activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
						umAuthContext = activity;
					}

					if (!(activity instanceof StartActivity)) {
						ImConnectionController imConnectionController = ImConnectionController.INSTANCE;
						// On a start outside StartActivity, when not connected or entering
						// ChatActivity, logged in and with no kicked-out check pending, the IM
						// connection is made sure of (nothing happens while it is connected).
						if ((!imConnectionController.isConnected() || activity instanceof ChatActivity) &&
								LoginManager.getInstance().isLoggedIn() && !MyApplication.isKickedOut()) {
							imConnectionController.reconnect();
						}
					}
					// The count is raised at the end, so every getActivityCount call above still
					// sees the value from before this start.
					setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) + 1);
				}

				@Override
				public void onActivityStopped(Activity activity) {
					new StringBuilder().append("onActivityStopped==>").append(activity);
					PublishTaskManager.getInstance().detachActivity(activity);
					// Once every started activity has stopped, the count is back at zero and the
					// block below treats the app as gone to the background.
					setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) - 1);
					if (getActivityCount(MyApplication.this) == 0) {//当所有activity都已退出
						// Only the site ids listed here show the background toast. Any other id
						// passes through the switch without one.
						int siteId = activity.getResources().getInteger(R.integer.site_id);
						switch (siteId) {
							case 534:
							case 575:
							case 3765:
							case 120: {
								if (showHackHint) {
									Toast.makeText(activity, ResUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
								} else {
									showHackHint = true;
								}
								break;
							}
						}
						Logger.info("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
						// 记录切换到后台的时间
						PreferenceHelper.getInstance().putLong("new_foreground_time", System.currentTimeMillis());

					}
				}
			});
			// Before each activity is adapted, AdaptHelper runs and AutoSize is set to ignore the
			// system font scale. Nothing runs after adaptation.
			AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
				@Override
				public void onAdaptBefore(Object target, Activity activity) {
					AdaptHelper.adaptActivity(activity);
					AutoSizeConfig.getInstance().setExcludeFontScale(true);
				}

				@Override
				public void onAdaptAfter(Object target, Activity activity) {
				}
			});
			try {
				// Raises the static CursorWindow size by reflection to 100 * 1024 * 1024 =
				// 104,857,600 bytes, so each cursor window can hold more data. If the field is
				// missing or cannot be set, the exception is printed and the default size stays.
				Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
				field.setAccessible(true);
				field.set(null, 100 * 1024 * 1024);//the 100MB is the new size
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		int siteId = AppPaths.siteId;
		// Only the five site ids listed start the safeguard.
		if (siteId == 797 || siteId == 6 || siteId == 3438 || siteId == 2245 || siteId == 5029) {
			startSafeGuard();
		}
		// lateInit runs here only when consent was already stored. Without consent, this method
		// starts none of the late SDKs.
		if (AppConfig.privacyAgreed) {
			lateInit();
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Logger.warn("myapplication onTerminate");
	}

	@Override
	public void onTrimMemory(int level) {
		Logger.warn("myapplication onTrimMemory");
		super.onTrimMemory(level);
	}

	/**
	 * Ends the process at once when the app is built debuggable. Otherwise a thread named
	 * SafeGuardThread checks every 100 ms, for the life of the process, whether a debugger is
	 * attached or the process is traced, and exits if so. One trace check also runs straight away
	 * on the calling thread.
	 */
	public final void startSafeGuard() {
		if (isDebuggable()) {
			System.exit(0);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(100);
						if (Debug.isDebuggerConnected()) {
							System.exit(0);
						}
						if (isBeingTraced()) {
							System.exit(0);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}, "SafeGuardThread").start();
		boolean beingTraced = isBeingTraced();
		if (beingTraced) {
			System.exit(0);
		}
	}

	// 是否可调试模式
	public boolean isDebuggable() {
		// True when the FLAG_DEBUGGABLE bit is set in the application's flags.
		return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	// 是否被追踪
	public final boolean isBeingTraced() {
		// Reads this process's /proc status file line by line. A line such as "TracerPid:\t1234"
		// splits on the colon into two parts, and a non-zero number after trimming means a tracer
		// is attached, so the method returns true. "TracerPid:\t0", or no such line, gives false.
		// Any read or parse error is printed and also gives false.
		String filename = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
		File file = new File(filename);
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String line;
			while ((line = reader.readLine()) != null) {
				String trace = "TracerPid";
				if (line.contains(trace)) {
					String[] split = line.split(":");
					if (split.length == 2 && Integer.parseInt(split[1].trim()) != 0) {
						return true;
					}
				}
			}
			reader.close();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final void setRxErrorHandler() {
		// Installs a global RxJava error handler that only prints the stack trace. Errors that
		// RxJava cannot deliver to a subscriber therefore stop at this handler instead of reaching
		// the thread's uncaught-exception handler.
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
			}
		});
	}

	/**
	 * Called when the login check after a kick-out finds the session gone. It marks a conflict,
	 * clears the stored account and the cached forum list, and relaunches MainTabActivity on top
	 * of a cleared task.
	 */
	public final void restartToMainTab() {
		Intent intent = new Intent(AppActivityManager.getAppContext(), MainTabActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AppMode.setConflict(true);
		// Local account data is cleared only when the account table has rows. The conflict flag is
		// set regardless; the main tab clears it when it takes the intent.
		if (GreenDaoManager.getAccountDao().loadAll().size() > 0) { //清除本地登录状态
			AccountManager.removeAccount(LoginManager.getInstance().getUid());
			LoginManager.getInstance().logout();
			getParentForumsList().clear();
		}
		// The intent starts from the top activity when there is one, otherwise from the
		// application context, which the NEW_TASK flag allows.
		if (AppActivityManager.getTopActivity() != null) {
			AppActivityManager.getTopActivity().startActivity(intent);
		} else {
			AppActivityManager.getAppContext().startActivity(intent);
		}
	}

	/**
	 * Works like restartToMainTab, with three differences: it leaves the conflict flag alone, it
	 * marks the intent with account_removed, and it always starts from the application context.
	 */
	public final void restartAfterAccountRemoved() {
		Intent intent = new Intent(AppActivityManager.getAppContext(), MainTabActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("account_removed", true);
		if (GreenDaoManager.getAccountDao().loadAll().size() > 0) { //清除本地登录状态
			AccountManager.removeAccount(LoginManager.getInstance().getUid());
			LoginManager.getInstance().logout();
			getParentForumsList().clear();
		}
		AppActivityManager.getAppContext().startActivity(intent);
	}

	// 把旧表中的账号数据迁移到新表
	public final void migrateDatabase() {
		long startTime = System.currentTimeMillis();
		// Moves every row of the legacy account table into the current one. The rows are loaded
		// into memory, the legacy table is emptied, and then the rows are inserted. A null or
		// empty result leaves both tables as they are, so once the move has happened every later
		// onCreate finds nothing to move.
		List list = GreenDaoManager.getLegacyAccountDao().loadAll();
		if (list != null && !list.isEmpty()) {
			Logger.info("updateSql", "数据存在，正在迁移");
			GreenDaoManager.getLegacyAccountDao().deleteAll();
			Logger.info("updateSql", "" + list.size());
			GreenDaoManager.getAccountDao().insertAll(list);
		} else {
			Logger.info("updateSql", "数据不存在");
		}
		new StringBuilder().append("updateSql spend-->").append(System.currentTimeMillis() - startTime);
	}

	public final void logoutAndNavigateToLogin() { // 退出app之前处理
		// Posted to the main looper, so callers on any thread can use it. On success LoginActivity
		// opens only when some activity is still alive; on failure a toast appears.
		new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AccountManager.logout(new AccountManager.AccountLoginCallback() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess() {
						if (AppActivityManager.getActivityCount() > 0) { // 有页面存活,跳转到登陆页面
							Intent intent = new Intent(AppActivityManager.getTopActivity(), LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							AppActivityManager.getTopActivity().startActivity(intent);
						}
					}

					@Override
					public void onFailure(String msg) {
						Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	public void initMapSdk() {
		// The key is chosen by the lbs_type string. A value other than the three checked leaves
		// the key empty, and the empty key is still passed to the location service. Any exception
		// from its init is logged and swallowed.
		String key = "";
		if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
			Logger.debug("gaode 初始化");
			key = mContext.getString(R.string.map_api_key);
		} else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
			Logger.debug("百度 初始化");
			key = mContext.getString(R.string.location_baidu_api_key);
		} else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
			Logger.debug("huawei 初始化");
			key = mContext.getString(R.string.huawei_map_api_key);
		}
		try {
			LocationServiceHolder.getInstance().init(getApplicationContext(), key,
					getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
		} catch (Exception exception) {
			Logger.debug("地图初始化异常");
		}
	}

	public void lateInit() {
		// Returns at once outside the main process, so the app's other processes start none of
		// these SDKs.
		if (!ProcessHelper.isMainProcess(mContext)) {
			return;
		}
		AppPaths.initPaths();
		CrashReportManager.init(this);
		SdkInitializer.initSdk(getApplicationContext(), false);
        initMapSdk();

		// Share setup is skipped when ShareConstants holds its stub implementation.
		if (!(ShareConstants.getInstance() instanceof ShareStub)) {
			ShareConstants.getInstance().init(this, getString(R.string.rongmedia_appid),
					getString(R.string.rongmedia_area), getString(R.string.versionName), DeviceUtils.getChannel(mContext), "" + LinkRouter.getUserIdentifier());
		}

        GdtSdk.init(mContext, mContext.getString(R.string.gdt_appid));
		initImSdk();

		initBuryPoint();

		// Anti-fraud starts only when the partner-code resource is non-empty.
		if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
			initAntiFraud(AntiFraudSdk.partnerCode);
		}

		try {
			//广告初始化
			int adCloudContentOpen = getResources().getInteger(R.integer.cloud_content_open);

			// An empty or missing asset skips the content SDKs but not the refresh header below.
			String json = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");

			if (adCloudContentOpen > 0 && !TextUtils.isEmpty(json)) {
				JSONObject adIdjsonObject = new JSONObject(json);
				JSONObject initJsonObject = adIdjsonObject.getJSONObject("init");
				String adAppID = initJsonObject.getString("app_id");
				String adSiteId = initJsonObject.getString("site_id");
				//区分头条和穿山甲
				if (adCloudContentOpen == 1) {
					//头条
					NovelPageManager.getInstance().init(this, adAppID, AppConfig.privacyAgreed, adSiteId, ResUtils.getString(R.string.app_name),
							ResUtils.getOptionalString(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin),
							Integer.parseInt(ResUtils.getString(R.string.versionCode)));
				} else if (adCloudContentOpen == 2) {
					//穿山甲 视频广告
					PangolinVideoManager.getInstance().init(this, adAppID, AppConfig.privacyAgreed, adSiteId, ResUtils.getString(R.string.app_name),
							ResUtils.getOptionalString(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin),
							Integer.parseInt(ResUtils.getString(R.string.versionCode)));
				} else {
                    // 穿山甲 视频广告
                    PangolinVideoManager.getInstance().init(this, adAppID, AppConfig.privacyAgreed, adSiteId, ResUtils.getString(R.string.app_name),
                            ResUtils.getOptionalString(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResUtils.getString(R.string.versionCode)));
					// 头条
					NovelPageManager.getInstance().init(this, adAppID, AppConfig.privacyAgreed, adSiteId, ResUtils.getString(R.string.app_name),
							ResUtils.getOptionalString(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin),
							Integer.parseInt(ResUtils.getString(R.string.versionCode)));

				}

			}

			// Gives every SmartRefreshLayout a CustomRefreshHeader with a 1000 ms rebound. It sits
			// in the same try as the ad setup above, so a throw there, such as a JSON file without
			// an init object or a non-numeric versionCode, skips this registration too.
			SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
				@Override
				public @NonNull
				com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
					layout.setReboundDuration(1000);
					return new  CustomRefreshHeader(context);
				}
			});


		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public final void initAntiFraud(String partnerCode) {
		AntiFraudSdk.init(mContext, partnerCode);
	}

	public final void initOptionalModules() {
	}

	public final ViewGroup getRootView(Activity activity) {
		// The decor view, cast to ViewGroup, from which the auth page's content view is found.
		return (ViewGroup) activity.getWindow().getDecorView();
	}

	public final void setupForumPlateRouting() {
		// Registers ForumPlateActivity by its simple class name with TopActivityRecorder.
		TopActivityRecorder.instance.register(ForumPlateActivity.class.getSimpleName());
	}

	public final void initBuryPoint() {
        // The analytics SDK receives the site host name, the user id turned into a string, the
        // current token, the version name and the secret key.
        String secretKey = SecretUtil.getSecretKey();
		// 埋点init
		BuryPointManager.getInstance().init(mContext,
				ResUtils.getString(R.string.site_hostname), LoginManager.getInstance().getUid() + "",
				TokenProvider.instance.getToken(),  ResUtils.getString(R.string.versionName), secretKey);
	}

	/**
	 * Asks for the start ad again only when a start ad is stored, the start-ad type is 1, and the
	 * time since the app last went to the background exceeds the ad interval. With a 30 s interval
	 * and the app backgrounded at T, a start at T + 31,000 ms qualifies and one at T + 30,000 ms
	 * does not. When nothing has been stored the last time reads as 0, so any interval has passed.
	 */
	public final void showStartAd(Activity activity) {
		// 上一次切换到后台的时间
		long lastTime = PreferenceHelper.getInstance().getLong("new_foreground_time", 0);
		// 当前时间
		long nowTime = (System.currentTimeMillis());
		String exposureMonitorUrls = PreferenceHelper.getInstance().getString("start_ad", null);
		// 时间间隔
		long timeSpace = nowTime - lastTime;
		if (null != exposureMonitorUrls && AppConfig.getInstance().getStartAdType() == 1
				&& timeSpace > (AppConfig.getInstance().getAdIntervalSeconds() * 1000)) {
			HomeSpecialTopicActivity.needShowFullAd = true;
			// When the topic page is already on top, it gets a ShowAdEvent instead. Otherwise
			// StartActivity opens with again_open_ad and no transition animation.
			if (AppActivityManager.getTopActivity().getClass().getSimpleName().equals(HomeSpecialTopicActivity.class.getSimpleName())) {
				getBus().post(new ShowAdEvent());
				return;
			}
			Intent intent = new Intent(activity, StartActivity.class);
			intent.putExtra("again_open_ad", true);
			activity.startActivity(intent);
			activity.overridePendingTransition(0, 0);
		}
	}

	/**
	 * The count lives on the instance, so these static helpers take the application they act on.
	 */
	public static int getActivityCount(MyApplication application) {
		return application.activityCount;
	}

	public static void setActivityCount(MyApplication application, int activityCount) {
		application.activityCount = activityCount;
	}

	/**
	 * Updates both the in-memory cache and the stored preference, so the no-argument
	 * setIsHasSearch can answer from the cache.
	 */
	public static void setIsHasSearch(int hasSearch) {
        hasSearchCache = hasSearch;
        PreferenceHelper.getInstance().putInt("hasSearch", hasSearchCache);
    }

	public static final int HAS_SEARCH_UNSET = -1;

	/**
	 * -1, the same value as HAS_SEARCH_UNSET, means nothing has been set in this process yet.
	 */
	public static int hasSearchCache = -1;

    /**
     * Returns the cached flag. When the cache is -1 it returns the stored hasSearch preference
     * instead, or 0 if that was never stored. The stored value is not copied into the cache, so
     * each such call reads preferences again.
     */
    public static int setIsHasSearch() {
	    int cached = hasSearchCache;
	    return cached == -1 ? PreferenceHelper.getInstance().getInt("hasSearch", 0) : cached;
	}


	/**
	 * 添加头像 路径
	 */
	public static void setInit_avatar_path(String init_avatar_path) {
		MyApplication.init_avatar_path = init_avatar_path;
	}

	/**
	 * 获取头像 路径
	 */
	public static String getInit_avatar_path() {
		return init_avatar_path;
	}

	public static void setSync_avatar_path(String sync_avatar_path) {
		MyApplication.sync_avatar_path = sync_avatar_path;
	}

	public static String getSync_avatar_path() {
		return sync_avatar_path;
	}

	public static String init_avatar_path;
	public static String sync_avatar_path;

	/**
	 * 添加单聊 hxID
	 */
	public static void addId(String from, String hxId) {
		// Stores the pair only when both ids are non-empty. A later call for the same user id
		// replaces the earlier chat id.
		boolean isEmpty = StringUtils.isEmpty(from);
		boolean isEmpty1 = StringUtils.isEmpty(hxId);

		if (!isEmpty && !isEmpty1) {
			if (hxIdMap != null) {
				hxIdMap.put(from, hxId);
			}
		}
	}

	/**
	 * 通过用户id 取 hxId
	 */
	public static String getHxId(String from) {
		// Returns "" for an empty user id or for one never added through addId.
		boolean isEmpty = StringUtils.isEmpty(from);

		if (!isEmpty && hxIdMap.containsKey(from)) {
			return hxIdMap.get(from);
		} else {
			return "";
		}

	}

	/**
	 * An empty type is ignored, so nothing is stored under it.
	 */
	public static void setCustomDialogState(String type, boolean state) {
		if (StringUtils.isEmpty(type)) {
			return;
		}
		if (dialogStateMap != null) {
			dialogStateMap.put(type, state);
		}
	}

	/**
	 * A type that was never set reads as false.
	 */
	public static boolean getDialogState(String type) {
		if (!StringUtils.isEmpty(type) && dialogStateMap.containsKey(type)) {
			return dialogStateMap.get(type);
		} else {
			return false;
		}
	}

	/**
	 * Synchronized on the class, so two callers never get the same number.
	 */
	public static synchronized int addchannelAuth() {
		channelAuthCount++;
		return channelAuthCount;
	}

	public static String rewardTxt;

	public static String getRewardTxt() {
		return rewardTxt;
	}

	public static void setRewardTxt(String rewardTxt) {
		MyApplication.rewardTxt = rewardTxt;
	}

	/**
	 * Makes a new list if the field was set to null, so the result is never null.
	 */
	public static List<AddImgTextEntity> getForumPTList() {
		if (forumPhotoTextList != null) {
			return forumPhotoTextList;
		}
		forumPhotoTextList = new ArrayList<AddImgTextEntity>();
		return forumPhotoTextList;
	}

	/** Paths of the images chosen for the post being written. */
	public static List<String> mSeletedImg = new ArrayList<>();
	/** Paths of all images in the post being written (for the preview). */
	public static List<String> allImageList = new ArrayList<>();
	/** Whether a video is being compressed for the post being written. */
	public boolean comressing;
	/** Whether the signed-in user has pending affairs (sent with publish events). */
	public int hasaffair;

	public static List<String> getmSeletedImg() {
		return mSeletedImg;
	}

	/**
	 * Clears the shared list in place, so every holder of the list from getmSeletedImg sees it
	 * empty.
	 */
	public static void removemSeletedImg() {
		mSeletedImg.clear();
	}

	public static List<String> getAllImageList() {
		return allImageList;
	}

	/** The kind of network the device is on ("WIFI", "MOBILE"; "" when none is known). */
	public static String getNetworkName() {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getInstance().getSystemService(CONNECTIVITY_SERVICE);
		android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}

	public int getHasaffair() {
		return hasaffair;
	}

	public void setComressing(boolean comressing) {
		this.comressing = comressing;
	}

	public static boolean getPlayVideoAnyway() {
		return playVideoAnyway;
	}

	public static void setPlayVideoAnyway(boolean playVideoAnyway) {
		MyApplication.playVideoAnyway = playVideoAnyway;
	}

	// 此变量代表当wifi下 是否总是连后播放
	public static boolean playVideoAnyway = false;

	public static int getSiteId() {
		// Reads the resource through mContext on each call, so it works only after onCreate has
		// set that field.
		return mContext.getResources().getInteger(R.integer.site_id);
	}

	public static int getQueryDotState() {
		return queryDotState;
	}

	public static void setQueryDotState(int queryDotState) {
		MyApplication.queryDotState = queryDotState;
	}

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    /**
     * The first non-empty value from the Umeng SDK is saved under umid and returned from
     * preferences after that. An empty value returns "" and is not saved, so the next call asks
     * the SDK again.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("umid", ""))) {
            return PreferenceHelper.getInstance().getString("umid", "");
		}
    	String m = UMConfigure.getUMIDString(mContext);
    	if (TextUtils.isEmpty(m)) {
    		m = "";
		} else {
			PreferenceHelper.getInstance().putString("umid", m);
		}
		return m;
    }


    /**
     * Set while the login check started by onOtherDeviceLogin runs. onActivityStarted does not
     * reconnect IM while it is true, and the check's onAfter clears it.
     */
    public static boolean kickedOut;

    public static boolean isKickedOut() {
        return kickedOut;
    }

    public static void setKickedOut(boolean kickedOut) {
        MyApplication.kickedOut = kickedOut;
    }

	public long lastBgNotifyTime = 0; // 收到后台消息跳转参数的时间


	/**
	 * Null until onCreate creates an empty list. addAllForumData refills that same list object
	 * later.
	 */
	public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForums; //当前所有的一级栏目

	/**
	 * 添加所有的论坛数据
	 */
	public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums) {
		// Clears and refills the same list object, so anyone holding the list from
		// getParentForumsList sees the new contents.
		parentForums.clear();
		parentForums.addAll(forums);
	}

	/**
	 * 关注栏目
	 * @param forumId 栏目id
	 * @param isFollow 关注状态
	 */
	public static void followForumPlate(String forumId, int isFollow) {
		// Searches the second-level forums under each first-level entry and sets the follow state
		// on the first one whose fid equals forumId, then stops. First-level entries are never
		// matched themselves. The search holds the class lock, and any exception, such as a null
		// fid, is printed and the update is dropped.
		try {
			synchronized (MyApplication.class) {
				for (ResultAllForumEntity.DataEntity.ForumsEntity mEntity:  parentForums) {
					if (null != mEntity.getSubforum() && mEntity.getSubforum().size() != 0) {
						for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity item:  mEntity.getSubforum()) {
							if (item.getFid().equals(forumId)) {
								item.setIsfavor(isFollow);
								Logger.info("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumId);
								return;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取全部的论坛数据
	 */
	public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
		return parentForums;
	}

	public static ResultContactsEntity.ContactsDataEntity contactsData;
	public static List<MyGroupEntity.MyGroupList.MyGroupData> groupList;//群聊数据

	//只设置此内存和手机界面中联系人的变动相关
	public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity contactsData) {
		// Keeps one shared entity. Null clears the field. Otherwise the existing entity's fixed
		// and list are emptied, or a new entity is made, and the given entity's lists are copied
		// in, so holders of the old reference see the new contents.
		if (null == contactsData) {
			MyApplication.contactsData = null;
		} else {
			if (null != MyApplication.contactsData) {
				if (null != MyApplication.contactsData.getFixed()) {
					MyApplication.contactsData.getFixed().clear();
				}
				if (null != MyApplication.contactsData.getList()) {
					MyApplication.contactsData.getList().clear();
				}
			} else {
				MyApplication.contactsData = new ResultContactsEntity.ContactsDataEntity();
			}
			MyApplication.contactsData.getFixed().addAll(contactsData.getFixed());
			MyApplication.contactsData.getList().addAll(contactsData.getList());
		}
	}

	//获取全局和手机界面中联系人变动的相关数据
	public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
		return contactsData;
	}

	public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
		MyApplication.groupList = groupEntityList;
	}

	public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
		return groupList;
	}

	public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
		return judgeNewData;
	}

	public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
		MyApplication.judgeNewData = judgeNewData;
	}

	public final void registerEventBusAdapter() {
		// Lets library code use EventBusHelper while every call lands on the bus returned by
		// getBus.
		EventBusHelper.INSTANCE.setAdapter(new EventBusHelper.Adapter() {
			@Override
			public void register(@NonNull Object any) {
				getBus().register(any);
			}

			@Override
			public void postSticky(@NotNull Object event) {
				getBus().postSticky(event);
			}

			@Override
			public void post(@NonNull Object event) {
				getBus().post(event);
			}

			@Override
			public void unregister(@NonNull Object any) {
				getBus().unregister(any);
			}
		});
	}

	public final void registerForumDelegate() {
        // Tells the top-delegate registry how to build and fill the forum-plate top section.
        // createHolder wraps a new ForumPlateTopDelegateAdapter together with its adapters.
        // addData and cleanData cast the adapter they receive back to that type, so they expect
        // only adapters made by createHolder.
        TopDelegateRegistry.Callback callback = new TopDelegateRegistry.Callback() {
			@NonNull
			@Override
			public TopDelegateHolder createHolder(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool pool, @NonNull VirtualLayoutManager layoutManager) {
				BaseQfDelegateAdapter delegate = new ForumPlateTopDelegateAdapter(context, pool, layoutManager);
				return new TopDelegateHolder(delegate, delegate.getAdapters());
			}

			@Override
			public void addData(@NonNull RecyclerView.Adapter<?> delegateAdapter, @NonNull List<ModuleItemEntity> itemEntities) {
				((ForumPlateTopDelegateAdapter) delegateAdapter).addData(itemEntities);
			}

			@Override
			public void cleanData(@NonNull RecyclerView.Adapter<?> delegateAdapter) {
				((ForumPlateTopDelegateAdapter) delegateAdapter).cleanData();
			}
		};
		TopDelegateRegistry.instance.register(callback);
	}

	public final void registerEmojiProvider() {
        EmojiHelper.setProvider(new EmojiHelper.Provider() {
			@NonNull
			@Override
			public Emojicon getEmojiFromName(@NonNull String name) {
				return DisplayRules.getEmojiFromName(name);
			}

			@NonNull
			@Override
			public List<Emojicon> getAllByType(int type) {
				return DisplayRules.getAllByType(type);
			}

			@NonNull
			@Override
			public Map<String, Integer> getMapAll() {
				return DisplayRules.getMapAll();
			}

			@NonNull
			@Override
			public String getLocalSmilePath(@NonNull String name) {
				// A linear search through every classification's expressions that returns the
				// local path of the first name match, or "" when none matches.
				for (ExpressionClassification classification: ExpressionManager.getInstance().getClassifications()) {
					for (EveryExpression expression : classification.allExpression) {
						if (expression.getName().equals(name)) {
							return expression.getLocalSmilePath();
						}
					}
				}
				return "";
			}
		});
	}

    /**
     * Runs only when DebugFlags reports debug. It formats logs without thread info, with two
     * method lines at offset 1, sends them through LogPrinter under the tag "QF Log", and checks
     * the debug flag again on every log call.
     */
    public final void initLogger() {
		if (DebugFlags.isDebug()) {
			Logger.init();
			com.orhanobut.logger.FormatStrategy config = com.orhanobut.logger.PrettyFormatStrategy.newBuilder()
					.showThreadInfo(false)
					.methodCount(2)
					.methodOffset(1)
					.logStrategy(new LogPrinter())
					.tag("QF Log")
					.build();

			com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(config) {
                @Override
				public boolean isLoggable(int priority, @Nullable String tag) {
					return DebugFlags.isDebug();
				}
			});
		}
	}

	/**
	 * Writes each log line under its tag with a leading digit from 0 to 9, and that digit always
	 * differs from the one on the line before.
	 */
	public class LogPrinter implements com.orhanobut.logger.LogStrategy {

		public int lastTag;

		@Override
		public void log(int priority, String tag, String message) {
			Log.println(priority, nextTag() + tag, message);
		}

		public final String nextTag() {
			double random = Math.random();
			// Example: a random value of 0.93 gives 9. If the last digit was also 9, it becomes (9
			// + 1) % 10 = 0.
			int tag = (int) (random * 10);
			if (tag == lastTag) {
				tag = (tag + 1) % 10;
			}
			lastTag = tag;
			return String.valueOf(tag);
		}
	}

	public final void initImSdk() {
	    ImClient imClient = ImClient.INSTANCE;
		imClient.setListener(new ImClient.Listener() {
			
			@Override
        	public void onDataReady() {}

			@Override
			public void onMessageReceived(@NotNull QfMessage message) {
				// Messages not sent by the signed-in IM user go to ImSession, and only those of
				// chat type 1 also raise a notification. Separately, any message from the user
				// whose chat is open cancels all notifications.
				if (!message.getFrom().equals(LoginManager.getInstance().getImUsername())) {
					ImSession.INSTANCE.onMessage(message);
					if (message.getChat_type() == 1) {
	                    MessageNotifier.notifyMessage(message, mContext);
					}
				}

                if (!StringUtils.isEmpty(AppConfig.getInstance().getCurrentChatUserId())
                        && message.getFrom().equals(AppConfig.getInstance().getCurrentChatUserId())) {
                    MessageNotifier.cancelAll();
                }
			}

			@Override
			public void onMessageAcked(@NotNull QfMessage message) {
			}

			@Override
			public void onMessageUpdated(@NotNull QfMessage message) {
				// A message changed by the server (a recall): its chat shows it again.
				getBus().post(new RefreshChatEvent(ImClient.INSTANCE.chatIdOf(message)));
			}

			@Override
			public void onCommandReceived(@NotNull QfMessage message) {
				String action = message.getStringExt("action");

				// A missing or empty action ends handling. The affair and module cases break to
				// the module block below, while logout, userinfo, uploadlog and any other action
				// return from inside the switch.
				if (TextUtils.isEmpty(action)) {
					return;
				}

				switch (action) {
					case "affair":
						String data = message.getStringExt("data");
						if (!TextUtils.isEmpty(data)) {
							com.alibaba.fastjson.JSONObject dataJson = JSON.parseObject(data);
							// hasaffair and expire_at must be present, because they are unboxed
							// into primitives. expire_at is in seconds: with expire_at 5000, a
							// command handled at 5,000,999 ms gives 5000 and is kept, while one
							// handled at 5,001,000 ms gives 5001 and is dropped.
							int hasAffair = dataJson.getInteger("hasaffair");
							String affairStr = dataJson.getString("affair");
							long expireAt = dataJson.getLong("expire_at");

							// 过期数据丢弃
							if (System.currentTimeMillis() / 1000 <= expireAt && !TextUtils.isEmpty(affairStr)) {
								AffairEntity affair = JSON.parseObject(affairStr, AffairEntity.class);
								AffairHelper.saveAffair(hasAffair, affair);
							}
						}
						break;
					case "logout":
						final String txtMessage = message.getStringExt("text");
						// The toast and the logout are both posted to the top activity's UI thread
						// when there is one. With no top activity, no toast is shown and
						// logoutAndNavigateToLogin is called directly, which posts itself to the
						// main looper.
						if (!TextUtils.isEmpty(txtMessage) && AppActivityManager.getTopActivity() != null) {
							AppActivityManager.getTopActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(AppActivityManager.getTopActivity(), txtMessage, Toast.LENGTH_SHORT).show();
								}
							});
						}
						if (AppActivityManager.getTopActivity() != null) {
							AppActivityManager.getTopActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									logoutAndNavigateToLogin();
								}
							});
							return;
						}
						logoutAndNavigateToLogin();
						return;
					case "module":
						break;
					case "userinfo":
						String username = message.getStringExt("username");
						String avatar = message.getStringExt("faceurl");
						String phone = message.getStringExt("phone");
						String sign = message.getStringExt("sign");
						int gender = message.getIntExt("gender");
						String birthday = message.getStringExt("birthday");
						String email = message.getStringExt("email");

						// Builds a new user record from the command's fields and saves it, then
						// posts UpdateUserInfoEvent on the UI thread. With no top activity the
						// record is still saved but no event is posted.
						UserDataEntity userDataEntity = new UserDataEntity();
						userDataEntity.setUsername(username);
						userDataEntity.setAvatar(avatar);
						userDataEntity.setPhone(phone);
						userDataEntity.setSign(sign);
						userDataEntity.setGender(gender);
						userDataEntity.setBirthday(birthday);
						userDataEntity.setEmail(email);
                        LoginManager.getInstance().saveUserInfo(userDataEntity);
						if (AppActivityManager.getTopActivity() != null) {
							AppActivityManager.getTopActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									UpdateUserInfoEvent updateEvent = new UpdateUserInfoEvent();
									MyApplication.getBus().post(updateEvent);
								}
							});
						}
						return;
					case "uploadlog":
                        LogUploader.getInstance().uploadLog(true);
						return;
					default:
						return;
				}
				// Reached only by affair and module commands. When the command carries a module
				// JSON with a data field, it is parsed as a ModuleItemEntity and posted as
				// UpdateModuleEvent; JSON errors are printed and ignored.
				if (message.containsKey("module")) {
					try {
						JSONObject moduleJson = message.getJsonObjectExt("module");
						if (moduleJson != null && moduleJson.has("data")) {
							ModuleItemEntity moduleEntity = JSON.parseObject(
									moduleJson.getString("data"), ModuleItemEntity.class);
							if (moduleEntity != null) {
								MyApplication.getBus().post(new UpdateModuleEvent(moduleEntity));
							}
						}
					}
					catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
		// The IM host is the first chat_api entry. For the one package name checked, a host stored
		// in MMKV under im_host replaces it, with that same first entry as the default.
		String host = getResources().getStringArray(R.array.chat_api)[0];

		if (ResUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum")) {
			host = "" + MMKV.defaultMMKV().decodeString("im_host", getResources().getStringArray(R.array.chat_api)[0]);
		}

		// The provider reads LoginManager each time the IM client asks, so it always gets the
		// current login rather than values captured at init.
		imClient.init(this, host, "qianfan_" + getResources().getInteger(R.integer.site_id),
				new ImClient.LoginInfoProvider() {
					@Override
					public String getUid() {
						return "" + LoginManager.getInstance().getUid();
					}

                    @NonNull
					@Override
					public String getImAccount() {
						return LoginManager.getInstance().getImAccount();
					}

                    @NonNull
					@Override
					public String getImUsername() {
						return LoginManager.getInstance().getImUsername();
					}

                    @NonNull
					@Override
					public String getPassword() {
						return LoginManager.getInstance().getImPassword();
					}

                    @NonNull
					@Override
					public String getImToken() {
						return LoginManager.getInstance().getImToken();
					}
				}, false);



        // Mostly logs each connection event to SdkLogger. The ones that act are onMessageSaved,
        // which stores to ImMessageStore; onLoginSuccess, which posts both chat refresh events;
        // onUnreadChanged; and the kick-out and token handlers below.
        imClient.setConnectionListener(new ImClient.ConnectionListener() {
			@Override
			public void onMessage(@NotNull String text) {
				String message = "event:onMessage\ntext:" + text;
				SdkLogger.INSTANCE.info(message, "收到消息");
			}

			@Override
			public void onOpen(@NotNull Response response) {
				String message = "event:onOpen\nresponse:" + response;
				SdkLogger.INSTANCE.info(message, "连接开启");
			}

			@Override
			public void onClosing(int code, @NotNull String reason) {
				String message = "event:onClosing\ncode:" + code + "\nreason:" + reason;
				SdkLogger.INSTANCE.info(message, "连接正在关闭");
			}

			@Override
			public void onClosed(int code, @NotNull String reason) {
				String message = "event:onClosed\ncode:" + code + "\nreason:" + reason;
				SdkLogger.INSTANCE.info(message, "连接关闭");
			}

			@Override
			public void onFailure(@NotNull Throwable ex, @org.jetbrains.annotations.Nullable Response response) {
				String message = "event:onFailure\nreason:" + ex.getMessage();
				SdkLogger.INSTANCE.info(message, "连接报错");
			}

			@Override
			public void onConversationInitLocalStart() {
				String message = "event:onConversationInitLocalStart\nstartTime:" + System.currentTimeMillis();
				SdkLogger.INSTANCE.info(message, "初始化会话消息");
			}

			@Override
			public void onMessageSaved(@NonNull QfMessage msg, @NonNull String chatId) {
				ImMessageStore.INSTANCE.saveMessage(msg, chatId);
			}

			@Override
			public void onConversationInitLocalEnd() {
				String message = "event:onConversationInitLocalEnd\nendTime:" + System.currentTimeMillis();
				SdkLogger.INSTANCE.info(message, "初始化会话消息");
			}

			@Override
			public void onLoginSuccess() {
				getBus().post(new RefreshChatHistoryEvent());
				getBus().post(new RefreshChatEvent());
				String message = "event:onLoginSuccess";
				SdkLogger.INSTANCE.info(message, "登录成功");
			}

			@Override
			public void onUnreadChanged() {
				getBus().post(new UpdateUnreadLabelEvent());
			}

			@Override
			public void onMessageParsed(@NonNull QfMessage message) {}

			@Override
			public void onMessageParseFailure(@NonNull String text, @NonNull String message) {
				String str = "event:onMessageParseFailure\nreason:" + text + "\ntext:" + message;
				SdkLogger.INSTANCE.info(str, "消息解析失败");
			}

			@Override
			public void onMessageSend(@NonNull String message) {
				String str = "event:onMessageSend\ntext:" + message;
				SdkLogger.INSTANCE.info(str, "发送消息");
			}

			@Override
			public void onMessageSendFailure(int code, @NotNull String reason) {
				String str = "event:onMessageSendFailure\ncode:" + code + "\nreason:" + reason;
				SdkLogger.INSTANCE.info(str, "消息发送失败");
			}

			@Override
			public void onSendToken(@NotNull String token) {
				String str = "event:onSendToken\ntoken:" + token;
				SdkLogger.INSTANCE.info(str, "发送token");
			}

			@Override
			public void onOtherDeviceLogin(int code, @NotNull String info) {
				String str = "event:onOtherDeviceLogin\ncode:" + code + "\nreason:" + info;
				SdkLogger.INSTANCE.info(str, "其他设备登录");
				// Sets the kick-out flag first, so onActivityStarted stops reconnecting. It then
				// asks the forum API for the login status, with the request on the IO scheduler
				// and the result on the main thread. Status 1 means still logged in: the IM
				// account is verified and the connection made again. Any other status resets
				// through restartToMainTab. onAfter clears the flag, and a failed request is only
				// logged.
				MyApplication.setKickedOut(true);
				ApiClient.getInstance().create(ForumApi.class).withToken(TokenProvider.instance.getToken())
						.compose(RxIoSchedulers.get())
						.compose(RxMainSchedulers.get())
						.subscribe(new RxSubscriber<UserInfoEntity>() {
							@Override
							public void onSuccess(UserInfoEntity retData) {
								String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\nLogin_status:" + retData.getLogin_status();
								SdkLogger.INSTANCE.info(str, "其他设备登录");
								if (retData.getLogin_status() == 1) {
									ImAccountVerifier.INSTANCE.verifyAccount();
									ImConnectionController connector = ImConnectionController.INSTANCE;
									connector.reconnect();
								} else {
									restartToMainTab();
								}
							}

							@Override
							public void onAfter() {
								MyApplication.setKickedOut(false);
							}

							@Override
							public void onFail(Throwable e, int errorType) {
								String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\nhttpCode:" + errorType;
								SdkLogger.INSTANCE.info(str, "其他设备登录");
							}

							@Override
							public void onOtherRet(BaseEntity baseEntity, int code) {
								String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\nret:" + code;
								SdkLogger.INSTANCE.info(str, "其他设备登录");
							}
						});

			}

			@Override
			public void onGetTokenFailure(@NotNull String code, @NotNull String message, @NotNull String request) {
				String str = "event:onGetTokenFailure\nreason:" + code + "\n" + message + "\n" + request;
				SdkLogger.INSTANCE.info(str, "");
			}

			@Override
			public void onTokenInvalid(int code, @NotNull String info) {
				String str = "event:onTokenInvalid\ncode:" + code + "\nreason:" + info;
				SdkLogger.INSTANCE.info(str, "token失效");
				// Any code except 404 triggers the same login-status check as a kick-out, except
				// that a lost login resets through restartAfterAccountRemoved. Code 404 is only
				// logged.
				if (code != 404) {
					ApiClient.getInstance().create(ForumApi.class).withToken(TokenProvider.instance.getToken())
							.compose(RxIoSchedulers.get())
							.compose(RxMainSchedulers.get())
							.subscribe(new RxSubscriber<UserInfoEntity>() {
								@Override
								public void onSuccess(UserInfoEntity retData) {
									String str = "event:onTokenInvalid，通过验证当前登录状态,onSuccess\nLogin_status:" + retData.getLogin_status();
									SdkLogger.INSTANCE.info(str, "token失效");
									if (retData.getLogin_status() == 1) {
										ImAccountVerifier.INSTANCE.verifyAccount();
										ImConnectionController.INSTANCE.reconnect();
									} else {
										restartAfterAccountRemoved();
									}
								}

								@Override
								public void onAfter() {
									MyApplication.setKickedOut(false);
								}

								@Override
								public void onFail(Throwable e, int errorType) {
									String str = "event:onTokenInvalid，通过验证当前登录状态,onFail\nhttpCode:" + errorType;
									SdkLogger.INSTANCE.info(str, "token失效");
								}

								@Override
								public void onOtherRet(BaseEntity baseEntity, int code) {
									String str = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\nret:" + code;
									SdkLogger.INSTANCE.info(str, "token失效");
								}
							});
				}
			}

			@Override
			public void onTokenUpdated(@NotNull String token) {
			}
		});
	}

	public final void registerRouter() {
		RouterCallback routerCallback = new RouterCallback() {
			@Override
			public Class getActivityClass(QfRouterClass routerClass) {
				// Maps each QfRouterClass value to its page class. A value not listed returns
				// null.
				switch (routerClass) {
					case Login:
						return LoginActivity.class;
					case PersonDetailActivity:
						return PersonDetailActivity.class;
					case ChatActivity:
						return ChatActivity.class;
					case PersonHomeActivity:
						return PersonHomeActivity.class;
					case PhotoSeeAndSaveActivity:
						return PhotoSeeAndSaveActivity.class;
					case RankListActivity:
						return RankListActivity.class;
					case GiftListActivity:
						return GiftListActivity.class;
					case PaiLikeListActivity:
						return PaiLikeListActivity.class;
					case Pai_NearDynamicActivity:
						return Pai_NearDynamicActivity.class;
					case RewardActivity:
						return RewardActivity.class;
					case PhotoSeeAndSaveChatActivity:
						return PhotoSeeAndSaveChatActivity.class;
					case MyWalletDetailActivity:
						return MyWalletDetailActivity.class;
					case RedPacketDetailsActivity:
						return RedPacketDetailsActivity.class;
					case PopularityListActivity:
						return PopularityListActivity.class;
					case ForumPublishActivity:
						return ForumPublishActivity.class;
					case IdentificationInfoActivity:
						return IdentificationInfoActivity.class;
					case VerifiedResultActivity:
						return VerifiedResultActivity.class;
					case ChatFriendActivity:
						return ChatFriendActivity.class;
					case MessageCommentNoticeActivity:
						return MessageCommentNoticeActivity.class;
					case MessageLikeActivity:
						return MessageLikeActivity.class;
					case StartActivity:
						return StartActivity.class;
					case SearchCityActivity:
						return SearchCityActivity.class;
					case WeatherDetailActivity:
						return WeatherDetailActivity.class;
					case CircleMemberActivity:
						return CircleMemberActivity.class;
					case ForumSearchActivity:
						return ForumSearchActivity.class;
					case PowerfulSearchActivity:
						return PowerfulSearchActivity.class;
					case PaiMyTopicActivity:
						return PaiMyTopicActivity.class;
					case PaiNewTopicActivity:
						return PaiNewTopicActivity.class;
					case PaiTagActivity:
						return PaiTagActivity.class;
					case ApplyAddGroupActivity:
						return ApplyAddGroupActivity.class;
					case VideoFullScreenActivity:
						return VideoFullScreenActivity.class;
					case RewardRedPackDetailActivity:
						return RewardRedPackDetailActivity.class;
					case OtherZhibuActivity:
						return OtherZhibuActivity.class;
					case ForumPlateActivity:
						return ForumPlateActivity.class;
					case PayActivity:
						return PayActivity.class;
					case SystemWebviewActivity:
						return SystemWebviewActivity.class;
					case PayMakeFriendsActivity:
						return PayMakeFriendsActivity.class;
					case SelectContactsActivity:
						return SelectContactsActivity.class;
					case AlertDialog:
						return AlertDialog.class;
					case NewCropImageActivity:
						return NewCropImageActivity.class;
					case NewPhotoActivity:
						return NewPhotoActivity.class;
					case NewCameraActivity:
						return NewCameraActivity.class;
					case NewViewVideoActivity:
						return NewViewVideoActivity.class;
					case NewPublishEditPhotoActivity:
						return NewPublishEditPhotoActivity.class;
					case NewPublishEditVideoActivity:
						return NewPublishEditVideoActivity.class;
					case NewFilePhotoSeeSelectedActivity:
						return NewFilePhotoSeeSelectedActivity.class;
					case NewEditVideoActivity:
						return NewEditVideoActivity.class;
					case EditPicActivity:
						return EditPicActivity.class;
					case NewEditPicListActivity:
						return NewEditPicListActivity.class;
					case VideoPlayActivity:
						return VideoPlayActivity.class;
					case SeeSelectedPhotoActivity:
						return SeeSelectedPhotoActivity.class;
					case ChatRecentlyActivity:
						return ChatRecentlyActivity.class;
					case SetBakNameActivity:
						return SetBakNameActivity.class;
					case SendRedPacketActivity:
						return SendRedPacketActivity.class;
					case PaiDetailActivity:
						return PaiDetailActivity.class;
					case BaiduMapActivity:
						return BaiduMapActivity.class;
					case FreeMapActivityWithNavigation:
						return FreeMapActivityWithNavigation.class;
					case ExpressionSortActivity:
						return ExpressionSortActivity.class;
					case ChannelFragment:
						return ChannelFragment.class;
					case SystemPostActivity:
						return SystemPostActivity.class;
					case GuideActivity:
						return GuideActivity.class;
					case StartLiveActivity:
						return StartLiveActivity.class;
					case MainTabActivity:
						return MainTabActivity.class;
					case UploadFileDetailActivity:
						return UploadFileDetailActivity.class;
					case MyDraftActivity:
						return MyDraftActivity.class;
					case CaptureActivity:
						return CaptureActivity.class;
					case DebugInfoActivity:
						return DebugInfoActivity.class;
					case PayContentVideoDetailActivity:
						return PayContentVideoDetailActivity.class;
					case VoiceCallMsgActivity:
						return VoiceCallMsgActivity.class;
					case PaiPublishActivity:
						return PaiPublishActivity.class;
					case ManagerAccountActivity:
						return ManagerAccountActivity.class;
					default:
						return null;
				}
			}

			@Override
			public void routeForResult(@NonNull Context context, String url, int requestCode, int from) {
                LinkRouter.routeForResult(context, url, requestCode, from);
            }

			@Override
			public int routeCode(@NonNull Context context, String url, @Nullable Boolean isBusinessVersion) {
				return LinkRouter.routeCode(context, url, isBusinessVersion);
			}

			@Override
			public Intent getRouteIntent(@NonNull Context from, String url, Bundle extras) {
                // Builds the intent with the application context, not the caller's context.
                return LinkRouter.getRouteIntent(mContext, url, extras);
            }

			@Override
			public void openRoute(@NonNull Context context, int position, @NonNull String fid, @NonNull String title,
									String desc, int postType, @NonNull String forumBeans) {
				LinkRouter.openRoute(context, position, fid, title, desc, postType, forumBeans);
			}

			@Override
			public void openMapPicker(@NonNull Context from, @Nullable String lat, @Nullable String lon, @Nullable String name,
										boolean openSearch, @NonNull String keyWord, @NonNull ResultCallback<MapAddressResultData> callback) {
				MapPickerLauncher.open(from, lat, lon, name, openSearch, keyWord, callback);
			}
		};
		RouterManager.setCallback(routerCallback);
	}

	public final void registerNetErrorHandler() {
		// Network errors are reported through DeviceUtils, and non-success ret codes go to
		// NetErrorHandler.
		NetErrorRegistry.instance.register(new NetErrorRegistry.Callback() {
			@Override
			public void onError(@NonNull String url, @NonNull String message) {
				DeviceUtils.reportError(url, message);
			}

			@Override
			public void onRet(int httpCode, String retCode, @NonNull String message) {
				NetErrorHandler.handleRet(httpCode, retCode, message);
			}
		});
	}

	/**
	 * The running application.
	 */
	public static MyApplication getInstance() {
		// The cast throws if the library's current application is not this class.
		return (MyApplication) com.wangjing.utilslibrary.ApplicationUtils.getApplication();
	}

	/**
	 * The push service (Umeng) of this device.
	 */
	public com.umeng.message.PushAgent getmPushAgent() {
		return com.umeng.message.PushAgent.getInstance(this);
	}

	// ---- the video pages' settings ----

	/** Whether the device is on a mobile (not Wi-Fi) network. */
	public static boolean isMobileNetwork() {
		android.net.ConnectivityManager manager = (android.net.ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_MOBILE;
	}

	/** Whether the signed-in user manages the site (shows the managers' share actions). */
	public boolean getIsAdmin() {
		return config.AppConfig.getInstance().getAdminLevel() != 0;
	}
}
