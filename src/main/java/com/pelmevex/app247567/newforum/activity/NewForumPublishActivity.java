/*
 * Edits a forum post: it loads the page data and the per-forum publish config, shows them in a
 * RecyclerView with a title header, and saves the work as a draft when the user leaves. The static
 * navTo methods put a ForumPublishPageParmer into the intent, and init picks one of three loading
 * paths by its forumPublishEnterFrom code (2 for a draft, 3 for a tid, 4 for a fid). Each path
 * stores the config in the ForumPublishDataManager singleton, points forumItemEntities at the page
 * data's items_data, and calls updataUi, which builds the adapter the first time and refreshes it
 * after that. Every toolbar picker callback writes into publishForumPageData and then calls
 * updataUi again. Back and cancel both go through checkInputPublishContent, which offers to save a
 * draft before finishing.
 */
package com.pelmevex.app247567.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app247567.activity.My.SelectContactsActivity;
import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.pelmevex.app247567.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app247567.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app247567.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app247567.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app247567.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app247567.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app247567.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.RxTransformers;
import com.qianfanyun.base.retrofit.rx.HttpSubscriber;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import io.reactivex.Flowable;

import draft.DraftManager;

import io.reactivex.functions.Function;

import keyboard.SoftInputHelper;

import account.LoginManager;

import network.ApiClient;

import api.ForumService;

import callback.DataCallback;

import event.ForumSelectEvent;

import constants.AppConstants;

public class NewForumPublishActivity extends BaseActivity {

    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;

    private EditText et_title;
    private Custom2btnDialog dialog;
    private PublishForumPageData publishForumPageData;
    private ForumPublishAdapter adapter;
    private ForumPublishPageParmer pageParmer;
    private boolean isShowExpression = false;
    private   List<ForumItemEntity> forumItemEntities;
    /**
     * Starts at -1 and is only replaced when the page opens from a draft. insertIntoMyDraft passes
     * it to DraftManager.insert.
     */
    Long draftId = -1L;
    /**
     * The header views below are inflated in initHeardView, which runs only the first time
     * updataUi builds the adapter. Until then these fields are null.
     */
    private View heardView;
    private RecyclerView typeRecycleView;
    TypesBeanAdapter typesBeanAdapter;
    private View line;
    private TextView zhifu_tip_message;
    private RelativeLayout topTip;

    private boolean isWebviewPublishForum = false;//是否是webview中跳转过来的发布
    private boolean finishActiityByPublishBtn = false;//是否是点击发布按钮，关闭的当前activity
    private boolean isGoToMain = false;

    /**
     * Opens the editor to reopen a saved draft (enter code 2). init later parses the draft's
     * publish JSON back into page data. Nothing opens if the limiter's checkLimit(0) returns true.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity newDraftEntity) {
        if (FaceAuthLimitUtil.limiter.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.forumPublishEnterFrom = 2;
        forumPublishPageParmer.myDraftEntity = newDraftEntity;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    /**
     * Opens the editor for a tid (enter code 3). init fetches the page data from the server by
     * this id before it loads the forum config.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.limiter.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.forumId = tid;
        forumPublishPageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    /**
     * Opens the editor for a fid (enter code 4). init builds empty page data locally and only
     * fetches the config for this forum.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.limiter.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.fid = fid;
        forumPublishPageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    /**
     * The intent must carry a "pageParmer" extra, and each navTo method supplies one. If the enter
     * code is not 2, 3 or 4, no branch runs and the loading view stays up.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        // The two requests run in sequence. flatMap stores the fetched page data before it asks
        // for the config by that data's target_fid, so onSuccess can read both through the static
        // accessors.
        if (3 == pageParmer.forumPublishEnterFrom) {//按tid进入
            ApiClient.getInstance().create(ForumService.class).getForumPublishPage(0, pageParmer.forumId)
                    .compose(RxTransformers.handleResult()).flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                @Override
                public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                    setPublishForumPageData(NewForumPublishActivity.this, publishForumPageData);
                    Logger.debug("currentthread" + Thread.currentThread());
                    return ApiClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1)
                            .compose(RxTransformers.handleResult());
                }
            }).compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    // Either failure leaves the loading view in its failed state, and updataUi is
                    // never called.
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // The three branches share the same success steps. They cache the config for
                    // updataUi's show_range lookup, bind the item list the adapter will display,
                    // take the forum name and type tags from the config, and then render.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onAfter() {
                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {// 按fid进入，需要手动创建页面数据
            // There is no server page data here, so the editor is seeded with a single type-7 item
            // that has an empty attachment list. insertIntoMyDraft and checkInputPublishContent
            // look for exactly this item type. The add call requires items_data to be non-null on
            // a fresh PublishForumPageData.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            ApiClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(RxSchedulers.applySchedulers()).compose(RxTransformers.handleResult()).subscribe(new HttpSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onAfter() {
                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            //从草稿进入
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // Keeps the draft id so that saving again passes the same id to DraftManager.insert.
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(RxSchedulers.applySchedulers()).compose(RxTransformers.handleResult()).subscribe(new HttpSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onAfter() {
                }
            });
        }
    }

    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        // Each emoji picked in the panel goes to the adapter, which exists only after updataUi has
        // run once.
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                Logger.debug("" + emojicon.getEmojiStr());
                getAdapter(NewForumPublishActivity.this).addEmojicon(emojicon);
            }
        });
        SoftInputHelper.register(this, new SoftInputHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int result) {
                // A positive result from the soft input listener hides the emoji panel, so the
                // panel and the keyboard are not shown together. initView registers this listener
                // and finishForumPublishActivity unregisters it.
                if (result > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    private View initHeardView() {
        // The header is inflated with a null parent and attached to the adapter as its header
        // view. It holds the title box, the paid-range tip, the type-tag list and its divider
        // line.
        heardView = LayoutInflater.from(NewForumPublishActivity.this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied straight into the page data, so drafts, previews and type
                // changes always see the current title.
                getPublishForumPageData(NewForumPublishActivity.this).title = s.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        return heardView;
    }

    /**
     * Static setters and getters that take the activity. The anonymous callbacks use them to read
     * and write the fields as they are when the callback runs.
     */
    public static void setPublishForumPageData(NewForumPublishActivity newForumPublishActivity,PublishForumPageData publishForumPageData) {
        newForumPublishActivity.publishForumPageData = publishForumPageData;
    }
    public static void setForumItemEntities(NewForumPublishActivity newForumPublishActivity,List list) {
        newForumPublishActivity.forumItemEntities = list;
    }

