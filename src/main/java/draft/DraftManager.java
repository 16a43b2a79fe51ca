package draft;

import drafts.DraftHelper;

/**
 * The drafts of old-style editors, kept by DraftHelper (the page's JSON holds all it needs).
 */
public class DraftManager {

    public static void delete(Long draftId) {
        if (draftId != null) {
            DraftHelper.deleteDraft(draftId);
        }
    }

    /**
     * Saves the draft (row draftId, or a new one when -1) and gives its row id. The other values
     * describe it in the list of drafts; json is the whole page, type its kind.
     */
    public static long insert(Long draftId, int targetId, String uid, String title, String contentText, int state,
                              String fid, String forumName, int contentType, String mediaUrl, String json, int type) {
        return DraftHelper.saveDraft(draftId, type, json, state).getDraftId();
    }
}
