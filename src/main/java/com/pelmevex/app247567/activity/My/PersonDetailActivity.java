package com.pelmevex.app247567.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelmevex.app247567.databinding.ActivityPersonDetailBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.LoginManager;

/**
 * The signed-in user's own data as the login keeps it: avatar, name, gender (1 男, 2 女, else
 * 保密), birthday, signature and phone; a row with nothing kept shows "-". Back closes it.
 */
public class PersonDetailActivity extends BaseActivity {

    public ActivityPersonDetailBinding binding;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserDataEntity user = LoginManager.getInstance().getUserEntity();
        if (user != null) {
            show(binding.tvUsername, user.getUsername());
            show(binding.tvGender, user.getGender() == 1 ? "男" : user.getGender() == 2 ? "女" : "保密");
            show(binding.tvBirthday, user.getBirthday());
            show(binding.tvSignature, user.getSign());
            show(binding.tvPhoneNum, user.getPhone());
            ImageDisplayUtil.instance.loadAvatar(binding.imgHead, user.getAvatar());
        }
        binding.rlFinish.setOnClickListener(v -> finish());
    }

    private static void show(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
