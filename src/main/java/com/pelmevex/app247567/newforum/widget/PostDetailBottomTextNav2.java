/*
 * The bottom bar of the post editor. It works only after setDataAndListener has given it the
 * activity, the post data and the plate config, because its button handlers read these;
 * bindWithEditor must also supply the RichEditor, or inserts and emoji do nothing. Pictures and
 * videos picked here are added to pageData.uploadFiles, inserted into the editor as JSON, handed
 * to the activity's background publish task to upload, and then the draft is saved. The vote is
 * kept at index 1 of items_data, and anonymous posting is the show_range value "3". After each
 * change the bar redraws itself and tells the activity through updataUi or updateOrInsertMyDraft.
 */
package com.pelmevex.app247567.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.ChooseSpecialTopicActivity;
import com.pelmevex.app247567.newforum.activity.AddVotingActivity;
import com.pelmevex.app247567.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app247567.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.KeyboardUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import picker.ImagePicker;

/**
 * The bottom bar of the post editor: insert pictures or a video into the body, attach files, add a
 * vote, post anonymously, insert an emoji, close the keyboard. While the title is being written a
 * mask covers the bar (nothing can be inserted into a title).
 */
public class PostDetailBottomTextNav2 extends LinearLayout {

    /**
     * Request code of the file picker (the editor's onActivityResult adds the file).
     */
    public static final int REQUEST_PICK_FILE = 1111;

    /**
     * The emoji row built in the constructor; a tap appends the emoji to the bound editor.
     */
    private static final String[] EMOJIS = {"😀", "😂", "😍", "😭", "👍", "🙏", "🎉", "❤"};

    /**
     * Told with the whole post after a vote is added, replaced or removed.
     */
    public interface VoteChangeListener {
        void change(PublishForumPageData data);
    }

    /**
     * The row of buttons (the attachment popup is shown above it).
     */
    public LinearLayout ll_daohang;
    public TextView tvSpecialTopic;
    public TextView tvPic;
    public TextView tvVideo;
    public TextView tvFujian;
    public TextView tvVote;
    public TextView tvAnonymity;
    public TextView tvEmoji;
    public TextView tvKeyboard;
    public View vZheZhao;
    public LinearLayout llExpression;

