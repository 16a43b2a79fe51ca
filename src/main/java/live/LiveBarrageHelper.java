package live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.activity.adapter.LiveBarrageAdapter;
import com.pelmevex.app247567.activity.adapter.LiveGiftSenderAdapter;
import com.pelmevex.app247567.entity.live.LiveBarrageEntity;
import com.pelmevex.app247567.entity.live.LiveUserEntity;

import com.pelmevex.app247567.activity.live.StartLiveActivity;
import com.pelmevex.app247567.util.AgreementLinks;

import account.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper of the live pages: opens the create-live flow, shows bullet comments and gifts.
 */
public class LiveBarrageHelper {

    public static final LiveBarrageHelper INSTANCE = new LiveBarrageHelper();

    /**
     * Opens the screen that starts a live broadcast; a user who is not logged in is sent to login.
     */
    public static void openCreateLive(Context context) {
        if (context == null) {
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            AgreementLinks.goLogin(context);
            return;
        }
        Intent intent = new Intent(context, StartLiveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Adds barrages to the chat list (their ids recorded as bullets when isBullet, else as gifts) and
     * scrolls it to the newest line.
     */
    public static void showBarrages(Activity activity, List<LiveBarrageEntity> barrages, LiveBarrageAdapter adapter,
                                    RecyclerView recyclerView, Handler handler, boolean isBullet) {
        if (activity == null || activity.isFinishing() || adapter == null || barrages == null || barrages.isEmpty()) {
            return;
        }
        adapter.addData(new ArrayList<>(barrages), isBullet);
        Runnable scroll = () -> recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        if (handler != null) {
            handler.post(scroll);
        } else {
            scroll.run();
        }
    }

    /** Gifts: showBarrages with isBullet false. */
    public static void showBarrages(Activity activity, List<LiveBarrageEntity> barrages, LiveBarrageAdapter adapter,
                                    RecyclerView recyclerView, Handler handler) {
        showBarrages(activity, barrages, adapter, recyclerView, handler, false);
    }

    /** The chat line of a gift. */
    public static List<LiveBarrageEntity> buildGiftBarrages(Integer id, String roomId, String username, String lvText,
                                                            String sendHint, Integer num, String cover, Integer uid) {
        List<LiveBarrageEntity> list = new ArrayList<>();
        list.add(new LiveBarrageEntity(id, false, roomId, lvText, username, "", sendHint == null ? "" : sendHint,
                cover, num == null ? 1 : num, uid));
        return list;
    }

    /** Puts sender first in the list of gift senders (once). */
    public static void addGiftSender(Activity activity, LiveUserEntity sender, List<LiveUserEntity> senders,
                                     LiveGiftSenderAdapter adapter) {
        for (int i = senders.size() - 1; i >= 0; i--) {
            if (senders.get(i).getUid() != null && senders.get(i).getUid().equals(sender.getUid())) {
                senders.remove(i);
            }
        }
        senders.add(0, sender);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows who sent which gift (cover) how many times, in a popup. */
    public static void showGiftPopup(String avatar, String sendHint, String username, String cover, Integer num,
                                     FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        GiftPopup popup = new GiftPopup();
        Bundle args = new Bundle();
        args.putString("text", username + " " + (sendHint == null ? "" : sendHint) + " x" + (num == null ? 1 : num));
        popup.setArguments(args);
        popup.show(fragmentManager, "live_gift");
    }

    public static class GiftPopup extends DialogFragment {
        @Override
        public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("text")).create();
        }
    }

    private volatile boolean barragePlaying;

    /**
     * Stops the barrage (scrolling comments) playback: the live screen is no longer on top.
     */
    public void stop(Context context) {
        barragePlaying = false;
    }
}
