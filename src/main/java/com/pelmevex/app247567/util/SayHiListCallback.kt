/*
 * Turns each request outcome into one call of the supplied function with a status code. Success
 * passes the response with 0, another return code passes the response with 1, and failure passes
 * null with 2; onAfter adds nothing.
 */
package com.pelmevex.app247567.util

import callback.ApiCallback
import com.pelmevex.app247567.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

class SayHiListCallback(private val successResult: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, Int) -> Unit) : ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
    override fun onAfter() {
    }

    override fun onFail(
        call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?,
        t: Throwable?,
        httpCode: Int
    ) {
        successResult(null, 2)
    }

    override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
        successResult(response, 1)
    }

    override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
        successResult(response, 0)
    }
}
