/*
 * A dialog fragment with a reply box for a post: a text field, an optional anonymity check box,
 * and send and cancel buttons. showReplyDialog or show stores the page's values in fields and then
 * shows the fragment. onCreateDialog builds the box from the ReplyConfig, and send() posts the
 * text with those values through ForumApi.reply. onSaveInstanceState and onCreateDialog carry the
 * page values across re-creation. On success the event goes on the app's bus, the OnReplyListener
 * is told, and the box closes; the other outcomes only show a toast.
 */
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.HashMap;
import java.util.Map;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import webview.IWebview;

/**
 * Reply box of a post page: title and placeholder from the ReplyConfig, an anonymity switch when
 * offered, and "send". An empty reply is refused with a toast. A sent reply goes to the server
 * (forum/reply) and, when accepted, ForumReplySuccessEvent (tag: the thread id) carries it back to
 * the post screen.
 */
public class JsReplyView extends DialogFragment {

    public static final String TAG = "JsReplyView";

    private ReplyConfig config;
    private int pageId;
    private int mode;
    private int tid;
    private String pageType;
    private String pageIndex;
    private String pageExtra;
    private Map<String, String> extraParams;
    private EditText input;
    private CheckBox anonymous;

    public void showReplyDialog(FragmentManager fragmentManager, ReplyConfig config, IWebview webview,
                                boolean fromPost, int pageId, int mode, int tid, String pageType,
                                String pageIndex, String pageExtra, String shareDescription,
                                Map<String, String> extraParams, boolean showKeyboard,
                                PaiPublishZhuanFaEntity zhuanFaEntity) {
        // A null config is replaced with a default, so onCreateDialog can read its title,
        // placeholder and hideUser without checks.
        this.config = config == null ? new ReplyConfig() : config;
        this.pageId = pageId;
        this.mode = mode;
        this.tid = tid;
        this.pageType = pageType;
        this.pageIndex = pageIndex;
        this.pageExtra = pageExtra;
        this.extraParams = extraParams;
        // The values are stored before this guard, so a call while the box is already added still
        // changes what the next send() uses; a manager whose state is saved is skipped because
        // committing show() then would throw.
        if (isAdded() || fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        show(fragmentManager, TAG);
    }

    /** Told of each reply sent from the box. */
    public interface OnReplyListener {
        void onReply(com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity paiReplyCallBackEntity);
    }

    private OnReplyListener onReplyListener;

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Opens the box with the page's parameters (params), as showReplyDialog does for a web page;
     * mode is the forum, tid the post replied to.
     */
    public void show(FragmentManager fragmentManager, ReplyConfig config, Map<String, String> params,
                     boolean fromPost, int pageId, int mode, int tid, String pageType, String pageIndex,
                     String pageExtra, String shareDescription, PaiPublishZhuanFaEntity zhuanFaEntity) {
        // Passes no web view and false for showKeyboard; params become the extra parameters that
        // send() adds to the request.
        showReplyDialog(fragmentManager, config, null, fromPost, pageId, mode, tid, pageType, pageIndex, pageExtra,
                shareDescription, params, false, zhuanFaEntity);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageId", pageId);
        outState.putInt("mode", mode);
        outState.putInt("tid", tid);
        outState.putString("pageType", pageType);
        outState.putString("pageIndex", pageIndex);
        outState.putString("pageExtra", pageExtra);
        // The map is copied into a HashMap because the bundle needs a Serializable and the
        // caller's Map type may not be one.
        if (extraParams != null) {
            outState.putSerializable("extraParams", new HashMap<>(extraParams));
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After re-creation the page values come back from the bundle; config is not saved, so it
        // is null then and the default below is used.
        if (savedInstanceState != null) {
            pageId = savedInstanceState.getInt("pageId");
            mode = savedInstanceState.getInt("mode");
            tid = savedInstanceState.getInt("tid");
            pageType = savedInstanceState.getString("pageType");
            pageIndex = savedInstanceState.getString("pageIndex");
            pageExtra = savedInstanceState.getString("pageExtra");
            extraParams = (Map<String, String>) savedInstanceState.getSerializable("extraParams");
        }
        if (config == null) {
            config = new ReplyConfig();
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(requireContext());
        input.setHint(config.contentPlaceholder);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // hideUser 0 shows no check box and sends anonymous 0; 1 shows it unchecked; 2 shows it
        // already checked.
        if (config.hideUser > 0) {
            anonymous = new CheckBox(requireContext());
            anonymous.setText("匿名");
            anonymous.setChecked(config.hideUser == 2);
            root.addView(anonymous);
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(config.getTitle())
                .setView(root)
                .setPositiveButton("发送", null)
                .setNegativeButton("取消", null)
                .create();
        // The send button gets a null listener above and its click handler is replaced once shown,
        // because AlertDialog's own button handling would dismiss the dialog; this way an empty
        // reply only shows a toast and the box stays open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> send()));
        return dialog;
    }

    private void send() {
        // A missing input gives an empty text, which is refused like blank input; trim makes text
        // of only spaces count as empty.
        final String text = input == null ? "" : input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(requireContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("reply_pid", pageId);
        params.put("content", text);
        params.put("anonymous", anonymous != null && anonymous.isChecked() ? 1 : 0);
        params.put("page_type", pageType == null ? "" : pageType);
        params.put("page", pageIndex == null ? "" : pageIndex);
        if (!TextUtils.isEmpty(pageExtra)) {
            params.put("extra", pageExtra);
        }
        // extraParams go in last, so a key shared with the fixed ones wins: an extra "tid" of "5"
        // replaces the int tid.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        // The application context is taken now because the answer may arrive after the fragment is
        // detached, when requireContext() would throw.
        final android.content.Context appContext = requireContext().getApplicationContext();
        ApiClient.getInstance().create(ForumApi.class).reply(params).enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                ForumReplySuccessEvent event = new ForumReplySuccessEvent();
                // The tag is the thread id as text, e.g. tid 123 gives "123".
                event.setTag("" + tid);
                event.setReplyContent(text);
                JSONObject data = entity.getData();
                if (data != null) {
                    event.setPid(data.getString("pid"));
                    // task_reply_info is read into a TaskReplyInfoEntity only when the response
                    // carries that key.
                    if (data.get("task_reply_info") != null) {
                        event.setTask_reply_info(data.getObject("task_reply_info",
                                com.qianfanyun.base.entity.forum.TaskReplyInfoEntity.class));
                    }
                }
                MyApplication.getBus().post(event);
                if (onReplyListener != null) {
                    onReplyListener.onReply(new com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity());
                }
                Toast.makeText(appContext, "回复成功", Toast.LENGTH_SHORT).show();
                // The box closes only if the fragment is still attached, and without state checks,
                // since the answer can come after the activity has saved its state.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                // A non-success ret shows the server's text when there is one, else a generic
                // failure; the box stays open with its text for another try.
                Toast.makeText(appContext, entity != null && entity.getText() != null ? entity.getText() : "回复失败",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                Toast.makeText(appContext, "回复失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
