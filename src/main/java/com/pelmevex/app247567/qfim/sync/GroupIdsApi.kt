/*
 * Retrofit GET to chatgroup/im-group-ids; each array element is sent as a repeated
 * huanxin_group_ids[] query parameter.
 */
package com.pelmevex.app247567.qfim.sync

import com.pelmevex.app247567.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.http.Query as ApiParam
import retrofit2.http.GET as ApiPath
import retrofit2.Call

public interface GroupIdsApi {
    /**
     * 根据huanxin_group_ids[]换取群组id
     */
    @ApiPath("chatgroup/im-group-ids")
    fun getGroupIds(@ApiParam("huanxin_group_ids[]") ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>

}
