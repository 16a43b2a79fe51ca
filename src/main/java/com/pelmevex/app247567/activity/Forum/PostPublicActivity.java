/*
 * Lets a signed-in user write a reply to a forum thread as a list of text-and-media items, upload
 * any attached media, and send the reply. init reads the reply target from the Intent, builds the
 * item list with one starting item and starts a location request. Picked media come back through
 * onActivityResult or ReplyEvent, and applySelectedImages rebuilds one item's media from the
 * application-wide selection list. On submit, each item's trailing "add" placeholder is removed
 * and the media are counted; with media, an upload service is started and publishPost runs once
 * that many keys have arrived as "qiniu_image_key" events, otherwise it runs at once. Video
 * compression runs on a worker thread and reports back through messageHandler, and the selection
 * and preview lists are static collections on MyApplication shared with other screens.
 */
package com.pelmevex.app247567.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.network.RequestClient;
import com.pelmevex.app247567.activity.Forum.adapter.ContentAdapter;
import com.pelmevex.app247567.activity.Forum.adapter.EmojiPagerAdapter;
import com.pelmevex.app247567.activity.LoginActivity;
import config.AppPaths;
import com.pelmevex.app247567.http.HttpCallback;
import com.qianfanyun.base.base.BaseActivity;
import event.RefreshEvent;
import com.pelmevex.app247567.event.forum.EmojiSelectEvent;
import com.pelmevex.app247567.event.forum.ReplyEvent;
import com.pelmevex.app247567.event.chat.MentionEvent;
import event.PublishSuccessEvent;
import com.pelmevex.app247567.entity.BaiduEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app247567.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app247567.service.UpLoadService;
import com.pelmevex.app247567.util.InsertUtil;
import com.pelmevex.app247567.util.LogUtil;
import com.pelmevex.app247567.util.MentionParser;
import com.pelmevex.app247567.util.StringUtil;
import com.pelmevex.app247567.util.UserManager;
import com.pelmevex.app247567.util.AssetUtil;
import com.pelmevex.app247567.util.LocationHelper;
import com.pelmevex.app247567.util.AppSettings;
import com.qianfanyun.base.util.DeviceUtil;
import com.pelmevex.app247567.util.FileUtil;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.pelmevex.app247567.wedgit.MyScrollView;
import com.pelmevex.app247567.wedgit.PasteEditText;
import dialog.ConfirmDialog;
import com.pelmevex.app247567.wedgit.KeyboardHelper;
import com.baidu.location.LocationClient;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.ffmpeg.android.FfmpegController;
import org.ffmpeg.android.ShellUtils;

/**
 * Activity用于发表评论，图文框架，点击添加按钮一图文形式添加内容，并支付从相册，拍照选择图片等操作
 */
public class PostPublicActivity extends BaseActivity implements KeyboardHelper.KeyboardListener {

    //region 常量
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * With 520 and the literal 519, these request codes are all handled the same way in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 522;
    public static final int REQUEST_CODE_TAKE_PHOTO = 523;
    /**
     * The what values messageHandler dispatches on: 100 starts compressing a video, 101 puts the
     * compressed file into its item, and 103 refreshes the images of the item in arg1.
     */
    public static final int MSG_COMPRESS_ING = 100;
    public static final int MSG_COMPRESS_SUCCESS = 101;
    public static final int MSG_HIDE_KEYBROAD = 102;
    public static final int MSG_REFRESH_IMAG = 103;
    /**
     * Intent extra keys read in init; forumId is read with the literal "fid", which equals F_ID.
     */
    public static final String F_ID = "fid";
    public static final String T_ID = "t_id";
    public static final String P_ID = "p_id";
    public static final String R_ID = "r_Id";
    public static final String R_NAME = "r_Name";
    public static final String R_HINT_NAME = "r_hint_Name";
    /**
     * The value under this key fills replyId, which is sent to the server and compared with
     * replyToId in init.
     */
    public static final String TOUCH_ID = "replyId";
    public static final String F_TITLE = "threadtitle";

    // endregion

