/*
 * Lets the user write and publish a forum thread. onCreateContent reads the extras and binds the
 * views. It clears the app-wide selected-image list, then sets up the album grid, the theme row,
 * the emoji panel and the buttons. Picked images come back through onActivityResult and the shared
 * MyApplication selection. submit checks the title, the theme when the plate has themes, and
 * sign-in. It then uploads every selected image on a background thread and, only if all uploads
 * succeed, calls publish on the UI thread with their addresses. A successful post clears the
 * selection and closes the screen.
 */
package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.base.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app247567.activity.Forum.adapter.ThemeClassifyAdapter;
import com.pelmevex.app247567.activity.Forum.explosion.ExplosionField;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.service.ForumImageUploader;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.wangjing.dbhelper.model.TypesBean;

import account.LoginManager;
import api.ForumApi;
import api.UploadApi;
import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Publishes a forum thread to plate "fid" ("fname"): its title, its text, a theme among the plate's
 * ("ftheme", preselected "type_id"), its pictures (the album; its add cell opens the app's picker;
 * uploaded first, the post carries their addresses) and whether it is anonymous. The splash button
 * clears the pictures with an explosion. The app's router table (QfRouterClass) names this screen;
 * it keeps the extras its callers put.
 */
public class ForumPublishActivity extends BaseActivity {

    // Views of the screen's layout, bound by its _ViewBinding (widgets of the app not in this build
    // yet are held as View).
    public LinearLayout activity_publish;
    public EditText edit_forumPublishTitle;
    public View emojiViewpager;
    public ImageView imgFace;
    public ImageView imgPhoto;
    public ImageView img_at;
    public ImageView iv_arrow;
    public ImageView iv_fun_splash;
    public LinearLayout linBottom;
    public LinearLayout linFace;
    public LinearLayout ll_classify_info;
    public LinearLayout ll_select_theme;
    public LinearLayout ll_sort;
    public TextView publish_forum_title;
    public RelativeLayout rl_tips;
    public CustomRecyclerView rv_add_content;
    public RecyclerView rv_themes;
    public View sv_input_content;
    public View sv_root;
    public Toolbar toolbar;
    public TextView tv_forum_publish;
    public RTextView tv_niming;
    public TextView tv_select_theme;
    public TextView tv_tips;
    public View v_classify_divider;
    public View v_divider;


    /**
     * Extra "fid": forum the thread goes to.
     */
    public String fid;

    /**
     * Extra "fname": name of that forum.
     */
    public String fname;

    /**
     * Extra "ftheme": theme types of that forum.
     */
    public Serializable ftheme;

    /**
     * Extra "type_id": chosen theme type.
     */
    public int typeId;

