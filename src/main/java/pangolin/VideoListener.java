/*
 * Event hooks with empty defaults, so a host overrides only the ones it needs.
 * PangolinFeedFragment calls onLoadStart, onRequestStart and onLoadingChanged at each load, then
 * onDataLoaded, onListLoaded and onRequestSuccess or onError and onRequestFail. It also calls the
 * click, play, pause, continue, refresh, favourite and close hooks.
 */
package pangolin;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Events of a Pangolin video page, each item a map of the SDK's fields (id, title, ...). The feed
 * and grid pages call the first group, the draw pages the second; hosts override what they use.
 */
public interface VideoListener {

    /**
     * container holds cover_list, the page just loaded, and page, its number.
     */
    default void onDataLoaded(Map<String, Object> container) {
    }

    default void onLoadStart() {
    }

    default void onRefresh() {
    }

    /**
     * The feed fragment passes null for extra.
     */
    default void onError(int type, String msg, @Nullable Map<String, Object> extra) {
    }

    default void onItemClick(Map<String, Object> item) {
    }

    default void onTimeout(Map<String, Object> extra) {
    }

    default void onDownload(Map<String, Object> item) {
    }

    default void onShare(Map<String, Object> item) {
    }

    default void onItemShow(Map<String, Object> item) {
    }

    /**
     * The feed fragment fires this right after onItemClick, and onVideoPlay just after it.
     */
    default void onPlayStart(Map<String, Object> item) {
    }

    default void onPlayPause(Map<String, Object> item) {
    }

    default void onPlayComplete(Map<String, Object> item) {
    }

    default void onPageSelected(int position) {
    }

    default void onItemChanged(Map<String, Object> item) {
    }

    default void onItemAction(int action, Map<String, Object> item) {
    }

    default void onListLoaded(List<Map<String, Object>> list) {
    }

    default void onVideoSelected(@Nullable Map<String, Object> selectedItem) {
    }

    /**
     * true at the start of each load, false when it succeeds or fails.
     */
    default void onLoadingChanged(boolean isLoading) {
    }

    default void onVisibilityChange(boolean isVisible, Map<String, Object> reason) {
    }

    /**
     * The feed fragment sends status false after an item is removed from the favourites.
     */
    default void onFavouriteChange(boolean status, Map<String, Object> item) {
    }

    default void onCollectChange(Map<String, Object> extras) {
    }

    // ---- draw pages ----

    default void onPageChange(int state) {
    }

    default void onRefreshFinish() {
    }

    /**
     * Called before the host activity is finished.
     */
    default void onClose() {
    }

    default void onClickLike(boolean isLike, Map<String, Object> map) {
    }

    default void onVideoCompletion(Map<String, Object> map) {
    }

    default void onPageSelected(int state, Map<String, Object> map) {
    }

    default void onVideoPlay(Map<String, Object> map) {
    }

    default void onVideoPause(Map<String, Object> map) {
    }

    /**
     * Fires only when a paused item is resumed, never on the first play.
     */
    default void onVideoContinue(Map<String, Object> map) {
    }

    default void onClickAuthorName(Map<String, Object> map) {
    }

    default void onVideoOver(Map<String, Object> map) {
    }

    default void onVideoReplay(Map<String, Object> map) {
    }

    default void onClickFollow(boolean isFollow, Map<String, Object> map) {
    }

    default void onClickShare(Map<String, Object> map) {
    }

    default void onPageShow(Map<String, Object> map) {
    }

    default void onClickAvatar(Map<String, Object> map) {
    }

    default void onClickComment(Map<String, Object> map) {
    }

    /**
     * Called right after onError with the same code and message.
     */
    default void onRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
    }

    default void onRequestSuccess(List<Map<String, Object>> list) {
    }

    default void onLikeChanged(boolean isLike) {
    }

    /**
     * The feed fragment passes null because its requests carry no parameters.
     */
    default void onRequestStart(@Nullable Map<String, Object> params) {
    }
}