    /**
     * 返回时若已输入内容则提示保存草稿
     */
    private void checkInputPublishContent() {
        try {
            boolean isInputContent = false;//是否已输入内容
            // Only type-7 items are checked. A non-empty content on any of them counts as input
            // and triggers the save-draft prompt. Without such content the page closes with no
            // prompt.
            for (ForumItemEntity itemEntity : publishForumPageData.items_data) {
                if (itemEntity.getItemType() == 7) {//文本内容不为空即弹框提示
                    if (!StringUtils.isEmpty(itemEntity.content)) {
                        isInputContent = true;
                    }
                    if (itemEntity.getItemType() != 7) {
                        isInputContent = true;
                    }
                }
            }
            if (isInputContent) {//弹框提示
                dialog = new Custom2btnDialog(mContext);
                dialog.setContent(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                // Confirm: when the page came from a draft, the old draft is deleted first, and
                // then the current data is saved as a draft before the page closes.
                dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getPageParmer(NewForumPublishActivity.this).forumPublishEnterFrom == 2) {
                            DraftManager.delete(getPageParmer(NewForumPublishActivity.this).myDraftEntity.getDraftId());  //删除之前的草稿
                        }
                        saveToDraft(NewForumPublishActivity.this);
                        finishPublish(NewForumPublishActivity.this);
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                // Cancel: the page closes without saving. A draft the page was opened from is
                // still deleted.
                dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getPageParmer(NewForumPublishActivity.this).forumPublishEnterFrom == 2) {
                            DraftManager.delete(getPageParmer(NewForumPublishActivity.this).myDraftEntity.getDraftId());  //删除之前的草稿
                        }
                        finishPublish(NewForumPublishActivity.this);

                    }
                });
                dialog.show();
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            // If anything in the check throws, the activity is closed directly. This skips the
            // dialog dismissal and the keyboard unregistering done in finishForumPublishActivity.
            finish();
        }
    }

    public static void finishPublish(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.finishForumPublishActivity();
    }

    public static void saveToDraft(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.insertIntoMyDraft();
    }


    /**
     * super is not called, so the back key only closes the page through the paths in
     * checkInputPublishContent.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    private void finishForumPublishActivity() {
        // The dialog is dismissed first so that its window is not left attached to a finishing
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        //是否跳转至首页
        if (isGoToMain && AppActivityManager.getStatus() == 1) {
            // NEW_TASK is added because the intent starts MainTabActivity from this page's context
            // when isGoToMain is set and the app manager reports status 1.
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        SoftInputHelper.unregister(NewForumPublishActivity.this);//取消键盘监听
        finish();
    }

    private void insertIntoMyDraft() {
        String contentText = "";
        String mediaUrl = "";
        int content_type = 0;
        // The draft's preview text comes from the first type-7 item only, and the loop breaks
        // there. Its first attachment supplies the media type and URL. Without such an item the
        // text and URL stay empty and the type stays 0.
        for (ForumItemEntity itemEntity : publishForumPageData.items_data) {
            if (itemEntity.getItemType() == 7) {
                contentText = itemEntity.contentWithOutHtml;
                if (itemEntity.attaches.size() > 0) {
                    content_type = itemEntity.attaches.get(0).getType();
                    mediaUrl = itemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        // The whole page data is serialized to JSON for the draft record. The draft branch of init
        // parses this same JSON back into PublishForumPageData.
        long resultId = DraftManager.insert(draftId, publishForumPageData.target_id, String.valueOf(LoginManager.getInstance().getUid()), publishForumPageData.title,
                contentText, 0, publishForumPageData.target_fid + "", publishForumPageData.forum_name, content_type, mediaUrl,
                JSON.toJSONString(publishForumPageData), 2);
        Logger.debug("插入返回的resultId"+resultId);
    }

    public  static  ForumPublishPageParmer getPageParmer(NewForumPublishActivity newForumPublishActivity){
        return newForumPublishActivity.pageParmer;
    }

    public static ForumPublishAdapter getAdapter(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.adapter;
    }

    public static PublishForumPageData getPublishForumPageData(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.publishForumPageData;
    }

    @OnClick({R.id.iv_emoje, R.id.iv_at, R.id.iv_fengmian, R.id.iv_zaiyao,
            R.id.iv_yingyue, R.id.iv_huati, R.id.tv_cancel, R.id.tv_choose_address
            , R.id.tv_choose_watch_limit, R.id.tv_forum_preview, R.id.publish_forum_title,R.id.iv_delete_address, R.id.iv_dashang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_forum_title:
                Intent intent1 = new Intent(mContext, ForumPublishSelectActivity.class);
                // Opens the forum picker for the current target forum. The chosen forum comes back
                // as a ForumSelectEvent on the bus, and onEvent handles it.
                intent1.putExtra("fid", publishForumPageData.target_fid);
                intent1.putExtra("has_classify", 0);
                startActivity(intent1);
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {//选择话题
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        getAdapter(NewForumPublishActivity.this).addTopic(infoFlowTopicEntity);
                    }
                });
                break;
            case R.id.iv_at:
                hideKeyboard();
                // The shared contact selection in AppConfig is cleared first, so contacts picked
                // for an earlier mention are not preselected. Each returned contact becomes an @
                // mention in the adapter, and a null list is ignored.
                AppConfig.selectedContactList.clear();
                AppConfig.selectedContactCache.clear();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> contactsDetailEntityList) {
                        if (contactsDetailEntityList == null) {
                            return;
                        }
                        for (ContactsDetailEntity entity : contactsDetailEntityList) {
                            if (getAdapter(NewForumPublishActivity.this) != null) {
                                getAdapter(NewForumPublishActivity.this).addAtPerson(entity);
                            }

                        }
                    }
                });
                break;
            case R.id.iv_yingyue:
                // The picker is told whether a song is already set, based on a non-empty music
                // URL. updataUi then switches the music icon to its selected image.
                boolean haveMusic = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, haveMusic, publishForumPageData.music, Position.FORUM, (music -> {
                    publishForumPageData.music.url = music.getFileUrl();
                    updataUi();
                }));
                break;
            case R.id.iv_zaiyao://摘要
                // The current summary is passed to the summary screen. An empty summary counts as
                // having none, and updataUi shows the normal icon for it.
                boolean haveSummary = !StringUtils.isEmpty(publishForumPageData.summary);
                SummaryActivity.Instance.navToActivity(mContext, haveSummary, publishForumPageData.summary, (s) -> {
                    publishForumPageData.summary = s;
                    updataUi();
                });
                break;
            case R.id.iv_fengmian://封面
                // The cover can be picked from every attachment across all items. The callback
                // stores the chosen list and the show_type position, and updataUi shows the
                // selected cover icon for any show_type other than -1.
                List<CommonAttachEntity> attaches = new ArrayList<>();
                for (ForumItemEntity entity : forumItemEntities) {
                    if (entity.attaches != null && entity.attaches.size() != 0) {
                        attaches.addAll(entity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(mContext, attaches, this.publishForumPageData.title,(list,position)->{
                    this.publishForumPageData.attaches = list;
                    this.publishForumPageData.show_type = position;
                    updataUi();
                });
                break;
            case R.id.iv_emoje://表情
                // Tapping toggles the emoji panel. The keyboard is hidden only when the panel is
                // being shown.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_choose_address://选择位置
                MapPickerLauncher.pickLocation(this, publishForumPageData.latitude, publishForumPageData.longitude, AppConstants.MapConfig.PickerType.POI, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddressResultData) {
                        getPublishForumPageData(NewForumPublishActivity.this).latitude = mapAddressResultData.latitude;
                        getPublishForumPageData(NewForumPublishActivity.this).longitude = mapAddressResultData.lontitude;
                        tv_choose_address.setText(mapAddressResultData.poi_name);
                        // A POI name equal to the placeholder label counts as no address. The
                        // stored address is cleared and the delete icon is hidden, while the
                        // picked coordinates are still kept.
                        if ("显示位置".equals(mapAddressResultData.poi_name)) {
                            getPublishForumPageData(NewForumPublishActivity.this).address="";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            getPublishForumPageData(NewForumPublishActivity.this).address = mapAddressResultData.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        Logger.error("latitude:======" + getPublishForumPageData(NewForumPublishActivity.this).latitude, "lontitude:======" + getPublishForumPageData(NewForumPublishActivity.this).longitude + "address" + getPublishForumPageData(NewForumPublishActivity.this).address);
                    }
                });

                break;
            case R.id.iv_delete_address:
                // Clears the address and both coordinates to empty strings and restores the
                // placeholder label that updataUi also uses for an empty address.
                publishForumPageData.address="";
                publishForumPageData.latitude="";
                publishForumPageData.longitude="";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit://谁可以看
                // The selected range is stored and its label is updated. updataUi then shows the
                // paid tip if the new range is "3".
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range,(show_range)->{
                    publishForumPageData.show_range=show_range ;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_forum_preview:
                // The preview opens only when the page data reports it can be published for mode
                // 2. Otherwise the page data's own reason for mode 2 is shown as a toast.
                if(publishForumPageData.judgeIsPublishEnable(2)){
                    ForumPreviewActivity.navToActivity(mContext,publishForumPageData);
                }else{
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters from the bus that init registered with, so ForumSelectEvent is not delivered
        // to a destroyed page.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        // The adapter, header and touch callback are built only once, over the forumItemEntities
        // list as it is at that moment. Later calls just notify the adapter. The touch callback
        // gets the same list the adapter shows, so changes made through it reach the displayed
        // items.
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            PostItemTouchCallback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Range "3" shows the tip line in the header. The loop then walks the cached config's
        // ranges and reads the anonymous setting for a type-"3" range that has a non-empty
        // need_cash.
        if (publishForumPageData.show_range.equals("3")){//当谁可以看处于付费模式时才显示文字
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3") && !StringUtils.isEmpty(showRangeBean.need_cash)) {
                    ConfigHelper.getAnonymous(mContext);
                }
            }
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());//根据watch_Limit去获取
        //封面设置
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        // Setting the text runs the title watcher, which writes the same value back into the page
        // data.
        et_title.setText(publishForumPageData.title);
        // 选题标签显示
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {//主题分类的点击
                @Override
                public void getData(Integer s) {
                    publishForumPageData.target_sid = s;
                }
            }));
        } else {
            line.setVisibility(View.GONE);
        }
        // 标题输入框提示文字
        if (AppConfig.getInstance().getTitleHintMode() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    public static void refreshUi(NewForumPublishActivity newForumPublishActivity){
        newForumPublishActivity.updataUi();
    }

    /**
     * Moves the post to the forum that was picked. It resets the visible range to "0" and then
     * reloads that forum's config and type tags. A request failure is ignored, so the new fid and
     * name stay while the older config remains cached.
     */
    public void onEvent(ForumSelectEvent forumSelectEvent) {
        try {
            // This parse runs first, so a non-numeric fid throws before any field changes. The
            // exception is only printed and the page keeps its current forum.
            publishForumPageData.target_fid=Integer.valueOf(forumSelectEvent.getFid());
            publishForumPageData.forum_name=forumSelectEvent.getForumName();
            publishForumPageData.themeTypeEntity=forumSelectEvent.getThemeTypeEntity();
            publishForumPageData.show_range="0";
            ApiClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid,0,1)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxTransformers.handleResult()).subscribe(new HttpSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {

                }

                @Override
                public void onOtherRet(BaseEntity entity, int code) {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name=publishInitConfig.forum_name;
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onAfter() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAppTheme() {

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        // The RecyclerView's window token is used because the focused input may be any item or the
        // header title, and all of them share that window.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }
}
