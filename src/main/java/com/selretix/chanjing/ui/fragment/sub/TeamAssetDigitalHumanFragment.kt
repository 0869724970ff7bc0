/*
 * Shows a team-space list of digital humans in a three-column grid with pull-to-refresh and
 * load-more paging. initView sets up the grid and registers the fragment as both the refresh and
 * the load-more listener. initData, onRefresh and onLoadMore set the shared refreshing flag and
 * pageNum, then call loadData. loadData collects the repository flow for the current page and,
 * based on refreshing and pageInfo.totalPage, replaces the list, appends a page, ends paging or
 * falls back to the empty state.
 */
package com.selretix.chanjing.ui.fragment.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.BaseAppThemeFragment
import com.selretix.chanjing.databinding.FragmentDigitalHumanBinding
import com.selretix.chanjing.entity.teamasset.TeamSpaceDpItem
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.selretix.chanjing.ui.adapter.DigitalHumanAdapter
import com.selretix.chanjing.ui.view.LoadMoreFooter
import com.selretix.chanjing.ui.view.RefreshHeader
import com.selretix.chanjing.utils.extension.dpToPxInt
import com.selretix.chanjing.utils.extension.getResDrawable
import com.selretix.widget.decoration.GridSpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import unnamed.CallbackAdapter

/**
 * 企业空间 - 数字人
 */
class TeamAssetDigitalHumanFragment : BaseAppThemeFragment<FragmentDigitalHumanBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * True while the pending request is a refresh, so loadData replaces the list instead of
     * appending to it. Because it starts as true, the first load from initData also behaves as a
     * refresh.
     */
    private var refreshing = true
    /**
     * Page numbers start at 1. initData and onRefresh reset this to 1, and onLoadMore
     * increments it before requesting.
     */
    private var pageNum = 1

    /**
     * Lazy and owned by the fragment, so it is not tied to a single view binding.
     */
    private val adapter by lazy { DigitalHumanAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDigitalHumanBinding.inflate(inflater, container, false)

    override fun initView() {
        with(binding!!.rvDigitalHuman) {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@TeamAssetDigitalHumanFragment.adapter

            // 添加间距装饰
            addItemDecoration(GridSpaceItemDecoration(3, 12.dpToPxInt(), true))

            itemAnimator = null
            setHasFixedSize(true)
        }

        // 禁用 Adapter 动画
        adapter.animationEnable = false

        // 初始化刷新和加载更多监听器
        with(binding!!.refreshLayout) {
            setRefreshHeader(RefreshHeader(requireContext()))
            setRefreshFooter(LoadMoreFooter(requireContext()))
            setOnRefreshListener(this@TeamAssetDigitalHumanFragment)
            setOnLoadMoreListener(this@TeamAssetDigitalHumanFragment)
        }
    }

    override fun initObservers() {
        adapter.setOnItemClickListener(CallbackAdapter(this, 1) as BaseQuickAdapter.OnItemClickListener<TeamSpaceDpItem>)
    }

    override fun initData() {
        pageNum = 1
        loadData()
    }

    /**
     * Sets refreshing and resets to page 1, so loadData replaces the list rather than appending to
     * it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        pageNum = 1
        loadData()
    }

    private fun loadData() {
        // Runs in the view lifecycle scope, so collection is cancelled when the view is destroyed.
        // An exception during a refresh falls through to the empty state; a failed load-more keeps the list.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // This uses pageNum as it stands at launch; onLoadMore has already incremented it,
                // and the failure branches below decrement it again.
                val flow = TeamSpaceRepository.getDpList(pageNum)

                flow.collect {
                    if (it.code == 0 && it.data != null) {
                        // A total of 0 pages means there are no items, so the list is cleared and
                        // both indicators are closed, whichever one started the request. A null
                        // pageInfo does not match this check.
                        if (it.data!!.pageInfo?.totalPage == 0) {
                            adapter.submitList(null)
                            binding!!.refreshLayout.finishRefresh()
                            binding!!.refreshLayout.finishLoadMore()
                            showEmptyState()
                        } else {
                            if (refreshing) {
                                binding!!.refreshLayout.finishRefresh()
                                binding!!.rvDigitalHuman.visibility = View.VISIBLE
                                binding!!.emptyStateView.visibility = View.GONE
                                // The list is cleared first so that page 1 fully replaces every
                                // page loaded before.
                                adapter.submitList(null)
                                adapter.submitList(it.data!!.list)
                            } else {
                                // With a single page, page 1 already came from the refresh, so a
                                // load-more appends nothing and paging ends.
                                if (it.data!!.pageInfo?.totalPage == 1) {
                                    binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    // With a null pageInfo the bound is 0, so any load-more ends
                                    // here. For example, with totalPage 3, pageNum 4 gives no more
                                    // data, while pageNum 3 appends its items.
                                    if (pageNum > it.data!!.pageInfo?.totalPage ?: 0) {
                                        binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                                    } else {
                                        adapter.addAll(it.data!!.list ?: emptyList())
                                        binding!!.refreshLayout.finishLoadMore()
                                    }
                                }
                            }
                        }
                    } else {
                        binding!!.refreshLayout.finishRefresh(false)
                        binding!!.refreshLayout.finishLoadMore(false)
                        // The rollback undoes onLoadMore's increment, so the next pull requests
                        // the same page again.
                        if (!refreshing) pageNum--
                        showEmptyState()
                    }
                }
            } catch (e: Exception) {
                binding!!.refreshLayout.finishRefresh(false)
                binding!!.refreshLayout.finishLoadMore(false)
                if (refreshing) showEmptyState() else pageNum--
            }
        }
    }

    /**
     * 显示空状态
     */
    private fun showEmptyState() {
        // Only visibility and texts change here; the adapter keeps its items, and the successful
        // refresh branch switches the views back.
        binding!!.rvDigitalHuman.visibility = View.GONE
        binding!!.emptyStateView.visibility = View.VISIBLE
        binding!!.emptyStateView.setEmptyTitle(getString(R.string.text_app_sample_no_content))
        binding!!.emptyStateView.setEmptyDesc(getString(R.string.text_digital_man_empty_desc))
        binding!!.emptyStateView.setEmptyIconRes(getResDrawable(R.drawable.ic_empty))
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Clearing the flag sends the response to the append branch of loadData, and pageNum is
        // advanced first so the request targets the next page.
        refreshing = false
        pageNum++
        loadData()
    }

    companion object {

    }
}
