/*
 * Handles one incoming gift. If LiveGiftFilter finds its id among the adapter's gift ids, nothing
 * happens. Otherwise the gift may show a popup, and its sender is added to the gift-sender list,
 * which is then scrolled to the left. A gift barrage is then built and appended to the chat list.
 */
package com.pelmevex.app247567.activity.live

import com.pelmevex.app247567.entity.live.LiveGiftEntity
import account.LoginManager
import live.LiveBarrageHelper
import live.LiveGiftFilter

internal fun handleGiftEvent(activity: LookLiveActivity, liveGift: LiveGiftEntity) {
    val giftId = liveGift.id
    if (LiveGiftFilter.isGiftShown(
            giftId,
            if (activity.barrageAdapter == null) null else activity.barrageAdapter!!.getGiftIds()
        )
    ) {
        // Gift already processed, ignore.
    } else {
        val user = liveGift.send_user
        val uid = user?.uid
        // The popup is left out only for gifts the logged-in user sent, so gifts with no sender or
        // no uid still show it.
        if (user == null || uid == null || LoginManager.getInstance().getUid() != uid) {
            LiveBarrageHelper.showGiftPopup(
                user?.avatar,
                liveGift.send_hint,
                user?.username,
                liveGift.cover,
                liveGift.num?.toInt(),
                activity.supportFragmentManager
            )
        }

        if (user != null) {
            LiveBarrageHelper.addGiftSender(activity, user, activity.giftSenders, activity.giftSenderAdapter)
            activity.scrollToLeft()
        }

        // The first tag group's text is passed as the label without the LV check that bullets get.
        val giftEntity = LiveBarrageHelper.buildGiftBarrages(
            liveGift.id,
            liveGift.room_id,
            user?.username,
            user?.tags?.groups?.firstOrNull()?.text,
            liveGift.send_hint,
            liveGift.num,
            liveGift.cover,
            user?.uid
        )
        LiveBarrageHelper.showBarrages(activity, giftEntity, activity.barrageAdapter, activity.binding.rvChatLooklive, activity.mHandler)
    }
}
