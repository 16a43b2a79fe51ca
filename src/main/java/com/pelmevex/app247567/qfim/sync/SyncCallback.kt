/*
 * Reports a single success or failure outcome through onResult.
 */
package com.pelmevex.app247567.qfim.sync

interface SyncCallback {
    fun onResult(isSuccess: Boolean)
}
