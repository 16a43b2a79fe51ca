package com.qianfanyun.base.wedgit.share;

/**
 * Actions of a share panel that its screen carries out; each does nothing unless overridden.
 */
public abstract class ShareListener {

    /**
     * "Pull into blacklist" was chosen.
     */
    public void onBlock() {
    }

    /**
     * "Pull out of blacklist" was chosen.
     */
    public void onUnblock() {
    }

    /**
     * "Remove fan" was chosen.
     */
    public void onRemoveFans() {
    }

    /**
     * "Report" was chosen.
     */
    public void onReport() {
    }

    /**
     * The user leaves the page from the panel.
     */
    public void onExit() {
    }

    /**
     * The user asks for the share poster.
     */
    public void onShare() {
    }

    /**
     * A reading state (only the author, and so on) was chosen.
     */
    public void onStateChanged(int order) {
    }

    /**
     * The reply order was flipped.
     */
    public void onSortToggle() {
    }

    /**
     * A reply order was chosen.
     */
    public void onSortSelected(int forumOrder) {
    }

    /**
     * The user asks to jump to a page.
     */
    public void onJumpPage() {
    }

    /**
     * The collect state changed to status (1 collected).
     */
    public void onCollect(int status) {
    }

    /**
     * The user asks to reload the page.
     */
    public void onRefresh() {
    }
}
