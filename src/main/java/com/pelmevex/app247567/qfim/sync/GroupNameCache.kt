/*
 * Process-wide map from group id to name; lookups return an empty string until the map is set.
 */
package com.pelmevex.app247567.qfim.sync

object GroupNameCache {
    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        return groupNames?.let {
            if (it.containsKey(emGroupId)) groupNames!![emGroupId]!! else ""
        }?: ""
    }
}
