package account;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * The signed-in user: uid 0 means nobody is signed in. Kept in SharedPreferences so it outlives
 * the process.
 */
public class LoginManager {

    private static final String PREFS = "login_manager";
    private static LoginManager instance;

    private int uid;
    private String userName;
    private String avatar;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
            instance.load();
        } else if (instance.loadedFor != currentApplication()) {
            // A new Application (a new test run): read the stored user again.
            instance.load();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private Object loadedFor;

    private static Object currentApplication() {
        try {
            return ApplicationUtils.getApplication();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void load() {
        try {
            loadedFor = ApplicationUtils.getApplication();
            SharedPreferences sp = prefs();
            uid = sp.getInt("uid", 0);
            userName = sp.getString("username", "");
            avatar = sp.getString("avatar", "");
        } catch (Exception e) {
            uid = 0;
        }
    }

    public boolean isLogin() {
        return uid > 0;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Records a sign-in.
     */
    public void login(int uid, String userName, String avatar) {
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        SharedPreferences.Editor editor = prefs().edit().putInt("uid", uid).putString("username", userName).putString("avatar", avatar);
        com.wangjing.dbhelper.model.UserDataEntity stored = storedUser();
        if (stored != null && stored.getUser_id() != uid) {
            // The stored full record belongs to another user.
            editor.remove("user_json");
        }
        editor.apply();
    }

    public void logout() {
        // The IM connection belongs to the user signing out.
        com.qianfan.qfim.core.ImClient.INSTANCE.disconnect();
        uid = 0;
        userName = "";
        avatar = "";
        prefs().edit().clear().apply();
    }

    /**
     * The signed-in user as a UserDataEntity (id, name, avatar); null when nobody is signed in.
     */
    public com.wangjing.dbhelper.model.UserDataEntity getUserEntity() {
        if (!isLogin()) {
            return null;
        }
        com.wangjing.dbhelper.model.UserDataEntity stored = storedUser();
        if (stored != null && stored.getUser_id() == uid) {
            return stored;
        }
        com.wangjing.dbhelper.model.UserDataEntity entity = new com.wangjing.dbhelper.model.UserDataEntity();
        entity.setUser_id(uid);
        entity.setUsername(userName);
        entity.setAvatar(avatar);
        return entity;
    }

    /**
     * The current sign-in (the signed-in user), as getUserEntity.
     */
    public com.wangjing.dbhelper.model.UserDataEntity getLoginInfo() {
        return getUserEntity();
    }

    /**
     * The full record of the signed-in user (token, IM account, profile), kept as JSON beside
     * uid/username/avatar; null when none is stored.
     */
    private com.wangjing.dbhelper.model.UserDataEntity storedUser() {
        try {
            String json = prefs().getString("user_json", null);
            if (json == null || json.isEmpty()) {
                return null;
            }
            return com.alibaba.fastjson.JSON.parseObject(json, com.wangjing.dbhelper.model.UserDataEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    private com.wangjing.dbhelper.model.UserDataEntity storedOrEmpty() {
        com.wangjing.dbhelper.model.UserDataEntity user = storedUser();
        return user != null ? user : new com.wangjing.dbhelper.model.UserDataEntity();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Signs user in: its id, name and avatar become the current ones, and the whole record (token,
     * IM account, phone, ...) is kept.
     */
    public void saveUser(com.wangjing.dbhelper.model.UserDataEntity user) {
        if (user == null) {
            return;
        }
        login(user.getUser_id(), user.getUsername(), user.getAvatar());
        prefs().edit().putString("user_json", com.alibaba.fastjson.JSON.toJSONString(user)).apply();
    }

    /**
     * Updates the signed-in user's profile with the fields set (non-null) in info: name, avatar,
     * phone, sign, birthday, email; gender when it is not 0. Nothing happens when nobody is
     * signed in.
     */
    public void saveUserInfo(com.wangjing.dbhelper.model.UserDataEntity info) {
        if (info == null || !isLogin()) {
            return;
        }
        com.wangjing.dbhelper.model.UserDataEntity user = storedOrEmpty();
        user.setUser_id(uid);
        if (user.getUsername() == null) {
            user.setUsername(userName);
        }
        if (user.getAvatar() == null) {
            user.setAvatar(avatar);
        }
        if (info.getUsername() != null) {
            user.setUsername(info.getUsername());
        }
        if (info.getAvatar() != null) {
            user.setAvatar(info.getAvatar());
        }
        if (info.getPhone() != null) {
            user.setPhone(info.getPhone());
        }
        if (info.getSign() != null) {
            user.setSign(info.getSign());
        }
        if (info.getGender() != 0) {
            user.setGender(info.getGender());
        }
        if (info.getBirthday() != null) {
            user.setBirthday(info.getBirthday());
        }
        if (info.getEmail() != null) {
            user.setEmail(info.getEmail());
        }
        saveUser(user);
    }

    /**
     * Forgets the signed-in user, as logout.
     */
    public void clearUserInfo() {
        logout();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * True while a user is signed in (the account may be used).
     */
    public boolean isEnabled() {
        return isLogin();
    }

    public int getUserId() {
        return getUid();
    }

    public String getFaceUrl() {
        return getAvatar();
    }

    public String getPhone() {
        return nonNull(storedOrEmpty().getPhone());
    }

    /**
     * Whether the signed-in user is a party member (is_party_member 1).
     */
    public boolean isPartyMember() {
        return isLogin() && storedOrEmpty().getIs_party_member() == 1;
    }

    /**
     * The server session token of the signed-in user; "" when nobody is signed in.
     */
    public String getToken() {
        return isLogin() ? nonNull(storedOrEmpty().getToken()) : "";
    }

    public String getImUsername() {
        return isLogin() ? nonNull(storedOrEmpty().getIm_username()) : "";
    }

    /**
     * The IM account; the IM user name when no separate account is stored.
     */
    public String getImAccount() {
        if (!isLogin()) {
            return "";
        }
        String account = storedOrEmpty().getIm_account();
        return account == null || account.isEmpty() ? getImUsername() : account;
    }

    public String getImPassword() {
        return isLogin() ? nonNull(storedOrEmpty().getIm_password()) : "";
    }

    public String getImToken() {
        return isLogin() ? nonNull(storedOrEmpty().getIm_token()) : "";
    }

    /**
     * Keeps the IM credentials the server handed out for the signed-in user.
     */
    public void saveImAccount(String imUsername, String imPassword, String imToken) {
        if (!isLogin()) {
            return;
        }
        com.wangjing.dbhelper.model.UserDataEntity user = storedOrEmpty();
        user.setUser_id(uid);
        if (user.getUsername() == null) {
            user.setUsername(userName);
        }
        if (user.getAvatar() == null) {
            user.setAvatar(avatar);
        }
        user.setIm_username(imUsername);
        user.setIm_password(imPassword);
        user.setIm_token(imToken);
        saveUser(user);
    }
}
