/*
 * Loads the user's collect folders and publishes them with a load state for observers.
 * requestFolderList posts Loading, asks the server, and the callback posts the list and then
 * Success, Empty or Error. Both values use postValue, so they may be set from any thread.
 */
package com.pelmevex.app247567.activity.My.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.CollectApi
import callback.ApiCallback
import com.qianfanyun.base.base.kt.LoadState
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.CollectFolderEntity
import network.ApiClient
import retrofit2.Call

/** The user's collect folders (collect/folders) and the state of their loading. */
class MyCollectFolderViewModel : ViewModel() {
    val loadState = MutableLiveData<LoadState>()
    val folderList = MutableLiveData<List<CollectFolderEntity>>()

    fun requestFolderList() {
        loadState.postValue(LoadState.Loading)
        ApiClient.getInstance().create(CollectApi::class.java).folders()
            .enqueue(object : ApiCallback<BaseEntity<List<CollectFolderEntity>>>() {
                override fun onSuc(entity: BaseEntity<List<CollectFolderEntity>>) {
                    // A null data field counts as no folders, so the screen gets an empty list and
                    // the Empty state, never null.
                    val list = entity.data ?: emptyList()
                    folderList.postValue(list)
                    loadState.postValue(if (list.isEmpty()) LoadState.Empty else LoadState.Success)
                }

                // A refused or failed request leaves folderList as it was and only reports the
                // code.
                override fun onOtherRet(entity: BaseEntity<List<CollectFolderEntity>>, ret: Int) {
                    loadState.postValue(LoadState.Error(ret))
                }

                override fun onFail(call: Call<BaseEntity<List<CollectFolderEntity>>>?, throwable: Throwable?, ret: Int) {
                    loadState.postValue(LoadState.Error(ret))
                }

                override fun onAfter() {}
            })
    }
}
