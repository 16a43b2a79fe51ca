package im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app247567.activity.Chat.ChatActivity;

/**
 * Entry of the app's chat: set up once with the application, then opens the chat with a user.
 */
public class ImManager {

    private static ImManager instance;

    private Application application;

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    /**
     * Sets the manager up with the application (again on each call: the latest one counts).
     */
    public void init(Application application) {
        if (application != null) {
            this.application = application;
        }
    }

    /**
     * Opens the chat with user uid; from the application when context is null.
     */
    public void openChat(Context context, int uid) {
        Context from = context != null ? context : application;
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, ChatActivity.class);
        intent.putExtra("uid", String.valueOf(uid));
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
