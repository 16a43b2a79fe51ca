/*
 * Shows a login screen that offers WeChat sign-in when the WeChat app is installed and falls back
 * to account-and-password login otherwise. init picks the main button's label and whether the
 * privacy checkbox is visible from that install check. onClick branches on the clicked view id:
 * the main button either switches to LoginFragment or builds a LoginHelper for WeChat, asking for
 * privacy confirmation first while the checkbox is unticked. The layout style read in getLayoutId
 * is kept in loginStyle and decides whether the privacy icons are shown as-is or tinted white. Any
 * LoginHelper still held is released in onDestroy.
 */
package com.pelmevex.app247567.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.AgreementTextStyler;
import com.pelmevex.app247567.util.LoginBackgroundHelper;
import com.pelmevex.app247567.util.LoginHelper;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Replaced with a new helper on each WeChat login attempt; onDestroy releases it if it is
     * non-null.
     */
    public LoginHelper wxLoginHelper;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Overwritten in getLayoutId; "1" selects the no-background layout and untinted privacy icons,
     * and any other value selects the backgrounded layout with white-tinted icons.
     */
    public String loginStyle = "1";
    /**
     * Whether the user ticked the privacy checkbox; while false, WeChat login waits for the
     * confirmation dialog.
     */
    public boolean privacySelected = false;



    /**
     * Keeps the bundle as arguments so switchToAccountLogin can hand the same arguments on to
     * LoginFragment.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment loginWxFragment = new LoginWxFragment();
        loginWxFragment.setArguments(bundle);
        return loginWxFragment;
    }

    public final void switchToAccountLogin() {
        switchFragment(LoginFragment.newInstance(getArguments()));
    }

    @Override
    public int getLayoutId() {
        // Caches the style as well as choosing the layout, because init and the privacy toggle
        // compare loginStyle again to decide icon tinting.
        loginStyle=LoginActivity.getLoginStyle(getActivity());
        if("1".equals(loginStyle)){
            return R.layout.fragment_login_wx_nobg;
        }
        return R.layout.fragment_login_wx;

    }

    /**
     * Only these three views are wired through the binding; btn_login, tv_login_more and
     * tv_service get this listener in init, which is how the other cases below can fire.
     */
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // init sets this label when WeChat is not installed, so in that case the main
                // button leads to account login instead of WeChat.
                if(btnLogin.getText().equals(getString(R.string.login_account_password))){
                    switchToAccountLogin();
                }else {
                    // With the box unticked, login runs only from the dialog's confirm callback,
                    // which returns null as its Unit result.
                    if(!privacySelected){
                        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(mContext);
                        dialog.showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String isHaveWX = getString(R.string.support_sso_weixin);
                                // Boolean.valueOf is true only for the text "true", ignoring case,
                                // so the third argument is the negation; for example a resource
                                // value of "false" passes true.
                                wxLoginHelper = new LoginHelper(SHARE_MEDIA.WEIXIN, mContext, !(Boolean.valueOf(isHaveWX)), getActivity());
                                wxLoginHelper.login();
                                return null;
                            }
                        });
                    }else {
                        // Same helper setup as in the dialog callback, run at once because the box
                        // is already ticked.
                        String isHaveWX = getString(R.string.support_sso_weixin);
                        wxLoginHelper = new LoginHelper(SHARE_MEDIA.WEIXIN, mContext, !(Boolean.valueOf(isHaveWX)), getActivity());
                        wxLoginHelper.login();
                    }
                }

                break;
            case R.id.tv_login_more:
                switchToAccountLogin();
                break;
            case R.id.tv_service:
                AgreementLinks.openUserAgreement(mContext);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon, using the same style check as init so both
                // states look alike for a given layout.
                if(privacySelected){
                    //选中状态 改为未选中状态
                    privacySelected = false;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);//直接获取到了drawable对象
                        Drawable newDrawable = DrawableUtils.tint(drawable, ContextCompat.getColor(mContext, R.color.white));//直接把drawable压进去,即可获取新的drawable
                        iv_privacy.setImageDrawable(newDrawable);
                    }

                }else {

                    //未选中状态 改为选中状态
                    privacySelected = true;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected);//直接获取到了drawable对象
                        Drawable newDrawable = DrawableUtils.tint(drawable, ContextCompat.getColor(mContext, R.color.white));//直接把drawable压进去,即可获取新的drawable
                        iv_privacy.setImageDrawable(newDrawable);
                    }
                }
                break;
            case R.id.tv_privacy:
                AgreementLinks.openPrivacyPolicy(mContext);
                break;
            case R.id.rl_finish:
                // getActivity returns null when the fragment is detached, so the back action is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null when no WeChat login was started on this fragment.
        if (wxLoginHelper != null) {
            wxLoginHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void init() {

        // Checks for WeChat by the package name held in resources; when it is missing the checkbox
        // is hidden, so privacySelected stays false, but the button then never starts WeChat
        // login.
        if (!AppInstallUtils.isInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            //设置协议状态控件隐藏
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            //设置协议状态控件显示 未选中状态
            iv_privacy.setVisibility(View.VISIBLE);
            if("1".equals(loginStyle)){
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            }else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);//直接获取到了drawable对象
                Drawable newDrawable = DrawableUtils.tint(drawable, ContextCompat.getColor(mContext, R.color.white));//直接把drawable压进去,即可获取新的drawable
                iv_privacy.setImageDrawable(newDrawable);
            }

        }
        // Runs in both branches: styles the agreement texts, loads the background, and attaches
        // listeners to the views the binding class does not wire.
        AgreementTextStyler.INSTANCE.applyStyle(tvRead, tvPrivacy, tvService);
        LoginBackgroundHelper.loadBackground(givBg);
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }


}
