/*
 * Shows recommended topics in a pull-to-refresh list and passes a tapped topic to a callback set
 * by the host. Requests go through a view model scoped to this fragment, whose list state is
 * collected in initData. Each finished refresh that carries a list replaces the adapter contents
 * and publishes the topic names to a view model shared with the host activity. Loads start from
 * lazyLoad, onResume, pull-to-refresh and the back icon.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.basic.LazyViewBindingFragment
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.FragmentEditorHotspotBinding
import com.selretix.chanjing.ui.adapter.EditorHotspotAdapter
import com.selretix.chanjing.ui.vm.HomeHotspotViewModel
import com.selretix.chanjing.ui.vm.SharedInspirationViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

class EditorInspirationFragment :
    LazyViewBindingFragment<FragmentEditorHotspotBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        const val START_PAGE = 0
    }

    // 这个 ViewModel 只用于数据获取
    private val hotspotViewModel by lazy { ViewModelProvider(this)[HomeHotspotViewModel::class.java] }

    // 使用 activityViewModels() 来获取与宿主 Activity 共享的实例
    private val sharedViewModel: SharedInspirationViewModel by activityViewModels()

    /**
     * Assigned in initView, but the collector in initData reads it, so initView must run before a
     * refresh result arrives.
     */
    private lateinit var adapter: EditorHotspotAdapter

    /**
     * Null until the host calls setOnTopicSelectedListener, and until then start-button taps do
     * nothing.
     */
    private var onTopicSelectedListener: ((String) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentEditorHotspotBinding {
        return FragmentEditorHotspotBinding.inflate(inflater, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {


        // 观察列表加载状态，刷新列表并更新共享的灵感数据
        lifecycleScope.launch {
            hotspotViewModel.listState.collect {
                // Loading emissions carry no result, so they neither close the refresh indicator
                // nor touch the list.
                if (it.isLoading) return@collect

                // Only null counts as empty, so an empty list still clears the adapter and
                // publishes an empty topic list.
                val isNotEmpty = it.list != null
                // Results that are not refreshes are dropped, so only a reload changes what is
                // shown.
                if (it.isRefresh) {
                    // Success is whether a list arrived, so a null list ends the refresh as failed
                    // and the old items stay.
                    binding?.refreshLayout?.finishRefresh(START_PAGE, isNotEmpty, true)
                    if (isNotEmpty) {
                        adapter.items.clear()
                        adapter.items.addAll(it.list!!)
                        adapter.notifyDataSetChanged()
                        // 从加载好的数据中提取话题，并存入共享ViewModel
                        sharedViewModel.setInspirations(it.list!!.map { item -> item.topicName })
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            refreshLayout.setOnRefreshListener(this@EditorInspirationFragment)
            refreshLayout.setOnLoadMoreListener(this@EditorInspirationFragment)
            // No item animator is needed because each refresh replaces the whole list through
            // notifyDataSetChanged.
            recyclerView.itemAnimator = null

            ivBack.setOnClickListener {
                onReload()
            }
        }

        adapter = EditorHotspotAdapter(requireContext()).also {
            binding?.recyclerView?.adapter = it
            // position indexes adapter.items, so the topic comes from the row as it is currently
            // shown.
            it.onStartButtonClickListener = { position ->
                // The clicked topic goes to the listener the host set.
                onTopicSelectedListener?.invoke(it.items[position].topicName)
            }
        }
    }


    override fun lazyLoad() {
        hotspotViewModel.getRecommendationTopics()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogPrinter.logMessage("EditorInspirationFragment.onActivityResult - requestCode: $requestCode, resultCode: $resultCode")
    }

    override fun onResume() {
        super.onResume()
        // 每次回到此页面时都尝试加载，以确保数据更新
        hotspotViewModel.getRecommendationTopics()
    }

    fun onReload() {
        // 重新加载灵感数据
        hotspotViewModel.getRecommendationTopics()
    }

    /**
     * Replaces any earlier callback, which then receives the topicName of each tapped row.
     */
    fun setOnTopicSelectedListener(listener: (String) -> Unit) {
        this.onTopicSelectedListener = listener
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onReload()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

}
