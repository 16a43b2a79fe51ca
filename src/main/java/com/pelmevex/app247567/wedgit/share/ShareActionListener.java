package com.pelmevex.app247567.wedgit.share;

/**
 * What the share panel's actions report back to the screen that opened it; each does nothing
 * unless overridden.
 */
public abstract class ShareActionListener {

    /** The item was collected (1) or un-collected (0). */
    public void onCollectChanged(int isCollected) {
    }

    /** The item was deleted. */
    public void onDeleted() {
    }

    /** "Refresh" was tapped. */
    public void onRefresh() {
    }

    /** "Only the author" (1) or "everyone" (0) was chosen. */
    public void onViewMasterChanged(int viewMaster) {
    }

    /** The order changed: 1 ascending, 0 descending. */
    public void onOrderChanged(int ascending) {
    }

    /** "Go to page" was tapped. */
    public void onToPage() {
    }

    /** Pull into (true) or out of (false) the blacklist was tapped. */
    public void onBlacklist(boolean pullInto) {
    }

    /** "Remove fan" was tapped. */
    public void onRemoveFan() {
    }

    /** A share to a platform finished (success true) or failed. */
    public void onShared(String platform, boolean success) {
    }
}
