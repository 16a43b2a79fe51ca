package imageedit;

import callback.DataCallback;

/**
 * Who waits for the picture editor's result: the editor hands it the saved file's path.
 */
public class EditPicCallbackManager {

    public DataCallback<String> callback;

    public static class Holder {
        public static final EditPicCallbackManager INSTANCE = new EditPicCallbackManager();
    }
}
