/*
 * Shows a group's avatar, name, description and QR code image, all read from the launching
 * intent's extras, and lets the user save or share the QR card as a JPEG. initView loads the
 * images; Glide's success callback sets imageLoaded, which both buttons check before doing
 * anything. saveQrCodeImage renders the card to a file, which ImageSaveUtil.saveImage then
 * handles; its success path is kept in savedImagePath so a later share reuses it. finish deletes
 * the temporary share folder, and back presses go through finish as well.
 */
package com.pelmevex.app247567.activity.Chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.AgreementLinks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.wangjing.utilslibrary.StringUtils;

import com.bumptech.glide.request.target.Target;

import java.io.File;

import files.DirectoryUtil;
import bitmapio.BitmapSaveUtil;
import config.AppPaths;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;

    /**
     * Filled from intent extras in init; each may be null when its extra is absent, which is why
     * initView checks the avatar and QR URLs before parsing them.
     */
    public String groupAvatar;
    public String groupName;
    public String groupDesc;
    public String qrCodeUrl;
    /**
     * Looked up by hand in initView rather than bound, so both stay null until initView has run.
     */
    public ImageView ivQrcode;
    public RelativeLayout rlQrCode;
    /**
     * Set only by the Glide success callback, so a failed QR load leaves it false and both buttons
     * keep showing the loading message.
     */
    public boolean imageLoaded = false;
    /**
     * Empty until an ImageSaveUtil save succeeds; share then reuses this path instead of rendering
     * again, and both save and share overwrite it with their own result.
     */
    public String savedImagePath = "";

    /**
     * Must run after ButterKnife.bind and after the extras are read in init, since it uses the
     * bound views and the four string fields.
     */
    private void initView() {
        ivQrcode = findViewById(R.id.sdv_qrcode);
        rlQrCode = findViewById(R.id.rl_qr_code);
        if(groupAvatar != null) {
            ImageDisplayUtil.INSTANCE.displayImage(ivGroup, Uri.parse(groupAvatar));
        }
        if(qrCodeUrl != null) {
            Glide.with(ivQrcode)
                    .load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageLoaded = true;
                            return false;
                        }
                    })
                    .into(ivQrcode);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        // Binding comes before initView, which reads ivGroup, tvGroupName, tvGroupDesc, tvSave and
        // tvShare.
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);

        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    @Override
    public void finish() {
        // Remove the temporary images created for sharing
        File folder = new File(AppPaths.TEMP_PATH);
        // Clears the temp folder used by share before the activity closes.
        DirectoryUtil.deleteFile(folder);
        super.finish();
    }

    // Renders the QR card into a file, showing the greeting and hiding the buttons while capturing
    public final String saveQrCodeImage(String savePath) {
        // Visibility is switched before the drawing cache is built and restored after the file is
        // written, so the on-screen layout returns to its normal state with the buttons showing.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        rlQrCode.buildDrawingCache();
        Bitmap bitmap = rlQrCode.getDrawingCache();
        BitmapSaveUtil.saveToFile(bitmap, new File(savePath), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return savePath;
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through finish so the temp-folder cleanup also runs then.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                if(imageLoaded) {
                    // First share: render into the temp folder and share the file only after
                    // ImageSaveUtil reports success.
                    if(StringUtils.isEmpty(savedImagePath)) {
                        DirectoryUtil.createDirectory(AppPaths.TEMP_PATH);
                        // The name is appended directly, so TEMP_PATH must end in a separator; at
                        // time 123 ms the file is TEMP_PATH + "QR_CODE123.jpg".
                        String imagePath = AppPaths.TEMP_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCodeImage(imagePath);
                        ImageSaveUtil.saveImage(imagePath, new ImageSaveUtil.SaveCallback() {
                            @Override
                            public void onError(String message) {
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(String path) {
                                savedImagePath = path;
                                Uri imageUri = Uri.fromFile(new File(path));
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                // Chooser title reads "share group QR code".
                                Intent chooser = Intent.createChooser(intent, "分享群二维码");
                                startActivity(chooser);
                            }
                        });
                    } else {
                        // A path from an earlier save or share is shared directly without
                        // rendering again.
                        Uri imageUri = Uri.fromFile(new File(savedImagePath));
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        Intent chooser = Intent.createChooser(intent, "分享群二维码");
                        startActivity(chooser);
                    }
                } else {
                    // The message says the QR code is still loading.
                    Snackbar.make(rlQrCode, "二维码加载中~", BaseTransientBottomBar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_save:
                if(imageLoaded) {
                    // Same naming as share but under SAVE_PATH, and each press builds a new
                    // time-based name, so repeated saves create separate files.
                    String imagePath = AppPaths.SAVE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    DirectoryUtil.createDirectory(AppPaths.SAVE_PATH);
                    saveQrCodeImage(imagePath);
                    ImageSaveUtil.saveImage(imagePath, new ImageSaveUtil.SaveCallback() {
                        @Override
                        public void onError(String message) {
                            showToast(message);
                        }

                        @Override
                        public void onSuccess(String path) {
                            // Records the result so a later share reuses this file instead of
                            // rendering a new one.
                            savedImagePath = path;
                            Snackbar.make(rlQrCode, "保存成功", BaseTransientBottomBar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The "view" action opens the saved file's path
                                            // through AgreementLinks.open.
                                            AgreementLinks.open(mContext, path);
                                        }
                                    })
                                    .show();
                        }
                    });
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", BaseTransientBottomBar.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap last taken from rlQrCode's drawing cache, if one was built.
        if(rlQrCode.getDrawingCache() != null) {
            rlQrCode.getDrawingCache().recycle();
        }
    }
}
