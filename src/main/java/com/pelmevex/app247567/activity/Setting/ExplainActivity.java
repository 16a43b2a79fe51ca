/*
 * Shows a list of agreement, policy and information rows and opens the matching page when one is
 * tapped. initViews looks up each row, sends all their clicks to onClick, and shows the
 * credentials row only when credential images exist. onClick switches on the tapped view's id.
 * Agreements go through AgreementLinks and credentials go to CredentialsImageActivity. The rest
 * open in SystemWebviewActivity, showing either a bundled asset page or a server page.
 */
package com.pelmevex.app247567.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.base.retrofit.HostManager;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.base.BaseActivity;

import config.AppPaths;

import config.AppConfig;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    //用户协议
    public RelativeLayout xieyiLayout;
    //隐私政策
    public RelativeLayout yinsiLayout;
    //关闭
    public RelativeLayout finishLayout;
    //营业资质
    public RelativeLayout credentialsLayout;
    /**
     * Going by the ids they are found with, these three rows are app data collection, permission
     * description and third-party SDK data collection.
     */
    public RelativeLayout appCollectInfoLayout;
    public RelativeLayout permissionDesLayout;
    public RelativeLayout sdkCollectInfoLayout;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    public final void initViews() {
        finishLayout = findViewById(R.id.rl_finish);
        toolbar = findViewById(R.id.tool_bar);
        xieyiLayout = findViewById(R.id.explain_xieyi);
        yinsiLayout = findViewById(R.id.explain_yinsi);
        credentialsLayout = findViewById(R.id.explain_credentials);
        appCollectInfoLayout = findViewById(R.id.setting_app_collect_info);
        permissionDesLayout = findViewById(R.id.setting_permission_des);
        sdkCollectInfoLayout = findViewById(R.id.setting_sdk_collect_info);

        finishLayout.setOnClickListener(this);
        xieyiLayout.setOnClickListener(this);
        yinsiLayout.setOnClickListener(this);
        credentialsLayout.setOnClickListener(this);
        appCollectInfoLayout.setOnClickListener(this);
        permissionDesLayout.setOnClickListener(this);
        sdkCollectInfoLayout.setOnClickListener(this);

        // Hidden when the list is null or empty, so the credentials page can't be reached without
        // images to show.
        if (AppConfig.getInstance().getCredentialImages() != null && AppConfig.getInstance().getCredentialImages().size() > 0) {
            credentialsLayout.setVisibility(View.VISIBLE);
        } else {
            credentialsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 用户协议
            case R.id.explain_xieyi:
                AgreementLinks.openUserAgreement(this);
                break;
            // 隐私政策
            case R.id.explain_yinsi:
                AgreementLinks.openPrivacyPolicy(this);
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_app_collect_info:
                // A bundled HTML page loaded from the app's assets. The trailing arguments are the
                // same in all three webview calls here.
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_permission_des:
                String permissionUrl = "";
                // 部分应用使用单独的权限说明页
                switch (AppPaths.appCode) {
                    case 35:
                        permissionUrl = "file:///android_asset/apppermissiondes_35.html";
                        break;
                    case 4880:
                        permissionUrl = "file:///android_asset/apppermissiondes_4880.html";
                        break;
                    default:
                        permissionUrl = "file:///android_asset/apppermissiondes.html";
                        break;
                }
                SystemWebviewActivity.jump(this, permissionUrl, "", false, false, true, 0, false, "");
                break;

            case R.id.setting_sdk_collect_info:
                // Unlike the other two pages, this one is loaded from the address in
                // HostManager.HOST rather than from the assets.
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;
        }
    }
}
