package refresh;

import callback.DataCallback;

/**
 * Who wants to hear once that a list should be reloaded (e.g. the expression panel after its
 * expressions were sorted): a screen that changed the list tells the listener and clears it.
 */
public class RefreshNotifier {

    public static class Holder {

        private static DataCallback<String> listener;

        public static DataCallback<String> getListener() {
            return listener;
        }

        public static void setListener(DataCallback<String> listener) {
            Holder.listener = listener;
        }
    }
}
