/*
 * Lists the saved drafts above a fragment showing publishes still uploading. The draft rows are
 * rebuilt from DraftHelper on every resume, so a draft saved or removed in the editor appears when
 * the user comes back. The uploading fragment is added only once, in onCreateContent. Tapping a
 * row passes that draft to the editor that matches its type.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's saved drafts. The app's router table (QfRouterClass) names this screen.
 */
public class MyDraftActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        draftList = new android.widget.LinearLayout(this);
        draftList.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(draftList);
        // the publishes still uploading
        android.widget.FrameLayout container = new android.widget.FrameLayout(this);
        // A generated id gives the container a unique id for loadRootFragment to load into.
        container.setId(android.view.View.generateViewId());
        // A height of 0 with weight 1 makes the container fill the space the draft list leaves.
        root.addView(container, new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // screens and pages named by class name are built apart from this one
        loadRootFragment(container.getId(), getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),
                "com.pelmevex.app247567.activity.My.fragment.PublishUploadingFragment"));
    }

    /**
     * Created in onCreateContent, which runs before onResume fills it.
     */
    private android.widget.LinearLayout draftList;

    /**
     * The saved drafts, newest first; a tap opens the draft in the editor that saved it (type 2 the
     * old-style editor).
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that each resume doesn't add the rows again.
        draftList.removeAllViews();
        for (final com.wangjing.dbhelper.model.NewDraftEntity draft : drafts.DraftHelper.getAllDrafts()) {
            com.qianfanyun.base.entity.forum.newforum.PublishForumPageData data = com.alibaba.fastjson.JSON.parseObject(
                    draft.getPublishJson(), com.qianfanyun.base.entity.forum.newforum.PublishForumPageData.class);
            android.widget.TextView item = new android.widget.TextView(this);
            item.setId(com.pelmevex.app247567.R.id.tv_draft_item);
            item.setPadding(30, 24, 30, 24);
            // A draft whose JSON yields no data or an empty title shows "无标题".
            item.setText("草稿：" + (data == null || com.wangjing.utilslibrary.StringUtils.isEmpty(data.title) ? "无标题" : data.title));
            item.setOnClickListener(v -> {
                // When checkLimit(0) returns true, the tap opens nothing.
                if (com.qianfanyun.base.util.FaceAuthLimitUtil.instance.checkLimit(0)) {
                    return;
                }
                com.pelmevex.app247567.newforum.entity.ForumPublishPageParmer pageParmer = new com.pelmevex.app247567.newforum.entity.ForumPublishPageParmer();
                // The editor gets enter-from value 2 and the draft itself through the "pageParmer"
                // extra.
                pageParmer.forumPublishEnterFrom = 2;
                pageParmer.myDraftEntity = draft;
                android.content.Intent intent = new android.content.Intent().setClassName(this, draft.getType() == 2
                        ? "com.pelmevex.app247567.newforum.activity.NewForumPublishActivity"
                        : "com.pelmevex.app247567.newforum.activity.NewForumPublish2Activity");
                intent.putExtra("pageParmer", pageParmer);
                startActivity(intent);
            });
            draftList.addView(item);
        }
    }

    @Override
    protected void onInitData() {
    }
}
