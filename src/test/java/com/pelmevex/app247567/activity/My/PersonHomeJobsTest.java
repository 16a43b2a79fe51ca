package com.pelmevex.app247567.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.AccountManager;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDisplayDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppServer;
import testing.Host;

/** The personal home of a user (uid 9, "bob") as alice (uid 7) sees it, and her own. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("wallet");

    private PersonHomeActivity open(String uid) throws InterruptedException {
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(7);
        me.setUsername("alice");
        me.setAvatar("");
        AccountManager.saveUserInfo(me);
        // As the chat screen opens it: the uid as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", uid);
        PersonHomeActivity activity = Host.open(PersonHomeActivity.class, intent);
        Host.settle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void showsTheProfileAndItsDataList() throws Exception {
        PersonHomeActivity activity = open("9");
        assertEquals("bob", text(activity.getWindow().getDecorView(), R.id.tv_title_username));
        assertEquals("喜欢爬山", text(activity.getWindow().getDecorView(), R.id.tv_declaration));
        assertTrue(server.requests().toString().contains("GET /user/makefriends-data query={uid=9}"));
    }

    @Test
    public void pullsIntoTheBlacklistAndOutAgain() throws Exception {
        PersonHomeActivity activity = open("9");
        activity.findViewById(R.id.rl_share).performClick();
        TextView item = activity.shareDialog.findViewById(R.id.share2_blacklist);
        assertEquals("拉入黑名单", item.getText().toString());
        item.performClick();
        activity.confirmDialog.getPositiveButton().performClick();
        Host.settle();
        assertEquals("拉进黑名单成功", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rl_share).performClick();
        item = activity.shareDialog.findViewById(R.id.share2_blacklist);
        assertEquals("移出黑名单", item.getText().toString());
        item.performClick();
        Host.settle();
        assertEquals("移出黑名单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString().contains("body={type=1, uid=9}"));
    }

    @Test
    public void sendsAGiftAndShowsIt() throws Exception {
        PersonHomeActivity activity = open("9");
        activity.findViewById(R.id.iv_active_company).performClick();
        Host.settle();
        activity.findViewById(R.id.iv_gift_company).performClick();
        Host.settle();
        GiftDialog dialog = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("50", text(root, R.id.tv_rest));
        touch(root.findViewById(R.id.rl_add));
        Host.settle();
        assertEquals("2", text(root, R.id.tv_gift_num));
        root.findViewById(R.id.btn_give).performClick();
        Host.settle();
        assertTrue(server.requests().toString().contains("body={gid=1, num=2, type=4, target_id=9, to_uid=9, fid=0}"));
        GiftDisplayDialog shown = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftDisplayDialog) {
                shown = (GiftDisplayDialog) f;
            }
        }
        assertEquals("×2", text(shown.getView(), R.id.tv_gift_num));
    }

    @Test
    public void aBalanceTooLowOffersWaysToGetGold() throws Exception {
        server.answer("gift/send", "{\"ret\":815,\"text\":\"金币不足\",\"data\":null}");
        try {
            PersonHomeActivity activity = open("9");
            activity.findViewById(R.id.iv_active_company).performClick();
            Host.settle();
            activity.findViewById(R.id.iv_gift_company).performClick();
            Host.settle();
            GiftDialog dialog = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog");
            dialog.getDialog().findViewById(R.id.btn_give).performClick();
            Host.settle();
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(shown instanceof dialog.ConfirmDialog);
        } finally {
            server.answer("gift/send", "{\"ret\":0,\"text\":\"\",\"data\":{\"is_pay\":1,\"order_id\":41}}");
        }
    }
}
