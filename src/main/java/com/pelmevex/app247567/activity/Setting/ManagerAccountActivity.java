/*
 * Lists the stored login accounts and lets the user delete them by swiping a row. init binds
 * views, registers on the app bus, builds the adapter from the stored accounts and then attaches
 * it to the list. Bus events keep the list in step with account changes. A swipe delete either
 * removes a stored account or, for the selected row, logs out. Leaving the screen after a logout
 * restarts MainTabActivity.
 */
package com.pelmevex.app247567.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import userdata.UserDataManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app247567.js.system.SystemCookieUtil;
import com.pelmevex.app247567.util.AccountManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.List;

import dialog.DialogUtils;

import events.RemoveAccountEvent;

import account.LoginManager;

import database.GreenDaoManager;

import config.AppConfig;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {

    @Override
    public void setAppTheme() {
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    public AccountManagerAdapter accountAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created in initView and shown only while a logout request is running.
     */
    public ProgressDialog progressDialog;


    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Only rows of view type 1 get a delete button; other row types have nothing to swipe
            // open.
            if (viewType == 1) {

                // 添加一个按钮到右侧侧菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(DensityUtil.dp2px(mContext, 70f))
                        .setHeight(-1);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    private void initView() {
        // accountAdapter and layoutManager are created in loadAccounts, which init calls first;
        // swapping the two calls would hand null to the list.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        // SwipeRecyclerView 1.1.4 takes the menu creator and listener only before its adapter.
        recyclerView.setAdapter(accountAdapter);
        progressDialog = DialogUtils.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    private void loadAccounts() {
        accountAdapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> list = AccountManager.getAccounts();
        // If the logged-in uid has no stored entry, the current user entity is saved and the list
        // is read again. This way the signed-in account shows up whenever a user entity is
        // available.
        if (AccountManager.getAccount(LoginManager.getInstance().getUid()) == null) {
            if (LoginManager.getInstance().getUserEntity() != null) {
                AccountManager.addAccount(LoginManager.getInstance().getUserEntity());
            }
            list = AccountManager.getAccounts();
        }
        accountAdapter.setAccounts(list);
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        this.toolbar.setContentInsetsAbsolute(0, 0); //工具栏贴边
        MyApplication.getBus().register(this);
        loadAccounts();
        initView();
    }

    @Override
    public void onBackPressed() {
        // The adapter reports whether a logout happened; only then is MainTabActivity restarted
        // before this screen closes.
        if (this.accountAdapter != null && this.accountAdapter.isLoggedOut()) {
            Intent intent = new Intent(this.mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Any user info update reloads the whole list from storage.
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        List<UserLoginEntity> list = AccountManager.getAccounts();
        accountAdapter.setAccounts(list);
    }

    /**
     * After a login switch, the adapter marks the new uid as selected and the user data is
     * refreshed.
     */
    public void onEventMainThread(LoginEvent event) {
        int uid = event.getUid();
        accountAdapter.selectAccountByUid(uid);
        UserDataManager.getInstance().refresh();
    }

    public void onEventMainThread(RemoveAccountEvent event) {
        int uid = event.getUid();
        accountAdapter.removeAccountByUid(uid);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // Unpacks the bridge into positions and forwards them to the overload below.
        onItemClick(menuBridge, menuBridge.getAdapterPosition(), menuBridge.getPosition(), menuBridge.getDirection());
    }

    /**
     * recyclerView Item的Menu点击监听。
     */
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition, int menuPosition, int direction) {
        // 先关闭菜单。
        menuBridge.closeMenu();
        // 点击了第一个菜单项（删除）。
        if (menuPosition == 0) {
            // Adapter positions are one ahead of the account list; for example, adapterPosition 3
            // reads accounts index 2.
            final int index = adapterPosition - 1;
            // The selected row is the signed-in account, so deleting it goes through logout
            // instead of a direct delete.
            if (accountAdapter.getSelectedPosition() == adapterPosition) {
                logout(index);
            } else {
                // The entity is read for the database delete before the removal shifts the list;
                // removeAccountByUid also moves the selection with the rows.
                UserLoginEntity removed = accountAdapter.getAccounts().get(index);
                GreenDaoManager.getInstance().deleteUserLogin(removed);
                accountAdapter.removeAccountByUid(removed.getUid());
            }

        }
    }

    /**
     * The stored entry at index is removed only after the logout succeeds. On failure the account
     * stays and a toast is shown.
     */
    public final void logout(final int index) {
        AccountManager.logout(new AccountManager.AccountLoginCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                // Local user data and web cookies are cleared before the entry is deleted and the
                // app restarted.
                AppConfig.getInstance().clearUserData();
                SystemCookieUtil.removeCookie();
                GreenDaoManager.getInstance().deleteUserLogin(accountAdapter.getAccounts().get(index));
                progressDialog.dismiss();
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                // This screen is not finished here. If MainTabActivity is already in the task,
                // CLEAR_TOP removes this screen along with the others above it.
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