    /**
     * Set by setDataAndListener; null until that call, and the button handlers use these without
     * checking.
     */
    private NewForumPublish2Activity activity;
    private PublishForumPageData pageData;
    private PublishInitConfig initConfig;
    private ForumPublishPageParmer pageParmer;
    /**
     * Set by bindWithEditor; while it is null, emoji taps and picked media are ignored.
     */
    private RichEditor editor;
    private VoteChangeListener voteChangeListener;

    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this bar, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_post_detail_bottom_text_nav2, this, true);
        ll_daohang = findViewById(R.id.ll_daohang);
        tvSpecialTopic = findViewById(R.id.tv_special_topic);
        tvPic = findViewById(R.id.tv_nav_pic);
        tvVideo = findViewById(R.id.tv_nav_video);
        tvFujian = findViewById(R.id.tv_nav_fujian);
        tvVote = findViewById(R.id.tv_nav_vote);
        tvAnonymity = findViewById(R.id.tv_nav_anonymity);
        tvEmoji = findViewById(R.id.tv_nav_emoji);
        tvKeyboard = findViewById(R.id.tv_nav_keyboard);
        vZheZhao = findViewById(R.id.v_nav_zhezhao);
        llExpression = findViewById(R.id.ll_expression);
        for (final String emoji : EMOJIS) {
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(22);
            item.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 makes the eight emoji share the row's width equally.
            item.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            item.setOnClickListener(v -> {
                if (editor != null) {
                    editor.insertText(emoji);
                }
            });
            llExpression.addView(item);
        }
        // The mask lies over the buttons and takes their taps; a tap on it only lifts it.
        vZheZhao.setOnClickListener(v -> showZheZao(false));
    }

    /**
     * Binds the bar to the editor page and its post.
     */
    public void setDataAndListener(NewForumPublish2Activity activity, PublishForumPageData data,
                                   PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        this.activity = activity;
        this.pageData = data;
        this.initConfig = config;
        this.pageParmer = pageParmer;
        // The handlers are set here rather than in the constructor because they need the activity
        // and the post; calling this again replaces them.
        tvPic.setOnClickListener(v -> pickMedia(0));
        tvVideo.setOnClickListener(v -> pickMedia(1));
        tvFujian.setOnClickListener(v -> {
            // If the post already has attachments, the list popup opens (it has its own add
            // button); otherwise the picker opens straight away.
            if (pageData.fujianFiles.size() > 0) {
                this.activity.showFliePopup();
            } else {
                pickFile(this.activity);
            }
        });
        tvVote.setOnClickListener(v -> editVote());
        tvAnonymity.setOnClickListener(v -> toggleAnonymity());
        tvEmoji.setOnClickListener(v -> {
            // The button toggles the panel. Opening it hides the keyboard so the two don't show at
            // once; closing it does not bring the keyboard back.
            boolean show = llExpression.getVisibility() != VISIBLE;
            if (show) {
                KeyboardUtil.hideKeyboard(this.activity);
            }
            llExpression.setVisibility(show ? VISIBLE : GONE);
        });
        tvKeyboard.setOnClickListener(v -> KeyboardUtil.hideKeyboard(this.activity));
        updateUi();
    }

    /**
     * Same as setDataAndListener, after the plate or its config changed.
     */
    public void updateDataAndListener(NewForumPublish2Activity activity, PublishForumPageData data,
                                      PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        setDataAndListener(activity, data, config, pageParmer);
    }

    /**
     * Shows that the post belongs to a special topic (sid) when it was started from one; a tap
     * chooses the topic among the special topic's (ChooseSpecialTopicActivity).
     */
    public void dealWithSpecialTopic(NewForumPublish2Activity activity, PublishForumPageData data,
                                     PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        // The topic label is shown only for sid above 0. It starts as "#专题" (special topic)
        // followed by the number and changes to the chosen topic's title.
        if (data != null && data.sid > 0) {
            tvSpecialTopic.setVisibility(VISIBLE);
            tvSpecialTopic.setText("#专题 " + data.sid);
            tvSpecialTopic.setOnClickListener(v -> ChooseSpecialTopicActivity.naveToActivity(activity, data.sid, topic -> {
                // The chosen topic's id is written straight into the post data.
                data.sid = topic.getId();
                tvSpecialTopic.setText("#专题 " + topic.getTitle());
            }));
        } else {
            tvSpecialTopic.setVisibility(GONE);
        }
    }

    public void bindWithEditor(RichEditor editor) {
        this.editor = editor;
    }

    public void setVoteChangeListener(VoteChangeListener listener) {
        this.voteChangeListener = listener;
    }

    /**
     * Shows the post's state on the buttons: a vote added, anonymous or not.
     */
    public void updateUi() {
        if (pageData == null) {
            return;
        }
        // A vote counts as present when items_data has more than one entry, because editVote keeps
        // the vote at index 1.
        tvVote.setSelected(pageData.items_data.size() > 1);
        tvAnonymity.setSelected(isAnonymity());
        tvAnonymity.setText(isAnonymity() ? R.string.publish_nav_anonymity_on : R.string.publish_nav_anonymity);
        // The button is hidden only when tips exist, anonymity_can is 0 and the anonymity text is
        // empty; with no config or no tips it is shown.
        boolean canAnonymity = initConfig == null || initConfig.tips == null || initConfig.tips.anonymity_can != 0
                || !StringUtils.isEmpty(initConfig.tips.anonymity);
        tvAnonymity.setVisibility(canAnonymity ? VISIBLE : GONE);
    }

    public boolean isAnonymity() {
        // Only "3" means anonymous; any other value, null included, means not.
        return pageData != null && "3".equals(pageData.show_range);
    }

    /**
     * Turns anonymous posting off (a free anonymous post is not allowed).
     */
    public void setFreeAnonymityFree() {
        if (pageData != null) {
            pageData.show_range = "0";
        }
        updateUi();
        if (activity != null) {
            activity.updataUi();
        }
    }

    public void hideExpressionView() {
        llExpression.setVisibility(GONE);
    }

    public void keyBoardShow() {
        tvKeyboard.setVisibility(VISIBLE);
    }

    public void keyBoardHidden() {
        tvKeyboard.setVisibility(GONE);
        // The mask only matters while the title is being typed, so hiding the keyboard lifts it
        // too.
        showZheZao(false);
    }

    /**
     * Covers the buttons (while the title is being written) or uncovers them.
     */
    public void showZheZao(boolean show) {
        vZheZhao.setVisibility(show ? VISIBLE : GONE);
    }

    private void toggleAnonymity() {
        // Switches between "3" and "0"; any show_range other than "3" becomes "3".
        pageData.show_range = isAnonymity() ? "0" : "3";
        updateUi();
        activity.updataUi();
    }

    /**
     * Opens the system file picker; the editor adds the picked file (onActivityResult).
     */
    public static void pickFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    /**
     * type 0: pictures (up to 9), 1: one video; the picked files go into the body and start
     * uploading.
     */
    private void pickMedia(final int type) {
        // A video pick is single mode with at most 1 file; a picture pick allows up to 9. Both
        // hand the result to insertFiles.
        ImagePicker.getInstance().setSelectType(type).setSingleMode(type == 1).setMaxCount(type == 1 ? 1 : 9)
                .start(files -> insertFiles(files));
    }

    private void insertFiles(List<FileEntity> files) {
        // Nothing happens before an editor is bound, or when the picker returns no list.
        if (editor == null || files == null) {
            return;
        }
        for (FileEntity file : files) {
            FileResponse response = new FileResponse();
            response.w = file.getWidth();
            response.h = file.getHeight();
            // An empty host makes the editor's address the name alone, that is, the local path or
            // cover.
            response.host = "";
            // Type 2 is inserted as a video; if it has no cover, its own path becomes the cover,
            // used as both poster and name. Every other type is set to 0 and inserted as a
            // picture.
            if (file.getType() == 2) {
                if (StringUtils.isEmpty(file.getCoverImage())) {
                    file.setCoverImage(file.getPath());
                }
                response.poster = file.getCoverImage();
                response.name = file.getCoverImage();
                pageData.uploadFiles.add(file);
                editor.insertVideo(JSON.toJSON(response).toString());
            } else {
                file.setType(0);
                response.name = file.getPath();
                JSONArray images = new JSONArray();
                // Each picture is inserted on its own as a one-element array, so 3 picked pictures
                // make 3 insert calls.
                images.add(response);
                pageData.uploadFiles.add(file);
                editor.insertAllImages(images.toJSONString());
            }
            // Each file is queued for upload as soon as it is inserted, not when the post is
            // published.
            activity.backgroundPublishTask.addEveryUploadFileTask(file);
        }
        // The draft is saved once, after all picked files are inserted.
        activity.updateOrInsertMyDraft();
    }

    private void editVote() {
        final boolean hasVote = pageData.items_data.size() > 1;
        ForumItemEntity vote;
        if (hasVote) {
            vote = pageData.items_data.get(1);
        } else {
            // A new vote entity is created and typed as a vote, for the vote screen to fill in.
            vote = new ForumItemEntity();
            vote.setType(ForumItemEntity.TYPE_VOTE);
        }
        AddVotingActivity.Instance.navToActivity(getContext(), hasVote, hasVote, vote, data -> {
            if (hasVote) {
                // For an existing vote, null from the vote screen removes it and any other result
                // replaces it. For a new vote, null adds nothing and a result is appended.
                if (data == null) {
                    pageData.items_data.remove(1);
                } else {
                    pageData.items_data.set(1, data);
                }
            } else if (data != null) {
                pageData.items_data.add(data);
            }
            // After any result the bar redraws, the listener gets the post, and the draft is
            // saved.
            updateUi();
            if (voteChangeListener != null) {
                voteChangeListener.change(pageData);
            }
            activity.updateOrInsertMyDraft();
        });
    }
}
