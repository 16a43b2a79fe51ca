/*
 * Hosts the screen for writing or editing a forum post in a RichEditor that loads its page from a
 * configured edit URL, with a title field, theme-type chips, a vote entry, attachments and a
 * bottom toolbar. The static launchers pack a ForumPublishPageParmer into the intent, and its
 * forumPublishEnterFrom value picks the load path: 1 from JS, 2 from a draft, 3 editing by forum
 * id, 4 by fid, 7 by publish id. init binds views and runs initView, then getData fetches page
 * data and/or the publish config, stores the config in the ForumPublishDataManager singleton and
 * calls dealWithH5. dealWithH5 wires the editor and toolbar, and the editor's initial-load
 * callback calls updataUi. All of these share one PublishForumPageData object, which
 * updateOrInsertMyDraft serialises into a draft after edits and dealWithPublishForum hands to a
 * background ForumPublishTask.
 */
package com.pelmevex.app247567.newforum.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.ForumPlateActivity;
import com.pelmevex.app247567.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app247567.activity.My.MyDraftActivity;
import com.pelmevex.app247567.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app247567.entity.ChoosePraiseAndReplyEntity;
import com.pelmevex.app247567.entity.forum.Data;
import com.pelmevex.app247567.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app247567.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app247567.newforum.utils.FakeDataManager;
import com.pelmevex.app247567.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app247567.newforum.widget.FileListViewPopup;
import com.pelmevex.app247567.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app247567.newforum.widget.RichEditor;
import com.pelmevex.app247567.util.AffairHelper;
import com.pelmevex.app247567.wedgit.dialog.PostTipsDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.ApiObserver;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.retrofit.rx.RxTransformers;
import com.qianfanyun.base.util.BaseLogger;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dialogs.CustomOneBtnDialog;

import publish.ForumPublishTask;

import config.AppConfig;

import io.reactivex.Flowable;

import callback.DataCallback;

import com.wangjing.utilslibrary.KeyboardUtil;

import network.ApiClient;

import api.PublishApi;

import event.ForumSelectEvent;

import config.BaseSettingListener;

import listener.NoDoubleClickListener;

import io.reactivex.functions.Consumer;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import drafts.DraftHelper;

