/*
 * Turns a batch of fetched bullets into barrage entries and files each under its play-time second
 * in activity.bulletsBySecond, skipping ids the adapter already holds. When liveType is 1, the
 * entries also collect in the shared liveData list. After the loop that list is shown on the main
 * thread, and another fetch is scheduled ten seconds later through mHandler. The last bullet's
 * play time becomes activity.playTime, and the second-to-last key of bulletsBySecond becomes
 * previousBulletSecond.
 */
package com.pelmevex.app247567.activity.live

import com.pelmevex.app247567.entity.live.LiveBarrageEntity
import com.pelmevex.app247567.entity.live.LiveBulletEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import live.LiveBarrageHelper
import live.LiveRoomHelper

internal suspend fun processBulletBatch(activity: LookLiveActivity, bullets: List<LiveBulletEntity>, liveData: Ref.ObjectRef<MutableList<LiveBarrageEntity>>) {
    var i = 0
    val size = bullets.size
    while (i < size) {
        val bulletEntity = bullets[i]
        // A null adapter or null id set means nothing has been shown yet, so every bullet is
        // taken.
        if (activity.barrageAdapter == null || activity.barrageAdapter!!.getBulletIds() == null || !activity.barrageAdapter!!.getBulletIds()!!.contains(bulletEntity.id)) {
            var lvText = ""
            try {
                // The label is kept only when the first tag group's text contains "LV" or "lv". A
                // null text throws, the catch absorbs it, and the label stays empty.
                if (bulletEntity.user?.tags?.groups != null && bulletEntity.user?.tags?.groups?.isNotEmpty()!!) {
                    lvText = if (bulletEntity.user?.tags?.groups!![0].text!!.contains("LV") || bulletEntity.user?.tags?.groups!![0].text!!.contains("lv")) {
                        bulletEntity.user?.tags?.groups!![0].text!!
                    } else {
                        ""
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
            val barrageEntity = LiveBarrageEntity(
                bulletEntity.id,
                activity.isAdmin,
                bulletEntity.room_id,
                lvText,
                bulletEntity.user?.username,
                bulletEntity.content,
                "",
                "",
                0,
                bulletEntity.user?.uid
            )
            if (activity.liveType == 1) {
                liveData.element.add(barrageEntity)
            }

            // Bullets are grouped by their play time in seconds
            var key = 0L
            if (bulletEntity.play_time != null) {
                // For example, a play_time of 12345 ms gives key 12, and a missing play_time files
                // the bullet under 0.
                key = bulletEntity.play_time!! / 1000
            }
            if (activity.bulletsBySecond.containsKey(key)) {
                val list = activity.bulletsBySecond[key]
                list!!.add(barrageEntity)
                activity.bulletsBySecond[key] = list
            } else {
                val list: MutableList<LiveBarrageEntity?> =
                    ArrayList()
                list.add(barrageEntity)
                activity.bulletsBySecond[key] = list
            }
        }
        // This runs even when the last bullet was skipped as a duplicate.
        if (i == bullets.size - 1) {
            activity.playTime = if (bulletEntity.play_time != null) bulletEntity.play_time!! else 0L
        }
        i++
    }
    try {
        // Keys follow the map's own iteration order, and with fewer than two keys
        // previousBulletSecond keeps its old value.
        val keys = ArrayList(activity.bulletsBySecond.keys)
        if (keys.size > 1) {
            activity.previousBulletSecond = keys[keys.size - 2]
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        LiveRoomHelper.update(
            activity.liveRoomState
        )
        if (activity.liveType == 1) {
            LiveBarrageHelper.showBarrages(
                activity,
                liveData.element,
                activity.barrageAdapter,
                activity.binding.rvChatLooklive,
                activity.mHandler,
                true
            )
            activity.mHandler?.postDelayed({ activity.getBulletData() }, 10000)
        }
    }
}
