/*
 * Backs a swipe-menu list of saved logins in which adapter position 0 is an "add account" row and
 * positions 1..n show the accounts list shifted by one. Tapping a saved account shows a blocking
 * spinner and passes the entity to AccountManager.switchAccount. On success it resets AppConfig,
 * removes cookies and requests base settings, and only then marks that row as selected. Tapping
 * the add row opens the login screen, after logging the current user out if someone is logged in.
 * selectedPosition holds the adapter position of the current account, and removeAccountByUid and
 * selectAccountByUid keep it aligned as the list changes.
 */
package com.pelmevex.app247567.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import userdata.UserDataManager;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.js.system.SystemCookieUtil;
import com.pelmevex.app247567.util.AccountManager;
import com.greendao.UserLoginEntityDao;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.util.ImageDisplayUtil;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import database.GreenDaoManager;

import account.LoginManager;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogUtils;

import config.AppConfig;
import config.BaseSettingListener;

public class AccountManagerAdapter extends SwipeMenuAdapter {

    private Context context;
    /**
     * View types: 0 only for the add row at position 0, 1 for every account row.
     */
    private static final int TYPE_ADD_ACCOUNT = 0;
    private static final int TYPE_CHOOSE_ACCOUNT = 1;
    // 弹出框
    private ProgressDialog progressDialog;
    /**
     * Adapter position, not list index: 1 means accounts[0]. It becomes -1 once the selected
     * account is removed, which shows no checkmark.
     */
    private int selectedPosition = 1;
    /**
     * Replaced by reference in setAccounts and handed out unwrapped by getAccounts, so callers and
     * the adapter share this same list object.
     */
    private List<UserLoginEntity> accounts = new ArrayList<>();
    /**
     * Set to true after a successful account switch or logout and never set back to false here; it
     * is read through isLoggedOut.
     */
    private boolean loggedOut = false;