public class NewForumPublish2Activity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in init; they are null until that call, so init binds before
     * initView or any data callback touches them.
     */
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;
    @BindView(R.id.v_zhe_zhao)
    View v_zhe_zhao;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.top_tip)
    RelativeLayout topTip;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_advance_setting)
    RelativeLayout rl_advance_setting;
    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;

    //后台异步发布任务
    public ForumPublishTask backgroundPublishTask;

    //附件文件列表
    public FileListViewPopup fileListView;
    boolean isFromEdit = false;//是否是编辑
    /**
     * Built in initView; onBackPressed reads isShowing on it, so initView must run before the user
     * can press back.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the latest dialog built by showDialog so its own button can dismiss it.
     */
    private PostTipsDialog mTipsDialog;

    /**
     * Alias of publishForumPageData.items_data, re-pointed in every config onSuccess; index 0 is
     * the text content item that onTextChange writes into, and index 1, when present, is the vote
     * item.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * The single model every view and callback writes into; the same object is passed to the
     * bottom nav, the publish task and JSON draft saves, so replacing it after dealWithH5 would
     * leave those holders on the old instance.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Read from the intent in init; getData, initView, updataUi, updateOrInsertMyDraft and
     * onViewClicked all branch on its forumPublishEnterFrom value.
     */
    private ForumPublishPageParmer pageParmer;

    /**
     * Stays true until the end of the first updataUi call, and updateOrInsertMyDraft returns early
     * while it is true, so editor callbacks fired during the initial load do not write drafts.
     */
    private boolean isFirstLoad = true;//是否是首次加载

    /**
     * The pending one-second timer that flips the draft label back to saved; each new save
     * disposes it first, so the label changes once, one second after the last save.
     */
    Disposable disposable;
    /**
     * -1 means no draft row is held; saveDraft results replace it, it returns to -1 when title and
     * content are both empty, and finishForumPublishActivity shows the saved-to-drafts tip only
     * when it is above 0.
     */
    Long draftId = -1l;//草稿箱用
    /**
     * Recomputed on each publish tap from whether zhifuTipMessage is visible, which updataUi
     * decides from the config tip text.
     */
    boolean needPay = false;//发帖是否需要付费


    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        // Registers for the bus so onEvent(ForumSelectEvent) and onEvent(FileEntity) receive
        // events; onDestroy unregisters.
        MyApplication.getBus().register(this);
        setSlideBack();

        AppConfig.getInstance().registerBaseSettingListener(new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean result) {
            }
        });
        // The task id built here is what onEvent(FileEntity) compares with an event's task id to
        // decide whether a file change belongs to this page.
        backgroundPublishTask = new ForumPublishTask("新版发帖任务Id" + new Data().getData());
        // Must be read before initView and getData, which both dereference pageParmer; every
        // launcher in this class puts it under the "pageParmer" key.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until onAfterInitialLoad dismisses it, or until a failed
        // request swaps it for the failure view whose click re-runs getData.
        mLoadingView.showLoading(true);
        initView();
        getData();
        // Clears the FakeDataManager fields that dealWithPublishForum fills before it opens
        // ForumPlateActivity, so each page starts without data from an earlier publish.
        FakeDataManager.getInstance().resetData();
    }

    /**
     * 通过fid 启动发帖页
     *
     * @param context
     * @param fid
     */
    public static void navToActivityWithFid(Context context, int fid) {
        // Each launcher first asks FaceAuthLimitUtil; when checkLimit(0) returns true the page is
        // not opened at all.
        if (FaceAuthLimitUtil.instance.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = Integer.valueOf(fid);
        // Mode 4 takes the plain-fid path in getData, which builds a fresh page model around this
        // fid.
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 通过fid 启动发帖页 携带相册选择的文件
     *
     * @param context
     * @param fid
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.instance.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = Integer.valueOf(fid);
        pageParmer.forumPublishEnterFrom = 4;
        // The album selection rides in pageParmer.list and is inserted into the editor only after
        // its initial load, in onAfterInitialLoad.
        pageParmer.list = list;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 通过fid 启动发帖页 从js进入
     *
     * @param context
     * @param fid
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.instance.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = Integer.valueOf(fid);
        // Mode 1 loads like mode 4; it differs on close, where finishForumPublishActivity posts a
        // cancel event carrying the tag and functionName stored below.
        pageParmer.forumPublishEnterFrom = 1;
        pageParmer.tag = tag;
        pageParmer.functionName = functionName;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 通过tid 启动发帖页 编辑进入
     *
     * @param context
     * @param forumId
     */
    public static void navToActivityWithTid(Context context, int forumId) {
        if (FaceAuthLimitUtil.instance.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = Integer.valueOf(forumId);
        // Mode 3 loads an existing post by forumId; initView hides the draft entry and
        // updateOrInsertMyDraft skips saving in this mode.
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 从草稿箱启动发帖页
     *
     * @param context
     * @param myDraftEntity
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.instance.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Mode 2 rebuilds the page model from the draft's stored JSON instead of a server request.
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 通过fid 启动发帖页 普通进入
     *
     * @param context
     * @param fid
     * @param ext
     * @param sid
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.instance.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = Integer.valueOf(fid);
        pageParmer.forumPublishEnterFrom = 4;
        // ext and sid are copied onto the new page model in getData, and sid is also sent with the
        // config request.
        pageParmer.ext = ext;
        pageParmer.sid = sid;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    public static void navToActivityWithPublishId(Context context, int publishId) {
        if (FaceAuthLimitUtil.instance.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Mode 7 loads page data by publishId; drafts are not saved and the forum title cannot be
        // tapped to change forum.
        pageParmer.forumPublishEnterFrom = 7;
        pageParmer.publishId = publishId;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    private void getData() {
        // Modes 3 and 7 chain two requests, page data then config for its target_fid; modes 1, 4
        // and 2 build or parse the model locally and only fetch the config.
        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;
        if (3 == forumPublishEnterFrom) {
            //编辑进入
            //这里对res做处理
            ApiClient.getInstance().createService(PublishApi.class)
                    .getPublishPageData(0, pageParmer.forumId)
                    .compose(RxSchedulers.ioToMain())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                            // Server attachments are converted into FileEntity items in
                            // fujianFiles, the list that showFliePopup and the file picker work
                            // on, and attach_files is then emptied so fujianFiles alone holds
                            // them.
                            if (NewForumPublish2Activity.this.publishForumPageData.attach_files != null) {
                                for (CommonAttachEntity emoji : NewForumPublish2Activity.this.publishForumPageData.attach_files) {
                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setFileName(emoji.getName());
                                    // Type 4 is the same value bindDataWithUri gives any file that
                                    // is neither image nor video.
                                    fileEntity.setType(4);
                                    fileEntity.setUploadState(2);
                                    fileEntity.setOrigin_url(emoji.getOrigin_url());
                                    NewForumPublish2Activity.this.publishForumPageData.fujianFiles.add(fileEntity);
                                }
                                NewForumPublish2Activity.this.publishForumPageData.attach_files.clear();
                            }
                            Logger.debug("currentthread" + Thread.currentThread());
                            // The config is requested for the loaded post's target_fid and sid;
                            // the flatMap result replaces the page-data stream, so onSuccess below
                            // sees only the config.
                            return ApiClient.getInstance().createService(PublishApi.class).getPublishInitConfig(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1)
                                    .compose(RxSchedulers.ioToMain());
                        }
                    })
                    .compose(RxTransformers.mainThread())
                    .subscribe(new ApiObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // Storing the config in the singleton must come before dealWithH5,
                            // which dereferences publishInitConfig without a null check in several
                            // places.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // In mode 3 the theme types and forum name come from the config,
                            // overwriting what the page data carried.
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            Logger.debug("publishForumPageData" + publishForumPageData.forum_name);
                            dealWithH5();
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int retCode) {
                            // Either failure callback shows the failure view; its click listener
                            // from initView re-runs the whole getData branch.
                            mLoadingView.showFailed(retCode);
                        }

                        @Override
                        public void onFail(Throwable throwable, int retCode) {
                            mLoadingView.showFailed(retCode);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (4 == forumPublishEnterFrom || 1 == forumPublishEnterFrom) {
            //普通发帖进入
            publishForumPageData = new PublishForumPageData();
            // Aliases the new model's item list so the content item added below is visible through
            // forumItemEntities.
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            publishForumPageData.ext = pageParmer.ext;
            publishForumPageData.sid = pageParmer.sid;

            // A type 7 item with an empty attaches list becomes index 0, the slot that
            // onTextChange and onTextChangeWithoutHtml write the editor text into.
            ForumItemEntity content = new ForumItemEntity();
            content.setType(7);
            content.attaches = new ArrayList<>();
            forumItemEntities.add(content);

            ApiClient.getInstance().createService(PublishApi.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(RxSchedulers.ioToMain())
                    .compose(RxTransformers.mainThread())
                    .subscribe(new ApiObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // For modes 1 and 4 the forum name shown in the title comes only from
                            // the config, since the fresh model has none.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            dealWithH5();
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int retCode) {
                            mLoadingView.showFailed(retCode);
                        }

                        @Override
                        public void onFail(Throwable throwable, int retCode) {
                            mLoadingView.showFailed(retCode);

                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (2 == forumPublishEnterFrom) {
            //草稿箱进入
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // A draft of an already published post carries its target_id. Switching to mode 3 here
            // also stops further automatic draft saves for this session, so the views initView set
            // for mode 2 are set as for mode 3.
            if (publishForumPageData.target_id != 0) {
                //是编辑草稿箱
                pageParmer.forumPublishEnterFrom = 3;//转为编辑流程
                pageParmer.forumId = publishForumPageData.target_id;
                tvTextNumber.setVisibility(View.GONE);
                tv_draft_state.setText("本次编辑不保存草稿");
                tvDraft.setVisibility(View.GONE);
            }

            // Keeping the draft's own id makes later saveDraft calls target this draft instead of
            // passing -1.
            draftId = pageParmer.myDraftEntity.getDraftId();

            ApiClient.getInstance().createService(PublishApi.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(RxTransformers.mainThread())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ApiObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // The draft path refreshes only the theme types; forum_name stays as
                            // parsed from the draft JSON.
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            dealWithH5();
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int retCode) {
                            mLoadingView.showFailed(retCode);
                        }

                        @Override
                        public void onFail(Throwable throwable, int retCode) {
                            mLoadingView.showFailed(retCode);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });

        } else if (7 == forumPublishEnterFrom) {
            //重新编辑通知回来
            ApiClient.getInstance().createService(PublishApi.class).getPublishPageDataById(pageParmer.publishId)
                    .compose(RxSchedulers.ioToMain())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                            // The publish id is copied from pageParmer onto the loaded model, so
                            // it travels with the model to the publish task and into drafts.
                            NewForumPublish2Activity.this.publishForumPageData.publish_id = pageParmer.publishId;
                            Logger.debug("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().createService(PublishApi.class).getPublishInitConfig(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1)
                                    .compose(RxSchedulers.ioToMain());
                        }
                    })
                    .compose(RxTransformers.mainThread())
                    .subscribe(new ApiObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            Logger.debug("publishForumPageData" + publishForumPageData.forum_name);
                            dealWithH5();
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int retCode) {
                            mLoadingView.showFailed(retCode);
                        }

                        @Override
                        public void onFail(Throwable throwable, int retCode) {
                            mLoadingView.showFailed(retCode);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        }


    }

    private void initView() {
        // Modes 7 and 3 hide the word count and label drafts as not saved, matching
        // updateOrInsertMyDraft, which returns early for both.
        if (pageParmer.forumPublishEnterFrom == 7
                || pageParmer.forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }
        // Only mode 3 hides the draft-box entry; mode 7 keeps it visible.
        if (pageParmer.forumPublishEnterFrom == 3) {
            //编辑进入
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        // While the keyboard is up the vote entry is hidden; when it closes the entry comes back
        // after 300 ms only if items_data holds more than one item, that is a vote sits at index
        // 1.
        KeyboardUtil.registerSoftInputListener(this, new KeyboardUtil.SoftInputListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    if (publishForumPageData != null && publishForumPageData.items_data != null && publishForumPageData.items_data.size() > 1) {
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }
                }
            }
        });
        //初始化发送的进度框
        mProgressDialog = new ProgressDialog(this);
        // Shown by showProgressDialog and dismissed by hideProgressDialog; a back press while it
        // shows only dismisses it.
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);
        //设置友情提示
        setTips();
    }


    /**
     * 绑定UI和数据
     */
    public void dealWithH5() {
        // The advanced reply/like setting row appears only when a config exists and
        // allow_reply_like_ban is 1.
        if (ForumPublishDataManager.getInstance().publishInitConfig != null) {
            if (ForumPublishDataManager.getInstance().publishInitConfig.allow_reply_like_ban == 1) {
                rl_advance_setting.setVisibility(View.VISIBLE);
            } else {
                rl_advance_setting.setVisibility(View.GONE);
            }
        } else {
            rl_advance_setting.setVisibility(View.GONE);
        }


        rl_advance_setting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The setting screen starts from the model's current allow_reply and allow_like,
                // and its callback writes the choices straight back into the model.
                ChoosePraiseAndReplyEntity entity = new ChoosePraiseAndReplyEntity();
                entity.allow_reply = publishForumPageData.allow_reply;
                entity.allow_like = publishForumPageData.allow_like;
                ChoosePraiseAndReplySettingActivity.naveToActivity(mContext, entity, new DataCallback<ChoosePraiseAndReplyEntity>() {
                    @Override
                    public void getData(ChoosePraiseAndReplyEntity data) {
                        publishForumPageData.allow_reply = data.allow_reply;
                        publishForumPageData.allow_like = data.allow_like;
                    }
                });
            }
        });

        // The task keeps the same model object, so later edits are seen by it without another
        // call.
        backgroundPublishTask.setPublishData(publishForumPageData);
        if (!StringUtils.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }
        // A forbidden forum is only announced here; dealWithPublishForum checks allow_publish
        // again and refuses to publish.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }
        // This listener must be set before loadEditUrl below, whose page load is what fires
        // onAfterInitialLoad.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // Saved HTML from item 0 is restored only when non-empty, so a fresh post opens
                // with a blank editor.
                if (forumItemEntities.size() > 0 && !StringUtils.isEmpty(forumItemEntities.get(0).content)) {
                    mEditor.setHtml(forumItemEntities.get(0).content);
                }
                mLoadingView.dismissLoadingView();
                mEditor.getText();

                // An album selection replaces uploadFiles; each image is inserted as a one-element
                // JSON array with an empty host and its local path as name, each video with its
                // cover image as both poster and name, and both kinds are queued on the task;
                // other types stay in uploadFiles without being inserted or queued.
                if (pageParmer.list != null) {
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);
                    BaseLogger.getInstance().info("发帖页面 选择了图片or视频回调 数量==> " + publishForumPageData.uploadFiles.size());
                    for (FileEntity fileEntity :
                            publishForumPageData.uploadFiles) {
                        if (fileEntity.getType() == 0) {
                            //如果文件是图片的话，插入图片
                            JSONArray imagesArray = new JSONArray();
                            FileResponse imageResponse = new FileResponse();
                            imageResponse.w = fileEntity.getWidth();
                            imageResponse.h = fileEntity.getHeight();
                            imageResponse.host = "";
                            imageResponse.name = fileEntity.getPath();
                            imagesArray.add(imageResponse);
                            mEditor.insertAllImages(imagesArray.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        } else if (fileEntity.getType() == 2) {
                            //如果文件是视频的话 插入 视频
                            FileResponse videoResponse = new FileResponse();
                            videoResponse.w = fileEntity.getWidth();
                            videoResponse.h = fileEntity.getHeight();
                            videoResponse.host = "";
                            videoResponse.poster = fileEntity.getCoverImage();
                            videoResponse.name = fileEntity.getCoverImage();
                            String videoJson = JSON.toJSON(videoResponse).toString();
                            mEditor.insertVideo(videoJson);

                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);

                        }
                    }
                }
                // updataUi runs only after the editor has loaded, which is when isFirstLoad turns
                // false and draft saving starts.
                updataUi();
            }
        });

        // Shifts the header above the editor by the page's scroll offset, so it scrolls with the
        // content; a scroll top of 40 gives a top margin of -40.
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int top) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                layoutParams.topMargin = -top;
                web_top_view.setLayoutParams(layoutParams);

            }
        });
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The HTML is kept in item 0, which updateOrInsertMyDraft checks for emptiness and
                // which the draft JSON carries.
                publishForumPageData.items_data.get(0).content = text;

                Logger.debug("text change" + text);
                // Walks uploadFiles backwards so removing an entry does not shift the ones still
                // to check; a video whose cover URL no longer appears in the HTML is cancelled on
                // the task and dropped from the list, e.g. with two videos and the second's cover
                // deleted, index 1 is removed and index 0 is still checked.
                for (int i = publishForumPageData.uploadFiles.size() - 1; i >= 0; i--) {
                    FileEntity fileEntity = publishForumPageData.uploadFiles.get(i);
                    if (fileEntity.getType() == 2) {
                        //如果是视频，判断是否还存在
                        if (!text.contains(fileEntity.getCoverImage())) {
                            //如果不在 ，删除任务 即关闭任务
                            Logger.debug("当前视频被删除了 视频封面地址为" + fileEntity.getCoverImage());
                            if (backgroundPublishTask != null) {
                                backgroundPublishTask.removeUploadTask(fileEntity);
                                publishForumPageData.uploadFiles.remove(fileEntity);
                            }
                        }
                    }
                }

            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                // The plain-text callback is the hook where each editor change triggers a draft
                // save.
                publishForumPageData.items_data.get(0).contentWithOutHtml = text;
                updateOrInsertMyDraft();//草稿箱存到这里
            }

            @Override
            public void onTextNumber(int number) {
                tvTextNumber.setText(number + "个字 |");
            }
        });

        // Loading the config's edit URL starts the editor page whose initial load fires the
        // listener set above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        // The bottom nav receives the same model, config and page parameters, so its changes land
        // in the model this page saves and publishes.
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.dealWithSpecialTopic(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);
        // Keeps the vote entry's visibility in step when the bottom nav changes the items list.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData data) {
                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        // With a vote at index 1 the entry opens it for editing, where a null result deletes it
        // and any other result replaces it; without one it opens a new type 3 item and appends the
        // result after the content item; both paths refresh the nav, save a draft and hide the
        // keyboard.
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (publishForumPageData.items_data.size() > 1) {
                    AddVotingActivity.Instance.navToActivity(mContext, true, true, publishForumPageData.items_data.get(1), new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            if (data == null) {
                                //是删除选项
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, data);
                            }
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtil.hideKeyboard(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            publishForumPageData.items_data.add(data);
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtil.hideKeyboard(NewForumPublish2Activity.this);
                        }
                    });
                }
            }
        });


    }


    public RichEditor getmEditor() {
        return mEditor;
    }

    /**
     * Posting to the main handler lets callers on any thread dismiss the dialog.
     */
    public void hideProgressDialog() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }


    public static  void showAlwaysDenyDialog(Context context) {


    }


    /**
     * Fills a picked file's name, size and type: file URIs use java.io.File and a MIME type
     * guessed from the name, other URIs are queried through the content resolver; image MIME types
     * map to 0, video to 2, anything else or an unknown type to 4, so "a.jpg" gives image/jpeg and
     * type 0 while "notes.txt" gives text/plain and type 4.
     */
    public FileEntity bindDataWithUri(Uri uri, FileEntity fileEntity) {
        fileEntity.setFileUri(uri.toString());
        fileEntity.setFromAttach(true);
        if (uri.toString().startsWith("file")) {
            File file = new File(uri.getPath());
            fileEntity.setFileName(file.getName());
            fileEntity.setSize(file.length());
            String fileType = URLConnection.guessContentTypeFromName(file.getName());
            if (fileType != null && fileType.contains("image")) {
                fileEntity.setType(0);
            } else if (fileType != null && fileType.contains("video")) {
                fileEntity.setType(2);
            } else {
                fileEntity.setType(4);
            }
        } else {
            //根据uri来获取
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Columns missing from the cursor give -1, in which case the size or name is left
                // as it was.
                int column_index = cursor.getColumnIndex("_display_name");
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int typeIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);

                if (sizeIndex != -1) {
                    long fileSize = cursor.getLong(sizeIndex);
                    fileEntity.setSize(fileSize);
                }
                if (column_index != -1) {
                    String filePath = cursor.getString(column_index);
                    fileEntity.setFileName(filePath);
                }

                // When no MIME column exists, column 1 is tried and any exception is printed,
                // leaving type empty and so type 4.
                String type = "";
                if (typeIndex != -1) {
                    type = cursor.getString(typeIndex);
                } else {
                    try {
                        type = cursor.getString(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!StringUtils.isEmpty(type)) {
                    if (type.contains("image")) {
                        fileEntity.setType(0);
                    } else if (type.contains("video")) {
                        fileEntity.setType(2);
                    } else {
                        fileEntity.setType(4);
                    }
                } else {
                    fileEntity.setType(4);
                }

            }
            // The cursor is closed whether or not it had a first row.
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileEntity;
    }


    /**
     * The popup is created once around fujianFiles and reused; showing it dims the page behind,
     * and its dismiss listener restores the overlay and white background.
     */
    public void showFliePopup() {
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
        }
        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.WHITE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked file over 20 MB (1024 * 1024 * 20 = 20,971,520 bytes) is rejected before it
        // touches the list; otherwise it is added to the shared attachment list, shown, queued for
        // upload and saved into a draft.
        if (resultCode == Activity.RESULT_OK && requestCode == PostDetailBottomTextNav2.REQUEST_PICK_FILE) {
            Uri uri = data.getData();
            FileEntity fileEntity = new FileEntity();
            bindDataWithUri(uri, fileEntity);
            if (fileEntity.getSize() > 1024 * 1024 * 20) {
                showToast("文件大小大于20m无法选择");
                return;
            }

            if (fileListView == null) {
                fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
            }
            fileListView.addData(fileEntity);
            showFliePopup();
            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
            updateOrInsertMyDraft();
        }
    }

    /**
     * A back press while the progress dialog shows only closes the dialog; the next one closes the
     * page.
     */
    @Override
    public void onBackPressed() {
        // 进度条终止
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            finishForumPublishActivity();
        }
    }


    /**
     * 真正关闭
     */

    private void finishForumPublishActivity() {
        // When this page is the only activity in its task, the main tab screen is started first so
        // closing the page leaves that screen behind.
        if (isTaskRoot() && AppActivityManager.getActivityCount() == 1) {
            //当前页面是任务中唯一的页面时，先打开主页
            Intent intent2 = new Intent(mContext, MainTabActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        }
        // Pages opened from JS tell the caller the post was cancelled, sending the stored tag and
        // callback name.
        if (pageParmer.forumPublishEnterFrom == 1) {
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent("" + pageParmer.tag, pageParmer.functionName));
        }
        // draftId is above 0 only while a draft row is held, so the tip appears only when there is
        // a draft to return to.
        if (draftId > 0) {
            AffairHelper.showTip("已保存至草稿箱", 0);
        }
        finish();
    }


    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.ll_center_title, R.id.tv_draft, R.id.tv_cancel, R.id.tv_forum_publish})
    public void onViewClicked(View view) {

        // Tapping the title opens forum selection, whose choice comes back as a ForumSelectEvent;
        // mode 7 ignores the tap, and mode 3 allows it only when the classify level is not 0.
        switch (view.getId()) {
            case R.id.ll_center_title:
                if (pageParmer.forumPublishEnterFrom != 7) {
                    if (pageParmer.forumPublishEnterFrom == 3) {
                        if (AppConfig.getInstance().getClassifyLevel() != 0) {
                            Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                            intent.putExtra("fid", publishForumPageData.target_fid);
                            intent.putExtra("has_classify", 0);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                        intent.putExtra("fid", publishForumPageData.target_fid);
                        intent.putExtra("has_classify", 0);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_draft:
                // Opens the draft list; the button is hidden in mode 3 by initView.
                startActivity(new Intent(this, MyDraftActivity.class));
                break;
            case R.id.tv_forum_publish:
                dealWithPublishForum();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * Checks run in order: fast double tap, missing config, forbidden forum, then the model's own
     * judgeIsPublishEnable(1); failing the last shows the model's unablePublishTip(0) text.
     */
    private void dealWithPublishForum() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }
        BaseLogger.getInstance().info("用户点击了帖子发布按钮");
        if (publishForumPageData.judgeIsPublishEnable(1)) {
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }
            // Anonymous posting with no paid tip shown and anonymity_free_can at 0 switches
            // anonymity off in the bottom nav and only shows the config's explanation; nothing is
            // published.
            if (!needPay && bottomNav.isAnonymity() && ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_free_can == 0) {
                String startTip = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_free_text;
                bottomNav.setFreeAnonymityFree();
                CustomOneBtnDialog customOneBtnDialog = new CustomOneBtnDialog(mContext);
                customOneBtnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customOneBtnDialog.dismiss();
                    }
                });
                customOneBtnDialog.setContent(startTip, "确定");
            } else {
                // The model is saved as a draft with last argument 1 before publishing, unlike the
                // 0 used by updateOrInsertMyDraft, and the returned id goes to startPublish; this
                // save runs in every mode, including 3 and 7.
                NewDraftEntity myDraftEntity = DraftHelper.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 1);
                int needPayBefore = 0;
                if (needPay) {
                    // show_range "3" reads the anonymity tips, any other value the publish tips; a
                    // *_need_pay of 1 makes needPayBefore 1, and a *_can of 0 blocks publishing
                    // with a dialog.
                    if (publishForumPageData.show_range.equals("3")) {
                        needPayBefore = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1 ? 1 : 0;
                        if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                            showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                            return;
                        }
                    } else {
                        needPayBefore = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1 ? 1 : 0;
                        if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                            showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                            return;
                        }
                    }
                }
                // Only a shown paid tip together with a need-pay flag of 1 takes the paid path,
                // which flags the task and keeps this page open; e.g. needPay true with
                // publish_need_pay 0 gives needPayBefore 0 and takes the plain path.
                if (needPay && needPayBefore != 0) {
                    backgroundPublishTask.setNeedPay(true);
                    backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                    backgroundPublishTask.startPublish(true, myDraftEntity.getDraftId(), publishForumPageData);
                } else {
                    backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                    backgroundPublishTask.startPublish(true, myDraftEntity.getDraftId(), publishForumPageData);
                    // The plain path starts the task, closes any open ForumPlateActivity, opens a
                    // new one for this fid and name, hands the model to FakeDataManager for
                    // display there, and finishes this page.
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    AppActivityManager.finishActivity(ForumPlateActivity.class);
                    intent.putExtra("fid", "" + publishForumPageData.target_fid);
                    intent.putExtra("FNAME", "" + publishForumPageData.forum_name);
                    FakeDataManager.getInstance().fakeData = publishForumPageData;
                    FakeDataManager.getInstance().publishEnter = 1;
                    FakeDataManager.getInstance().mSendStatus = 0;
                    FakeDataManager.getInstance().tid = 0;
                    hideSoftKeyboard();
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            showToast(publishForumPageData.unablePublishTip(0));
        }
    }

    //友情提示
    private void setTips() {
        // An empty tip hides the whole tip row and sets no click listeners.
        final String postTipes = AppConfig.getInstance().getPostTips();
        if (StringUtils.isEmpty(postTipes)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);

            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTipes);
            // Posting defers the line count until the text has been laid out; both branches clamp
            // to one line, and the arrow shows only when the full text needed more than one.
            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {
                    //在text设置完成后，在主线程中 通过getLineCount可以获得实际的行数
                    int lineCount = tvWarnMessage.getLineCount();
                    if (lineCount > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });

            // Both the row and the arrow call showTipDialog, which opens the full text only while
            // the arrow is visible, that is when the tip was cut to one line.
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTipes);
                }
            });

            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipDialog(postTipes);
                }
            });
        }
    }

    private void showDialog(String msg) {
        // Stored in mTipsDialog before show so the button's listener can dismiss this instance.
        mTipsDialog = new PostTipsDialog.Builder(mContext)
                .setLayout(R.layout.dialog_post_tips)
                .setCancelable(true)
                .setText(R.id.tv_content, msg)
                .setButton(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTipsDialog.dismiss();
                    }
                })
                .create();
        mTipsDialog.show();
    }


    private void showTipDialog(String message) {
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(message);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the keyboard listener and the bus registration made in initView and init.
        KeyboardUtil.hideKeyboard(this);
        KeyboardUtil.unregisterSoftInputListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Applies the chosen forum and resets show_range to "0", then fetches that forum's config;
     * success rebinds the UI, while a server or network failure puts the saved old forum, name,
     * range and types back through restoreForum, leaving the stored config unchanged.
     */
    public void onEvent(ForumSelectEvent event) {
        try {
            final int oldFid = publishForumPageData.target_fid;
            final String oldForumName = publishForumPageData.forum_name;
            final String oldShowRange = publishForumPageData.show_range;
            final com.qianfanyun.base.entity.forum.ThemeTypeEntity oldThemeType = publishForumPageData.themeTypeEntity;
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            //走接口 重新获取初始化配置
            publishForumPageData.show_range = "0";
            ApiClient.getInstance().createService(PublishApi.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(RxTransformers.mainThread())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ApiObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int retCode) {
                            restoreForum(oldFid, oldForumName, oldShowRange, oldThemeType);
                        }

                        @Override
                        public void onFail(Throwable throwable, int retCode) {
                            restoreForum(oldFid, oldForumName, oldShowRange, oldThemeType);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });


        } catch (Exception e) {
            // Exceptions thrown while applying the event are printed and the event is dropped.
            e.printStackTrace();
        }
    }

    /**
     * Puts back the four fields onEvent(ForumSelectEvent) changed and tells the user the switch
     * failed.
     */
    private void restoreForum(int fid, String forumName, String showRange,
                              com.qianfanyun.base.entity.forum.ThemeTypeEntity themeType) {
        publishForumPageData.target_fid = fid;
        publishForumPageData.forum_name = forumName;
        publishForumPageData.show_range = showRange;
        publishForumPageData.themeTypeEntity = themeType;
        showToast("版块切换失败，请重试");
    }

    /**
     * File events from other publish tasks are ignored; only this page's task id triggers a draft
     * save.
     */
    public void onEvent(FileEntity event) {
        //本页发帖任务的文件有变化
        if (event.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            //存个草稿箱
            updateOrInsertMyDraft();
        }
    }

    /**
     * 更新UI 数据
     */
    public void updataUi() {
        // The editor's top padding is 150 when a theme type row is shown and 85 when not.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            mEditor.setPadding(0, 150, 0, 0);
        } else {
            mEditor.setPadding(0, 85, 0, 0);
        }
        if (AppConfig.getInstance().getTitleMode() == 1) {
            //必填
            etTitle.setHint("请输入标题");
        } else {
            //可选
            etTitle.setHint("请输入标题(可不填)");
        }
        // The title is set before the watcher below is added, and on the first call isFirstLoad is
        // still true, so restoring the title does not save a draft.
        etTitle.setText(publishForumPageData.title);


        // Focusing the title asks the bottom nav to show its mask.
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                publishForumPageData.title = editable.toString();
                updateOrInsertMyDraft();
            }
        });


        // Marks the type whose id equals target_sid as selected; the adapter's callback stores the
        // newly chosen type id and saves a draft.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            List<TypesBean> list = publishForumPageData.themeTypeEntity.getTypes();
            //判断默认哪个是选中的
            for (TypesBean typesBean : list) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (publishForumPageData.themeTypeEntity.getTypes() != null && publishForumPageData.themeTypeEntity.getTypes().size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                    updateOrInsertMyDraft();
                }
            }));
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

        } else {
            line.setVisibility(View.GONE);
        }


        // The paid tip text comes from the anonymity tip when show_range is "3" and from the
        // publish tip otherwise; whether it ends up visible decides needPay on the next publish
        // tap.
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);

        } else {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }

        // Mode 7 hides the paid tip and shows no dropdown icon on the forum title, matching
        // onViewClicked ignoring title taps in that mode.
        if (pageParmer.forumPublishEnterFrom == 7) {
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            //按原图片大小显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }

        publishForumTitle.setText(publishForumPageData.forum_name);
        hideProgressDialog();
        // This save runs before isFirstLoad turns false, so on the first pass it returns early; on
        // later calls, such as after a forum switch, it saves.
        updateOrInsertMyDraft();
        isFirstLoad = false;
        // The top tip area is hidden only when both the paid tip and the friendly tip row are
        // gone.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }
        // Gives the bottom nav the refreshed config, since a forum switch replaces it in the
        // singleton.
        bottomNav.updateDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }

    public void updateOrInsertMyDraft() {

        // Modes 7 and 3 never save drafts, and nothing is saved before the first updataUi
        // finishes.
        if (pageParmer.forumPublishEnterFrom == 7
                || pageParmer.forumPublishEnterFrom == 3
                || isFirstLoad) {
            //通知编辑和tid编辑都不保存草稿箱
            return;
        }
        // The label reads "saving" at once, and the timer below turns it to "saved" one second
        // after the latest call, cancelling any earlier timer.
        tv_draft_state.setText("草稿保存中...");
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Flowable.just("").delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                tv_draft_state.setText("草稿已保存");
            }
        });
        // Saves the whole model as JSON under the current draftId and keeps the id returned, so
        // later saves follow the same draft.
        NewDraftEntity myDraftEntity = DraftHelper.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 0);

        Logger.debug("插入返回的resultId" + myDraftEntity.getDraftId());
        draftId = myDraftEntity.getDraftId();
        // A draft with empty title and empty item 0 content is deleted and draftId goes back to
        // -1, so the next save passes -1 again; e.g. clearing both fields removes the draft row.
        if (StringUtils.isEmpty(publishForumPageData.title) && StringUtils.isEmpty(publishForumPageData.items_data.get(0).content)) {
            DraftHelper.deleteDraft(myDraftEntity);//标题和内容都为空时删除草稿数据
            draftId = -1l;
        }
    }


    /**
     * Unlike hideProgressDialog this shows directly, so callers must be on the main thread, as
     * Android requires for dialogs.
     */
    public void showProgressDialog() {
        mProgressDialog.show();
    }


}
