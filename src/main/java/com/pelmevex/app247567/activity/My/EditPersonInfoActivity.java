/*
 * Lets the user change their name and shows other profile values read-only. The name and signature
 * are read from LoginManager when the screen is created. The name dialog only changes the text on
 * screen; nothing reaches the server until save() sends the trimmed name with the stored
 * signature. After the server accepts, a changed name is written back to LoginManager and posted
 * on the app bus before the screen closes. With type 3, the dating rows are filled from a separate
 * request, and showRow keeps a row's existing text whenever a value is empty.
 */
package com.pelmevex.app247567.activity.My;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.databinding.ActivityEditPersonInfoBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.LoginManager;
import api.ForumApi;
import callback.ApiCallback;
import callback.SuccessCallback;
import event.NameChangedEvent;
import image.ImageLoader;
import image.ImageOptions;
import network.ApiClient;
import retrofit2.Call;

/**
 * Editing one's own profile: the name (tap the name row), saved with the save button
 * (user/update-info) together with the signature the user has, shown unchanged (the birthday kept
 * at login shows beside them); a new name is
 * posted as a NameChangedEvent. Extra "type" 2: opened because the profile failed review (the
 * review notice shows); 3: a dating member, whose dating rows show the user's dating data.
 */
public class EditPersonInfoActivity extends BaseActivity {

    /**
     * Inflated in onCreateContent; every view on this screen is reached through it.
     */
    public ActivityEditPersonInfoBinding binding;
    public int type;
    /**
     * The name at open time. save() compares it with the new name to decide whether the login data
     * must change and the event be posted.
     */
    public String name;
    /** The user's signature (the layout's "-" shows while there is none). */
    public String sign;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        binding = ActivityEditPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra("type", 0);
        name = LoginManager.getInstance().getUserName();
        binding.tvName.setText(name == null ? "" : name);
        UserDataEntity user = LoginManager.getInstance().getUserEntity();
        // Falls back to an empty string when there is no user or no signature, so save() never
        // sends null for it.
        sign = user == null || user.getSign() == null ? "" : user.getSign();
        if (!sign.isEmpty()) {
            binding.tvSignature.setText(sign);
        }
        if (user != null) {
            // The birthday is shown only when there is a user entity; an empty birthday leaves the
            // row's text as it is.
            showRow(binding.tvBirthday, user.getBirthday());
        }
        // Types 2 and 3 are checked separately; 0, the default when the extra is missing, shows
        // neither.
        if (type == 2) {
            binding.tvCheckText.setVisibility(View.VISIBLE);
            binding.tvCheckText.setText("资料未通过审核，请修改后重新提交");
        }
        if (type == 3) {
            showDatingData();
        }
        // Avatar load errors are caught so they can't end onCreateContent before the click
        // listeners below are set. The default avatar serves as both placeholder and error image.
        try {
            ImageLoader.instance.loadImage(binding.imgHead, LoginManager.getInstance().getAvatar(),
                    ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar)
                            .error(R.mipmap.icon_default_avatar).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rlNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editName();
            }
        });
        binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onInitData() {
    }

    /**
     * A dating member's rows from the user's dating data (user/makefriends-data), as the home
     * page's data list reads it; an empty value keeps its "-".
     */
    private void showDatingData() {
        // Runs only for type 3. Only success is handled, so a failed request leaves every row as
        // the layout shows it.
        ApiClient.getInstance().create(ForumApi.class).getMakeFriendsData(LoginManager.getInstance().getUid())
                .enqueue(new SuccessCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onSuccess(BaseEntity<MakeFriendsData> entity) {
                        MakeFriendsData data = entity.getData();
                        if (data == null) {
                            return;
                        }
                        // The declaration is set before the info check, so it still appears when
                        // the info part is null.
                        showRow(binding.tvDeclaration, data.getDeclaration());
                        MakeFriendsData.UserInfo info = data.getList();
                        if (info == null) {
                            return;
                        }
                        showRow(binding.tvGender, info.getGender());
                        showRow(binding.tvConstellation, info.getConstellation());
                        showRow(binding.tvStature, info.getHeight());
                        showRow(binding.tvWeight, info.getWeight());
                        showRow(binding.tvEducation, info.getEducation());
                        showRow(binding.tvProfession, info.getJob());
                        showRow(binding.tvIncome, info.getIncome());
                        showRow(binding.tvSettlements, info.getHouse());
                        showRow(binding.tvCar, info.getCar());
                        showRow(binding.tvFeeling, info.getMarital_status());
                    }
                });
    }

    /**
     * A null or empty value leaves the row's current text in place.
     */
    private static void showRow(TextView row, String value) {
        if (!TextUtils.isEmpty(value)) {
            row.setText(value);
        }
    }

    private void editName() {
        final EditText input = new EditText(this);
        input.setId(R.id.et_edit_name);
        // Prefilled with the name now on screen, which may be an earlier unsaved edit.
        input.setText(binding.tvName.getText());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This only changes the screen; the name is stored only when save
                        // succeeds.
                        binding.tvName.setText(input.getText().toString().trim());
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void save() {
        // The name is trimmed first, so "  " becomes empty and is refused without a request.
        final String newName = binding.tvName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().create(ForumApi.class).updateUserInfo(newName, sign).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Compared with the name at open time. "Amy" left as "Amy" skips the update; "Amy"
                // changed to "Ann" logs in again with the same uid and avatar and posts the event.
                if (!newName.equals(name)) {
                    LoginManager.getInstance().login(LoginManager.getInstance().getUid(), newName,
                            LoginManager.getInstance().getAvatar());
                    MyApplication.getBus().post(new NameChangedEvent(newName));
                }
                Toast.makeText(EditPersonInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(EditPersonInfoActivity.this, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                // On a network failure, a generic message is shown and the screen stays open, so
                // the user can save again.
                Toast.makeText(EditPersonInfoActivity.this, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