    /**
     * Extra "beforeselectlist": files chosen before.
     */
    public Serializable beforeSelectList;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Extras are read first so the title and theme setup can use them. type_id defaults to 0,
        // meaning no theme is chosen.
        fid = getIntent().getStringExtra("fid");
        fname = getIntent().getStringExtra("fname");
        ftheme = getIntent().getSerializableExtra("ftheme");
        typeId = getIntent().getIntExtra("type_id", 0);
        beforeSelectList = getIntent().getSerializableExtra("beforeselectlist");
        setContentView(R.layout.activity_forum_publish);
        // Binding must follow setContentView, because the views are looked up in that layout;
        // every bound field is null before this line.
        ButterKnife.bind(this);
        // Falls back to the default title string when fname is null or empty.
        publish_forum_title.setText(fname == null || fname.isEmpty() ? getString(R.string.forum_publish_title) : fname);
        // The selection is shared app-wide, so images left over from elsewhere are dropped before
        // this screen starts.
        MyApplication.getmSeletedImg().clear();
        albumAdapter = new PostAlbumAdapter(this);
        // Pictures show four to a row.
        rv_add_content.setLayoutManager(new GridLayoutManager(this, 4));
        rv_add_content.setAdapter(albumAdapter);
        explosionField = new ExplosionField(this);
        // Any ftheme that is not a ThemeTypeEntity, including null, gives an empty theme list and
        // hides the theme section.
        setupThemes(ftheme instanceof ThemeTypeEntity ? (ThemeTypeEntity) ftheme : null);
        linFace.setVisibility(View.GONE);
        // Toggles the emoji panel, which starts hidden.
        imgFace.setOnClickListener(v -> linFace.setVisibility(linFace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The photo icon opens the picker. A tapped emoji is inserted into the title field at the
        // cursor; with no selection, selectionStart is -1 and is clamped to 0, so the emoji goes
        // at the start.
        imgPhoto.setOnClickListener(v -> albumAdapter.pickImages());
        ((ChatExpressionView) emojiViewpager).setOnExpressionClickListener(emoji ->
                edit_forumPublishTitle.getText().insert(Math.max(edit_forumPublishTitle.getSelectionStart(), 0), emoji));
        tv_forum_publish.setOnClickListener(v -> submit());
        rl_tips.setVisibility(View.GONE);
    }

    /**
     * Flipped by tv_niming and sent to the server as 1 or 0.
     */
    public boolean anonymous;
    /**
     * Filled once from ftheme. This same list backs the theme adapter and the theme check in
     * submit.
     */
    public final List<TypesBean> themes = new ArrayList<>();
    public PostAlbumAdapter albumAdapter;
    public ExplosionField explosionField;

    private void setupThemes(ThemeTypeEntity theme) {
        if (theme != null && theme.getTypes() != null) {
            // Adds the plate's types; if there are none, the list stays empty.
            themes.addAll(theme.getTypes());
        }
        ll_classify_info.setVisibility(themes.isEmpty() ? View.GONE : View.VISIBLE);
        for (TypesBean type : themes) {
            // Preselects the type matching the type_id extra. With the default 0, only a type
            // whose id is 0 would be marked.
            type.setSelect(type.getTypeid() == typeId);
        }
        final ThemeClassifyAdapter adapter = new ThemeClassifyAdapter(this, themes);
        // A tap marks only the tapped type, stores its id in typeId and shows its name.
        adapter.setOnItemClickListener((v, position) -> {
            for (int i = 0; i < themes.size(); i++) {
                themes.get(i).setSelect(i == position);
            }
            typeId = themes.get(position).getTypeid();
            tv_select_theme.setText(themes.get(position).getTypename());
            adapter.notifyDataSetChanged();
        });
        rv_themes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_themes.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 720 refreshes the album, whatever the resultCode. The images are read
        // from the shared selection, not from the returned intent.
        if (requestCode == 720) {
            albumAdapter.setImages(MyApplication.getmSeletedImg());
        }
    }

    /** Checks the title, the theme and the sign-in, uploads the pictures (a failed one stops it), then publishes. */
    public void submit() {
        String title = edit_forumPublishTitle.getText().toString().trim();
        if (title.isEmpty()) {
            Toast.makeText(this, R.string.forum_publish_title_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // A theme is required only when the plate has themes, and typeId 0 counts as none chosen.
        if (!themes.isEmpty() && typeId == 0) {
            Toast.makeText(this, R.string.forum_publish_theme_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Not signed in: opens the login screen and returns before the button is disabled, so the
        // user can tap again afterwards.
        if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Disabled before the uploads start; an upload failure re-enables it, and publish's
        // onAfter does the same.
        tv_forum_publish.setEnabled(false);
        // Copies the selection so later changes to the shared list don't alter what this submit
        // uploads.
        final List<String> paths = new ArrayList<>(MyApplication.getmSeletedImg());
        new Thread(() -> {
            List<String> addresses = new ArrayList<>();
            for (String path : paths) {
                String address = null;
                try {
                    // Uploads run one at a time in selection order, so the addresses keep the
                    // pictures' order.
                    address = ForumImageUploader.upload(this, ApiClient.getInstance().create(UploadApi.class), path, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first picture that fails ends the submit: nothing is posted, and the
                // addresses of pictures already uploaded are not sent.
                if (address == null) {
                    runOnUiThread(() -> {
                        tv_forum_publish.setEnabled(true);
                        Toast.makeText(this, R.string.forum_publish_failed, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }
                addresses.add(address);
            }
            // publish runs on the UI thread. With no pictures the loop is skipped and an empty
            // address list is sent.
            runOnUiThread(() -> publish(title, addresses));
        }).start();
    }

    /** Sends the post with the addresses of its uploaded pictures. */
    private void publish(String title, List<String> images) {
        // The body text is read from forum_publish_et_content at send time, and sid comes straight
        // from the intent (0 when absent). The images go as a JSON array string, for example
        // ["a.jpg","b.jpg"].
        ApiClient.getInstance().create(ForumApi.class).publishThread(fid, title,
                ((EditText) findViewById(R.id.forum_publish_et_content)).getText().toString(), typeId, getIntent().getIntExtra("sid", 0),
                anonymous ? 1 : 0, JSON.toJSONString(images)).enqueue(new ApiCallback<BaseEntity<String>>() {
            public void onAfter() {
                // Re-enables the button so the post can be tried again.
                tv_forum_publish.setEnabled(true);
            }

            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                Toast.makeText(ForumPublishActivity.this, R.string.forum_publish_failed, Toast.LENGTH_SHORT).show();
            }

            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(ForumPublishActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(ForumPublishActivity.this, R.string.forum_publish_success, Toast.LENGTH_SHORT).show();
                // The shared selection is cleared only on success, so a failed post keeps its
                // pictures for a retry.
                MyApplication.getmSeletedImg().clear();
                finish();
            }
        });
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Clicks of the bound views: close, add a picture, clear the pictures (with the explosion),
     * anonymous on/off, write "@", and the title (to the title field).
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.ll_add_imgtxt) {
            albumAdapter.pickImages();
        } else if (id == R.id.iv_fun_splash) {
            // With no pictures the button does nothing. Otherwise the grid explodes and the
            // pictures are cleared from both the shared list and the adapter.
            if (!MyApplication.getmSeletedImg().isEmpty()) {
                explosionField.explode(rv_add_content);
                MyApplication.getmSeletedImg().clear();
                albumAdapter.clearImages();
            }
        } else if (id == R.id.tv_niming) {
            // Each tap flips the flag and sets the label to match.
            anonymous = !anonymous;
            tv_niming.setText(anonymous ? R.string.forum_publish_anonymous_on : R.string.forum_publish_anonymous_off);
        } else if (id == R.id.img_at) {
            // Inserts "@" into the title field at the cursor, or at its start when there is no
            // selection.
            edit_forumPublishTitle.getText().insert(Math.max(edit_forumPublishTitle.getSelectionStart(), 0), "@");
        } else if (id == R.id.publish_forum_title) {
            edit_forumPublishTitle.requestFocus();
        }
    }
}