    //region 视图
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_publish)
    LinearLayout activity_publish;
    @BindView(R.id.tv_add_image_text)
    TextView tv_add_image_text;
    @BindView(R.id.imgFace)
    ImageView imgFace;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.img_at)
    ImageView img_at;
    @BindView(R.id.emoji_viewpager)
    ViewPager emoji_viewpager;
    @BindView(R.id.linFace)
    LinearLayout linFace;
    @BindView(R.id.rv_add_content)
    CustomRecyclerView rv_add_content;
    @BindView(R.id.rl_finish)
    Button rl_finish;
    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.sv_root)
    MyScrollView sv_root;
    // endregion

    //region  变量
    private String hintName;// 回复对象的名称
    private String forumId;// 论坛ID
    private String threadId = "";// 帖子ID
    private String postId = "";// 帖子postId
    private String replyId = "";// 点击跳转到这，带过来的一个ID
    private String replyToId = "";// 回复的人的 用户ID
    private String replyToName = "";// 回复对象的名称
    private String extraText = "";
    private String threadTitle = "";// 发表帖子的标题
    /**
     * Set as soon as a submit passes validation and is never reset, so from then on finish()
     * closes without asking.
     */
    private boolean publishRequested = false;// 是否请求了发送，标记用户点击了发布
    /**
     * Filled by setVideoSize or computeVideoSize; applySelectedImages copies them onto .mp4
     * entries, and the compressor uses them as the target size.
     */
    private int videoWidth = 0; // 视频宽
    private int videoHeight = 0;// 视频高
    /**
     * Only 1 and 2 are assigned here: 1 when the height is at least the width, otherwise 2.
     */
    private int orientation = 1;// 横竖屏 默认竖屏
    /**
     * Index of the item whose video is being compressed, taken from the MSG_COMPRESS_ING bundle;
     * -1 makes MSG_COMPRESS_SUCCESS change nothing.
     */
    private int addPosition = -1;// 添加的图片下标
    /**
     * Taken from the IS_DELETE bundle entry; when true, the source video is deleted after
     * compression completes.
     */
    private boolean isDelete = false;//是否删除源文件
    /**
     * Always holds at least the first item created in setupContentList, and that item's text is
     * the one submit requires; the same list instance is handed to ContentAdapter.
     */
    private ArrayList<AddImgTextEntity> imgTextList; // 应用以 图文形式添加内容的集合
    private ContentAdapter contentAdapter;  // 用 图文形式添加内容的适配器
    private LocationHelper locationHelper;// 百度定位的工具类
    private LocationClient locationClient;
    private KeyboardHelper keyboardHelper; // 键盘的工具类
    /**
     * Shared by the worker thread that names the output file and the handler that matches it back
     * to the item, so a newer compression replaces the value used for matching.
     */
    private String compressSuffix;// 视频压缩重命名后缀
    /**
     * Set by "type_focus" and "TYPE_FIRST_ITEM" events; emoji input, @ insertion and showKeyboard
     * act on it and are skipped while it is null.
     */
    private PasteEditText currentEditText; // 记录正在编辑的EditView
    private int currentPosition;// 记录正在编辑的View的位置
    /**
     * Total media count across all items once placeholders are removed; publishing starts when
     * uploadedKeys reaches exactly this size.
     */
    private int imageCount;// 标记需要上传的图片数
    private String forumJson; // 封贴內容 json字符串
    private List<ForumQiNiuKeyEntity> uploadedKeys = new ArrayList<>();// 接受经上传成功后已经发过来的七牛云key集合
    private EmojiPagerAdapter emojiAdapter;// 表情Adapter
    private Snackbar processingBar;
    /**
     * Remain null unless the location callback accepts a fix; null values are sent to the upload
     * service as null and to the server as the text "null".
     */
    private Double latitude;
    private Double longitude;
    private LinearLayoutManager layoutManager;
    private RequestClient<ResultPublishForumEntity> publishClient = new RequestClient<>();
    private ConfirmDialog confirmDialog; // 退出确认弹框
    private ProgressDialog progressDialog;
    //endregion

    // region Activity生命周期方法
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_public);
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(this.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Registers the onEvent methods below on the application bus; onDestroy unregisters them.
        MyApplication.getBus().register(this);
        // A duration of Integer.MAX_VALUE keeps the bar up until the compression handlers dismiss
        // it.
        processingBar = Snackbar.make(activity_publish, "视频正在处理...", Integer.MAX_VALUE);

        // Each extra is read in its own try because getExtras() returns null when the Intent has
        // no extras, so any missing field falls back to its default instead of aborting init.
        try {
            threadId = this.getIntent().getExtras().getString(T_ID, "");
        } catch (Exception e) {
            threadId = "";
        }
        try {
            postId = this.getIntent().getExtras().getString(P_ID, "");
        } catch (Exception e) {
            postId = "";
        }

        try {
            replyToId = this.getIntent().getExtras().getString(R_ID, "");
        } catch (Exception e) {
            replyToId = "";
        }
        try {
            replyToName = this.getIntent().getExtras().getString(R_NAME, "");
        } catch (Exception e) {
            replyToName = "";
        }

        try {
            replyId = this.getIntent().getExtras().getString(TOUCH_ID, "");
        } catch (Exception ex) {
            replyId = "";
        }

        try {
            threadTitle = this.getIntent().getExtras().getString(F_TITLE, "");
        } catch (Exception e) {
            threadTitle = "";
        }

        // The "回复" fallback applies only when there is no extras Bundle at all; a Bundle without
        // this key gives an empty string.
        try {
            hintName = this.getIntent().getExtras().getString(R_HINT_NAME, "");
        } catch (Exception e) {
            hintName = "回复";
        }

        // 回复的用户ID与回复ID相同时传 0
        if (replyToId.equals(replyId)) {
            replyToId = "0";
        }
        locationHelper = new LocationHelper();
        locationClient = new LocationClient(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Read without a fallback, so forumId is null when the extra is absent and is sent that
        // way.
        forumId = getIntent().getStringExtra("fid");
        emojiAdapter = new EmojiPagerAdapter(getSupportFragmentManager());
        // 为了使Activity的加载直接从Top顶部开始
        try {
            sv_root.smoothScrollTo(0, 0);
        } catch (Exception e) {

        }
        // The activity is its own keyboard listener, so onKeyboardShown can scroll the focused
        // item above the keyboard.
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.setKeyboardListener(this);
        // Must run after hintName is read, because setupContentList gives the first item that
        // hint.
        setupViews();
        startLocation();
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onKeyboardShown(int height) {
        // All exceptions are swallowed, so a failed scroll never disturbs typing.
        try {
            int begin = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            // With a single item nothing scrolls; otherwise a focused last visible item is
            // scrolled up by the keyboard height, and an item exactly in the middle of the visible
            // range gets an extra 180 px, e.g. first 0 and last 4 make item 2 the middle.
            if (imgTextList.size() != 1) {
                if (layoutManager.findLastVisibleItemPosition() == currentPosition) {
                    sv_root.smoothScrollBy(0, height);
                }
                if ((begin + end) % 2 == 0) {
                    if (currentPosition == (begin + end) / 2) {
                        sv_root.smoothScrollBy(0, 180);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onKeyboardClosed() {

    }

    // endregion

    private void setupViews() {
        confirmDialog = new ConfirmDialog(mContext);
        setupFaceButton();
        setupContentList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The indicator is attached after the adapter so it can read the page count.
        emoji_viewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emoji_viewpager);
    }

    private void setupFaceButton() {
        linFace.setVisibility(View.GONE);
        // Toggles the emoji panel and tints the icon to match, and hides the soft keyboard either
        // way so the two never cover the screen together.
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
            }
        });
    }

    /**
     * inject butterKnife events
     */
    @OnClick({R.id.tv_add_image_text, R.id.img_photo, R.id.rl_finish, R.id.tv_forum_publish, R.id.img_at})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons append an empty item; the cap of 9 counts every item, including the
            // first.
            case R.id.tv_add_image_text:
            case R.id.img_photo:// 选择
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                if (imgTextList.size() >= 9) {
                    Toast.makeText(this, "最多只能添加9个图文", Toast.LENGTH_LONG).show();
                } else {
                    AddImgTextEntity itemImg = new AddImgTextEntity();
                    contentAdapter.addItem(itemImg);
                    // The scroll is posted so it runs on a later pass of the message loop, after
                    // the new item has been added to the list.
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sv_root.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                hideKeyboard();
                break;
            case R.id.img_at:// 友录选择
                if (currentEditText != null) {
                    // The item index is passed as a string; onEvent(MentionEvent) parses a string
                    // position back into the index of the item to fill.
                    InsertUtil.insertAt(PostPublicActivity.this.mContext, currentPosition + "", currentEditText.getSelectionStart());
                }
                break;
            case R.id.rl_finish:
                // Goes through the overridden finish(), so the exit confirmation still applies.
                finish();
                break;
            case R.id.tv_forum_publish:// 发布帖子
                hideKeyboard();
                submitPublish();
                break;
        }
    }

    /**
     * 获取选取的图片
     *
     * @param requestCode 请求Code 标记是什么请求得到的数据，有利于区分数据的回传
     * @param resultCode  标记是否正常回传
     * @param data        传回的Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode.
        switch (requestCode) {
            case REQUEST_CODE_ADD_PHOTO:
            case REQUEST_CODE_PHOTO:
            case REQUEST_CODE_TAKE_PHOTO:
            case 519:
                // 标记来自那一条内容的
                if (data != null) {
                    // A missing BACK_POSITION yields -1, and applySelectedImages then does
                    // nothing.
                    int position = data.getIntExtra("BACK_POSITION", -1);
                    orientation = data.getIntExtra("orientation", 1);
                    applySelectedImages(position);
                }
                break;
        }
    }

    /**
     * Rebuilds the media of the item at position from MyApplication's selected-path list, then
     * rebuilds the flat preview list of every item's media.
     */
    private void applySelectedImages(int position) {
        if (position != -1) {
            // 已选满时移除末尾的添加按钮
            int maxImageCount = AppSettings.getInstance().getMaxSelectImageCount();
            // While the item has room the adapter keeps an "add" entry last in its list; a full
            // selection takes it out.
            if (MyApplication.getmSeletedImg().size() == maxImageCount) {
                List<ForumQiNiuKeyEntity> oldDatas = imgTextList.get(position).getImagePath();
                ForumQiNiuKeyEntity value = oldDatas.get(oldDatas.size() - 1);
                if (value.getUrl().equals("add")) {
                    oldDatas.remove(value);
                }
            }
            List<ForumQiNiuKeyEntity> listEntity = new ArrayList<>();
            // Each path becomes one entity: a path ending in ".mp4" becomes type 1 with the
            // current videoWidth and videoHeight, and anything else becomes type 0, e.g.
            // ".../a.mp4" gives type 1 and ".../a.jpg" gives type 0.
            for (int i = 0; i < MyApplication.getmSeletedImg().size(); i++) {
                ForumQiNiuKeyEntity imageValue = new ForumQiNiuKeyEntity();
                String path = MyApplication.getmSeletedImg().get(i);
                if (path.endsWith(".mp4")) {
                    imageValue.setWidth(videoWidth);
                    imageValue.setHeight(videoHeight);
                    imageValue.setType(1);
                } else {
                    imageValue.setType(0);
                }
                imageValue.setUrl(path);
                listEntity.add(imageValue);
            }
            // The item's previous media list is replaced as a whole, so entries outside the
            // current selection are dropped.
            imgTextList.get(position).setImagePath(listEntity);
            // The adapter refresh goes through messageHandler as MSG_REFRESH_IMAG with the item
            // index in arg1.
            Message message = new Message();
            message.what = MSG_REFRESH_IMAG;
            message.arg1 = position;
            messageHandler.sendMessage(message);
            //添加完图片预览的Item进行数据的重组
            MyApplication.getAllImageList().clear();
            for (int j = 0; j < imgTextList.size(); j++) {
                List<ForumQiNiuKeyEntity> imgValue = imgTextList.get(j).getImagePath();
                for (int k = 0; k < imgValue.size(); k++) {
                    if (!imgValue.get(k).getUrl().equals("add")) {
                        MyApplication.getAllImageList().add(imgValue.get(k).getUrl());
                    }
                }
            }
        }
    }

    /**
     * One event class carries several kinds of notification, and the string type decides which
     * branch runs.
     */
    public void onEvent(EmojiSelectEvent event) {
        if ("qiniu_image_key".equals(event.getType())) {
            ForumQiNiuKeyEntity forumQiNiuKeyEntity = event.getQiNiuKeyEntity();
            uploadedKeys.add(forumQiNiuKeyEntity);
            // Publishing starts only when the number of received keys equals imageCount exactly.
            // imageCount and uploadedKeys are both reset at the start of every submit.
            if (uploadedKeys.size() == imageCount) {
                publishPost();
            }
        } else if ("type_hide_emoji".equals(event.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));

        } else if ("type_emoji".equals(event.getType())) {
            if (currentEditText != null) {
                // The last cell of an emoji page acts as backspace: with 21 entries, position 20
                // deletes and positions 0 to 19 insert the tapped emoji.
                if (event.getPosition() + 1 != event.getEmojiList().size()) {
                    com.pelmevex.app247567.emoji.util.EmojiUtil.insertEmoji(currentEditText,
                            (com.pelmevex.app247567.emoji.entity.EmojiItem) event.getGridView().getAdapter()
                                    .getItem(event.getPosition()));
                } else {
                    com.pelmevex.app247567.emoji.util.EmojiUtil.deleteEmoji(currentEditText);
                }
            }

        } else if ("type_focus".equals(event.getType())) {
            // Gaining focus hides an open emoji panel, and in every case the focused editor and
            // its index become the targets for emoji and @ input.
            if (event.isHasFocus() && linFace.getVisibility() == View.VISIBLE) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            currentPosition = event.getPosition();
            currentEditText = (PasteEditText) event.getEditText();
        } else if ("comment_image_fail".equals(event.getType())) {
            // An upload failure only shows a message and closes the progress dialog;
            // publishRequested stays true.
            Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else if ("TYPE_FIRST_ITEM".equals(event.getType())) {
            currentEditText = (PasteEditText) event.getEditText();
            currentPosition = 0;
        }
    }

    /**
     * A single shared runnable, posted with a 300 ms delay after a mention is inserted or a
     * RefreshEvent arrives.
     */
    private Runnable mShowImeRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };

    /**
     * show keyboard
     */
    private void showKeyboard() {
        try {
            if (currentEditText != null) {
                currentEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED asks for the keyboard even when the system would not show it by
                // default; the emoji panel is closed alongside it.
                imm.showSoftInput(currentEditText, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hide keyboard
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies a usable token; the toolbar is always bound.
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    /**
     * 封贴接口
     */
    private void submitPublish() {
        // Without a login the user is sent to LoginActivity and no state changes.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(PostPublicActivity.this, "请先登录...", Toast.LENGTH_SHORT).show();
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // Only the first item's text is required; later items and attachments may be empty.
            if (StringUtil.isEmpty(imgTextList.get(0).getInputContent())) {
                Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Set before any upload starts, so finish() stops asking for confirmation even if the
            // upload later fails.
            publishRequested = true;
            // Both counters are reset so keys from an earlier attempt cannot complete this one.
            imageCount = 0;
            uploadedKeys.clear();

            /*静态集合先清空*/
            MyApplication.getForumPTList().clear();
            try {
                // Strips each item's trailing "add" placeholder in place and sums the remaining
                // media, e.g. items [a.jpg, add] and [b.mp4] give imageCount 2.
                for (int i = 0; i < imgTextList.size(); i++) {
                    List<ForumQiNiuKeyEntity> imgValue = imgTextList.get(i).getImagePath();
                    if (imgValue.size() >= 1) {
                        ForumQiNiuKeyEntity value = imgValue.get(imgValue.size() - 1);
                        if (value.getUrl().equals("add")) {
                            imgValue.remove(value);
                        }
                    }
                    imageCount += imgValue.size();
                }
                MyApplication.getForumPTList().addAll(imgTextList);
                forumJson = JSON.toJSONString(MyApplication.getForumPTList());
                // The non-cancelable dialog stays up until a failure event or the request callback
                // dismisses it.
                progressDialog.show();
                // With media, UpLoadService is started with type 11 and the coordinates, and
                // publishPost waits for the keys; with none it runs now with an empty
                // uploadedKeys.
                if (imageCount > 0) {
                    Intent intent = new Intent(mContext, UpLoadService.class);
                    intent.putExtra("type", 11);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startService(intent);
                } else {
                    publishPost();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * 发布封贴
     */
    private void publishPost() {
        // 复制每一项的文字与@内容
        List<AddImgTextEntity> uimageList = new ArrayList<>();
        // New entities carry only the text and @ content of each item, so local media paths are
        // not serialized.
        for (int i = 0; i < imgTextList.size(); i++) {
            AddImgTextEntity itemEntity = new AddImgTextEntity();
            itemEntity.setInputContent(imgTextList.get(i).getInputContent());
            itemEntity.setAtContent(imgTextList.get(i).getAtContent());
            uimageList.add(itemEntity);
        }

        // Each uploaded key goes into the item whose index equals the key's position; every item's
        // position is set inside this loop, so with no keys no position is set.
        for (int i = 0; i < uploadedKeys.size(); i++) {
            ForumQiNiuKeyEntity key = uploadedKeys.get(i);
            for (int j = 0; j < uimageList.size(); j++) {
                AddImgTextEntity entity = uimageList.get(j);
                entity.setPosition(j);
                // 按位置把图片放到对应的图文项
                if (key.getPosition() == j) {
                    entity.addImage(key);
                }
            }
        }

        // Any item with @ content sends that content as its text, and the user ids it contains are
        // collected for the request.
        List<String> atIds = new ArrayList<>();
        for (int i = 0; i < uimageList.size(); i++) {
            String atContent = uimageList.get(i).getAtContent();
            if (!StringUtil.isEmpty(atContent)) {
                uimageList.get(i).setInputContent(atContent);
            }
            atIds.addAll(MentionParser.getAtUserIds(atContent));// 解析文本中@对象的ID
        }
        // The collected ids are converted to an int array in the same order.
        int[] atint = new int[atIds.size()];
        if (atIds.size() > 0) {
            for (int i = 0; i < atIds.size(); i++) {
                atint[i] = Integer.valueOf(atIds.get(i));
            }
        }
        // Kept final because the success callback puts the same JSON into PublishSuccessEvent.
        final String content = JSON.toJSONString(uimageList);
        publishClient.publishReply(forumId, threadId, threadTitle, postId, replyId, content,
                replyToId, null, 3,
                String.valueOf(latitude), String.valueOf(longitude),
                DeviceUtil.getDeviceModel(), DeviceUtil.getSystemVersion(),
                MyApplication.getNetworkName(), "340", atint, new HttpCallback<ResultPublishForumEntity>() {

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // The shared selection is cleared once the request finishes, so a later
                        // selection starts empty.
                        if (MyApplication.getmSeletedImg() != null) {
                            MyApplication.getmSeletedImg().clear();
                        }
                    }


                    @Override
                    public void onError(Request requestCall, Exception e, int id) {
                        super.onError(requestCall, e, id);
                        Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultPublishForumEntity result) {
                        super.onSuccess(result);
                        progressDialog.dismiss();
                        // Only ret 0 counts as success: the preview list is cleared,
                        // PublishSuccessEvent is posted with the content and thread ids, any
                        // server tips are shown, and the screen closes; any other ret closes the
                        // dialog and leaves the screen open.
                        if (result.getRet() == 0) {
                            MyApplication.getAllImageList().clear();
                            int hasaffair = MyApplication.getInstance().getHasaffair();
                            PublishSuccessEvent event = new PublishSuccessEvent(null, content, hasaffair, postId);
                            event.setThreadId(threadId);
                            MyApplication.getBus().post(event);
                            if (result.getData() != null) {
                                if (!StringUtil.isEmpty(result.getData().getTips())) {
                                    Toast.makeText(getApplicationContext(), result.getData().getTips(), Toast.LENGTH_LONG).show();
                                }
                            }
                            finish();
                        }
                    }
                });
    }


    /**
     * Scales the given size to a height of 900 px and sets orientation from the result, e.g.
     * 1920x1080 gives 1600x900 and orientation 2, while 720x1280 gives 506x900 and orientation 1.
     */
    private void setVideoSize(int width, int height) {
        videoHeight = 900;
        videoWidth = (int) (width / ((float) height) * videoHeight);
        if (videoHeight > videoWidth) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    // 选择@好友后回填到对应的输入框
    public void onEvent(MentionEvent event) {
        // Any failure here, such as a position with no matching item, is caught and printed.
        try {
            int backType = event.getType();
            String backPosition = event.getPosition();
            final ContactsDetailEntity getOwner = event.getContactsDetail();
            int position = 0;
            // An empty position selects the first item; otherwise the string index from insertAt
            // is parsed back.
            if (!StringUtil.isEmpty(backPosition)) {
                position = Integer.valueOf(backPosition);
            }
            AddImgTextEntity content = imgTextList.get(position);
            // When the item's whole text is a single "@", that text is cleared and backType forced
            // to 0 before the adapter inserts the mention.
            if ("@".equals(content.getInputContent())) {
                content.setInputContent("");
                backType = 0;
            }
            contentAdapter.insertAtUser(getOwner.getNickname(), getOwner.getUser_id(), backType);
            contentAdapter.notifyItemChanged(position);
            // Re-opens the keyboard on the current editor after 300 ms.
            messageHandler.postDelayed(mShowImeRunnable, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyEvent event) {
        // The size must be set first, because applySelectedImages copies videoWidth and
        // videoHeight onto .mp4 entries.
        setVideoSize(event.getWidth(), event.getHeight());
        applySelectedImages(event.getPosition());
    }

    /**
     * content adapter(图文框架）
     */
    private void setupContentList() {
        // The list always starts with one item that carries the reply hint; the adapter gets
        // messageHandler along with the list.
        imgTextList = new ArrayList<>();
        // 添加一个值进入集合作为第一个item
        AddImgTextEntity itemImg = new AddImgTextEntity();
        itemImg.setHintName(hintName);
        this.imgTextList.add(itemImg);
        layoutManager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(layoutManager);
        contentAdapter = new ContentAdapter(this, imgTextList, 2, messageHandler);
        rv_add_content.setAdapter(contentAdapter);
        contentAdapter.setEditable(true);
    }

    private void startLocation() {
        locationHelper.requestLocation(locationClient, new LocationHelper.LocationCallback() {
            @Override
            public void response(BaiduEntity baiduEnitity) {
                try {
                    // Only error codes 61 and 161 are accepted; any other code leaves the
                    // coordinates unchanged, null until a fix is accepted.
                    if (baiduEnitity.getErrorCode() == 61
                            || baiduEnitity.getErrorCode() == 161) {
                        latitude = baiduEnitity.getLatitude();
                        longitude = baiduEnitity.getLongitude();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void prepareCompress(final String videoPath) {
        // The target size is computed on the calling thread, and compression starts 200 ms later
        // from the handler.
        computeVideoSize();
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                compressVideo(videoPath);
            }
        }, 200L);

    }

    private void computeVideoSize() {
        DisplayMetrics metric = new DisplayMetrics();
        // From API 17, getRealMetrics gives the full display size, including system bars.
        if (Build.VERSION.SDK_INT >= 17) {
            getWindowManager().getDefaultDisplay().getRealMetrics(metric);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metric);
        }
        int screenWidth = metric.widthPixels;
        int screenHeight = metric.heightPixels;
        // The screen's width-to-height ratio is applied in both cases: on a 1080x1920 screen,
        // portrait gives 506x900 and landscape gives 900x506.
        if (orientation == 1) {
            videoHeight = 900;
            videoWidth = (int) (screenWidth / ((float) screenHeight) * videoHeight);
        } else {
            videoWidth = 900;
            videoHeight = (int) (screenWidth / ((float) screenHeight) * videoWidth);
        }
    }

    /**
     * 视频压缩方法
     */
    private void compressVideo(final String path) {
        // Compression runs on a new thread, and all UI updates go back through messageHandler.
        new Thread() {
            @Override
            public void run() {
                doCompress();
            }

            private void doCompress() {
                String srcPath = "";
                if (path.startsWith("file://")) {
                    srcPath = path.replace("file://", "");
                }
                final File srcFile = new File(srcPath);
                if (!srcFile.exists()) {
                    LogUtil.error("没有找到原视频文件");
                    return;
                }
                String fileNameOnly = srcFile.getName();
                // Example: source clip.mp4 becomes clip<millis>comp.mp4 inside COMPRESS_DIR, and
                // the handler later rebuilds this same name to find the matching item.
                compressSuffix = System.currentTimeMillis() + "comp.mp4";
                final String fileName = fileNameOnly.replace(".mp4", compressSuffix);
                final String fileTargetPath = AppPaths.COMPRESS_DIR + fileName;
                File targetFile = new File(AppPaths.COMPRESS_DIR);
                if (!targetFile.exists()) {
                    try {
                        targetFile.mkdirs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AssetUtil.copyAssetsTo(AppPaths.COMPRESS_DIR);
                try {
                    final File file = new File(fileTargetPath);
                    // 压缩
                    File appDir = new File(getApplicationInfo().dataDir);
                    FfmpegController ffmpeg = new FfmpegController(mContext, appDir);
                    ffmpeg.compressVideo(srcFile.getCanonicalPath(), file.getCanonicalPath(), videoWidth,
                            videoHeight, new ShellUtils.ShellCallback() {
                                @Override
                                public void shellOut(String s) {
                                    LogUtil.debug("shellout", "shellout:" + s);
                                }

                                @Override
                                public void processComplete(int i) {
                                    if (isDelete) {
                                        srcFile.delete();
                                    }
                                    Message msg = new Message();
                                    msg.what = MSG_COMPRESS_SUCCESS;
                                    // 通知更换视频的路径
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("COMPRESS_VIDEO_PATH", "file://" + file.getPath());
                                    bundle.putString("COMPRESS_VIDEO_NAME", fileName);
                                    msg.setData(bundle);
                                    messageHandler.sendMessage(msg);
                                    LogUtil.info("压缩成功的地址:" + file.getPath());
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the bar and the application-wide compressing flag are reset on
                    // the handler's thread.
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            processingBar.dismiss();
                            MyApplication.getInstance().setComressing(false);
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    public void finish() {
        // Once a publish has been submitted, closing skips the confirm dialog.
        if (publishRequested) {
            closeActivity();
        } else {
            confirmExit();
        }
        // The keyboard is hidden after either path, whether or not the confirm dialog is showing.
        hideKeyboard();
    }

    /**
     * 有内容时询问是否退出，否则直接退出
     */
    private void confirmExit() {
        // Closes at once when the first item has no text and nothing is selected; otherwise it
        // shows the dialog and re-binds its buttons on each call.
        if (StringUtil.isEmpty(imgTextList.get(0).getInputContent())
                && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0)) {
            closeActivity();
        } else {
            confirmDialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind),
                    mContext.getString(R.string.ok),
                    mContext.getString(R.string.cancel));
            confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
    }

    private void closeActivity() {
        hideKeyboard();
        deleteTempFiles();
        confirmDialog.dismiss();
        // Calls the superclass finish, bypassing the overridden finish() and its confirmation
        // logic.
        super.finish();
    }

    /*清空临时文件*/
    private void deleteTempFiles() {
        try {
            File file = new File(AppPaths.COMPRESS_DIR);
            FileUtil.deleteDirectory(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // 询问是否退出发布界面
        if (StringUtil.isEmpty(imgTextList.get(0).getInputContent())
                && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0)) {
            finish();
        } else {
            confirmDialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind),
                    mContext.getString(R.string.ok),
                    mContext.getString(R.string.cancel));
            confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }

    }

    /*延迟重新弹出键盘*/
    public void onEvent(RefreshEvent event) {
        messageHandler.postDelayed(mShowImeRunnable, 300);
    }

    @Override
    protected void onDestroy() {
        // Clears the application-wide selection and preview lists and deletes the compression
        // folder, so no state from this screen carries over to the next one.
        super.onDestroy();
        hideKeyboard();
        MyApplication.getBus().unregister(this);
        MyApplication.removemSeletedImg();
        MyApplication.getAllImageList().clear();
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
        deleteTempFiles();
        // The location client is stopped and dropped so the callback no longer updates this
        // activity.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    /**
     * 处理视频压缩与图片刷新的消息
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the activity, so the adapter and views can be
            // touched here.
            switch (msg.what) {
                case MSG_COMPRESS_ING:
                    processingBar.show();
                    String videoPath = msg.getData().getString("video_path");
                    // The bundle supplies the video path, the owning item's index and whether to
                    // delete the source afterwards.
                    addPosition = msg.getData().getInt("ADD_POSITION");
                    isDelete = msg.getData().getBoolean("IS_DELETE");
                    prepareCompress(videoPath);
                    break;
                case MSG_COMPRESS_SUCCESS:
                    try {
                        processingBar.dismiss();
                        MyApplication.getInstance().setComressing(false);
                        // Each non-placeholder URL is renamed the way the compressor named its
                        // output, e.g. ".../clip.mp4" becomes "clip<millis>comp.mp4"; a match
                        // swaps in the compressed path and size as type 1.
                        if (addPosition != -1) {
                            String compressPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                            String compressName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                            List<ForumQiNiuKeyEntity> itemImgs = imgTextList.get(addPosition).getImagePath();
                            for (int i = 0; i < itemImgs.size(); i++) {
                                ForumQiNiuKeyEntity value = itemImgs.get(i);
                                String url = value.getUrl();
                                if (!"add".equals(url)) {
                                    String videoName = url.substring(url.lastIndexOf("/") + 1)
                                            .replace(".mp4", compressSuffix);
                                    if (videoName.equals(compressName)) {
                                        value.setUrl(compressPath);
                                        value.setWidth(videoWidth);
                                        value.setHeight(videoHeight);
                                        value.setType(1);
                                    }
                                }
                            }
                            // Passing a payload asks the adapter for a partial rebind of that
                            // item.
                            contentAdapter.notifyItemChanged(addPosition, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_REFRESH_IMAG:
                    // arg1 holds the index of the item whose media were replaced in
                    // applySelectedImages.
                    contentAdapter.refreshImages(msg.arg1);
                    break;
            }
        }
    };
}