    /**
     * One spinner dialog serves both switching and logging out. It cannot be dismissed with Back,
     * so it stays up until a callback dismisses it.
     */
    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = DialogUtils.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为圆形转动的进度条
        progressDialog.setCancelable(false);//设置是否可以通过点击Back键取消
        progressDialog.setMessage("正在切换账号");
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add row, so an empty accounts list still shows one row.
        return accounts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD_ACCOUNT;
        }
        return TYPE_CHOOSE_ACCOUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Both view types use the same holder class; only the layout inflated in
        // onCreateContentView differs.
        switch (viewType) {
            case TYPE_ADD_ACCOUNT:
                return new BaseViewHolder(realContentView);
            case TYPE_CHOOSE_ACCOUNT:
                return new BaseViewHolder(realContentView);
            default:
                Logger.log("不支持的布局类型");
                return null;
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // The layout is picked by view type; an unknown type is logged and yields null.
        switch (viewType) {
            case TYPE_ADD_ACCOUNT:
                return LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
            case TYPE_CHOOSE_ACCOUNT:
                return LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
            default:
                Logger.log("不支持的布局类型");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (getItemViewType(position) == TYPE_ADD_ACCOUNT) {
            viewHolder.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blocked account gets no reaction at all from the add row.
                    if (AccountManager.isBlocked(context)) {
                        return;
                    }
                    // 无论登录与否 都跳转到登录界面
                    if (LoginManager.getInstance().isLogin()) {
                        logout(viewHolder.itemView);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("fill_account", false);
                        intent.putExtra("check_login", false);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_CHOOSE_ACCOUNT) {
            // Row 0 is the add row, so position 1 maps to accounts[0].
            final UserLoginEntity entity = accounts.get(position - 1);
            ImageDisplayUtil.INSTANCE.loadImage((ImageView) viewHolder.getView(R.id.sdv_head), entity.getAvatar());
            viewHolder.setText(R.id.tv_username, entity.getUserName());
            // The checkmark also needs a logged-in user, so after a logout no row is marked even
            // though selectedPosition is unchanged.
            if (LoginManager.getInstance().isLogin() && selectedPosition == position) {
                viewHolder.setVisible(R.id.imv_choose, true);
            } else {
                viewHolder.setGone(R.id.imv_choose, false);
            }
            // 设置弹出框文案
            progressDialog.setMessage("正在切换账号");
            viewHolder.setOnClickListener(R.id.rl_choose_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 防止一直点击同一项
                    if (LoginManager.getInstance().isLogin() && selectedPosition == position) {
                        return;
                    }
                    // Every callback path below (success, failure, cancel and the caught
                    // exception) dismisses this dialog.
                    progressDialog.show();
                    AccountManager.switchAccount(context, entity,
                            new AccountManager.AccountSwitchCallback() {
                                @Override
                                public void onSuccess() {
                                    // The switch itself has already succeeded here; the row
                                    // becomes selected only after the fresh base settings arrive.
                                    AppConfig.getInstance().reset();
                                    SystemCookieUtil.removeCookie();
                                    AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                                        @Override
                                        public void onBaseSettingReceived(boolean isSuccess) {
                                            try {
                                                // When the settings request fails, selectedPosition
                                                // keeps its old value, so the checkmark stays on the
                                                // previous row.
                                                if (isSuccess) {
                                                    loggedOut = true;
                                                    Toast.makeText(context, "已切换", Toast.LENGTH_SHORT).show();
                                                    selectedPosition = position;
                                                    notifyDataSetChanged();
                                                } else {
                                                    Toast.makeText(context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                                                }
                                                progressDialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                                                progressDialog.dismiss();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(final String message) {
                                    progressDialog.dismiss();
                                    // An empty message shows nothing. The toast is posted through
                                    // the row's view so that it runs on the UI thread.
                                    if (!StringUtils.isEmpty(message)) {
                                        viewHolder.getConvertView().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    progressDialog.dismiss();
                                }
                            });
                }
            });
            // 最后一项显示长分割线
            if (position == getItemCount() - 1) {
                viewHolder.setVisible(R.id.divider_long, true);
                viewHolder.setGone(R.id.divider_short, false);
            } else {
                viewHolder.setVisible(R.id.divider_short, true);
                viewHolder.setGone(R.id.divider_long, false);
            }
        }
    }

    /**
     * Only the first entry with a matching uid is removed. Worked example: if selectedPosition is
     * 3 (accounts[2]), removing index 0 (position 1) moves it to 2, and removing index 2 sets it
     * to -1. Removing any later index leaves it at 3, and an unknown uid changes nothing.
     */
    public void removeAccountByUid(int uid) {
        int i;
        int index = -1;
        for (i = 0; i < accounts.size(); i++) {
            UserLoginEntity userLoginEntity = accounts.get(i);
            if (userLoginEntity.getUid() == uid) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            accounts.remove(index);
            if (index + 1 < selectedPosition) {
                selectedPosition--;
            } else if (index + 1 == selectedPosition) {
                selectedPosition = -1;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns an adapter position; subtract 1 for the accounts index.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public List<UserLoginEntity> getAccounts() {
        return accounts;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    /**
     * The current login info is stored through UserSessionStore before AccountManager.logout runs.
     */
    private void logout(final View convertView) {
        progressDialog.setMessage("正在退出当前账号");
        progressDialog.show();
        UserSessionStore.save(context, LoginManager.getInstance().getLoginInfo());
        AccountManager.logout(new AccountManager.AccountLoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // On success the flag is set, the list is redrawn (checkmarks hide because the
                // user is no longer logged in), user data is cleared, and a LoginOutEvent is
                // posted on the app bus before LoginActivity opens.
                progressDialog.dismiss();
                loggedOut = true;
                notifyDataSetChanged();
                UserDataManager.getInstance().clear();
                MyApplication.getBus().post(new LoginOutEvent());
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("fill_account", false);
                intent.putExtra("check_login", false);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(final String message) {
                progressDialog.dismiss();
                convertView.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty message gives just the generic failure text; otherwise the
                        // message is appended after a comma.
                        String msg = TextUtils.isEmpty(message) ? "退出登录失败..." : "退出登录失败," + message;
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * The old list is emptied and then the caller's list itself is kept, so later changes to it
     * show up on the next notify. selectedPosition is left as it was.
     */
    public void setAccounts(List<UserLoginEntity> accounts) {
        this.accounts.clear();
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * The stored login for uid is read from the greenDAO table, and nothing happens if none
     * exists. If the uid is already listed, that entry is replaced by the stored one and selected;
     * for example, index 2 gives selectedPosition 3. Otherwise the entity is inserted at the front
     * and position 1 is selected, which moves every existing account down one row.
     */
    public void selectAccountByUid(int uid) {
        UserLoginEntity userLoginEntity = GreenDaoManager.getInstance().getUserLoginQuery().where(
                UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
        int i;
        if (userLoginEntity != null) {
            for (i = 0; i < accounts.size(); i++) {
                UserLoginEntity userLoginEntity1 = accounts.get(i);
                if (userLoginEntity1.getUid() == uid) {
                    accounts.set(i, userLoginEntity);
                    selectedPosition = i + 1;
                    notifyDataSetChanged();
                    return;
                }
            }
            accounts.add(0, userLoginEntity);
            selectedPosition = 1;
            notifyDataSetChanged();
        }
    }

}
