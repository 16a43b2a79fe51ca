/*
 * Shows the user's collect folders in a refreshable list backed by MyCollectFolderViewModel. init
 * registers for bus events, links load states to the loading view, sets up the adapter with open
 * and menu actions, then observes the folder list and sends the first request. Each new list
 * replaces the adapter data and stops the refresh spinner, so pull-to-refresh, edits, removals and
 * moves all refresh the screen through requestFolderList.
 */
package com.pelmevex.app247567.activity.My.fragment

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app247567.activity.My.CollectFolderItemsActivity
import com.pelmevex.app247567.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app247567.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app247567.databinding.FragmentCollectFolderBinding
import com.qianfanyun.base.base.BaseBindingFragment
import com.qianfanyun.base.base.kt.LoadState
import com.qianfanyun.base.entity.event.my.EditCollectFolderEvent
import com.qianfanyun.base.entity.event.my.MoveCollectFolderEvent
import com.qianfanyun.base.entity.event.my.RemoveCollectEvent
import com.qianfanyun.base.util.EventBusUtils
import com.qianfanyun.base.wedgit.dialog.collect.CollectFolderMenuDialog

class CollectFolderFragment : BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {
    var adapter: MyCollectFolderAdapter? = null
    /**
     * Unregisters from the bus that init registered with, so events stop reaching a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    override fun init() {
        EventBusUtils.register(this)
        binding.swipe.setColorSchemeResources(com.pelmevex.app247567.R.color.holo_blue_bright,
            com.pelmevex.app247567.R.color.holo_green_light,
            com.pelmevex.app247567.R.color.holo_orange_light,
            com.pelmevex.app247567.R.color.holo_red_light)
        binding.swipe.setOnRefreshListener {
            viewModel.requestFolderList()
        }
        // Maps each load state to the shared loading view; Success only dismisses it, because the
        // rows themselves come from the folderList observer.
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Success -> {
                    mLoadingView.dismissLoadingView()
                }
                is LoadState.Loading -> {
                    mLoadingView.showLoading(false)
                }
                is LoadState.Error -> {
                    mLoadingView.showFailed(false, it.code)
                }
                is LoadState.Empty -> {
                    mLoadingView.showEmpty(false)
                }
            }
        }

        adapter = MyCollectFolderAdapter()
        adapter?.setOnRecyclerViewItemClickListener { view, i ->
            val folder = adapter!!.data[i]
            val intent = Intent(mContext, CollectFolderItemsActivity::class.java)
            intent.putExtra("favorite_id", folder.id)
            intent.putExtra("favorite_name", folder.name)
            startActivity(intent)
        }
        adapter?.menuClickListener = { folder, position ->
            val menuDialog = CollectFolderMenuDialog(folder)
            menuDialog.setOnDeleteListener {
                // Removes only the local row at the position captured when the menu was opened;
                // the list is not requested again here.
                adapter?.remove(position)
            }

            menuDialog.show(childFragmentManager, "")
        }

        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)

        viewModel.folderList.observe(this) {
            adapter?.setNewData(it)
            binding.swipe.isRefreshing = false
        }

        viewModel.requestFolderList()
    }

    fun onEvent(event: EditCollectFolderEvent) {
        // Shows the spinner before requesting the list again; the folderList observer turns it off
        // when the new list arrives.
        binding.swipe.isRefreshing = true
        viewModel.requestFolderList()
    }

    /**
     * Removals and moves request the list again without showing the spinner, and the loading view
     * still follows loadState.
     */
    fun onEvent(event: RemoveCollectEvent) {
        viewModel.requestFolderList()
    }
    fun onEvent(event: MoveCollectFolderEvent) {
        viewModel.requestFolderList()
    }

}
