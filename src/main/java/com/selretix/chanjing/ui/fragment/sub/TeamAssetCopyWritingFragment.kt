/*
 * Shows a paged list of team copywriting texts loaded from TeamSpaceRepository.getTextList, with
 * pull-to-refresh and load-more. The fields isRefresh, pageNo and pageSize are shared state:
 * onRefresh, onLoadMore, the host's sort callback and submitUse each set them and then call
 * obtainRemoteData. Depending on isRefresh, a result either replaces the list or is appended to
 * it. Failures and empty results switch to the empty-state view and report to the host
 * TeamAssetActivity through updateSortVisibility. Each row's buttons either open the video editor
 * or copy the text, and both report the use through submitUse.
 */
package com.selretix.chanjing.ui.fragment.sub

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.base.ui.BaseAppThemeFragment
import com.selretix.chanjing.databinding.FragmentCopyWriteBinding
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.activity.TeamAssetActivity
import com.selretix.chanjing.ui.adapter.CopyWritingAdapter
import com.selretix.chanjing.ui.view.LoadMoreFooter
import com.selretix.chanjing.ui.view.RefreshHeader
import com.selretix.chanjing.utils.extension.dpToPxInt
import com.selretix.chanjing.utils.extension.getResDrawable
import com.selretix.widget.decoration.LinearItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.selretix.widget.toast.TipsToast
import com.lannoza.reporter.Reporter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TeamAssetCopyWritingFragment :
    BaseAppThemeFragment<FragmentCopyWriteBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    private val copyWritingAdapter by lazy { CopyWritingAdapter() }

    /**
     * When true, a successful response replaces the whole list; when false, it is appended and a
     * failed request rolls pageNo back.
     */
    internal var isRefresh = true
    /**
     * A 1-based page number; onLoadMore raises it before the request is sent.
     */
    internal var pageNo = 1
    /**
     * Sent as the third argument of getTextList; the host's sort callback overwrites it.
     */
    internal var pageSize = 2


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentCopyWriteBinding {
        return FragmentCopyWriteBinding.inflate(inflater, parent, false)
    }


    override fun initView() {
        // 初始化列表
        binding!!.rvCopyWriting.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TeamAssetCopyWritingFragment.getAdapter()
            val builder = LinearItemDecoration.Builder(requireActivity())
            val param = builder.param
            param.setColor(App.instance.getColor(R.color.color_F5F9FF))
            param.setFirstLineVisible(true)
            param.setLastLineVisible(true)
            // For example, 12dp at a density of 2.75 gives 33px, which is bumped to 34; only
            // values of 2px or less are then raised to 2.
            val thickness = 12.dpToPxInt()
            // keep the divider thickness even and at least 2px
            param.setThickness(if (thickness % 2 != 0) thickness + 1 else thickness)
            if (param.getThickness() <= 2) {
                param.setThickness(2)
            }
            val decoration = LinearItemDecoration()
            decoration.setParams(builder.context, param)
            addItemDecoration(decoration)
            // With no item animator, the notifyItemChanged call in submitUse redraws the row in
            // place without a change animation.
            itemAnimator = null
            setHasFixedSize(true)
            this@TeamAssetCopyWritingFragment.getAdapter().animationEnable = false
        }
        // 初始化SmartRefreshLayout
        binding!!.refreshLayout.apply {
            setRefreshHeader(RefreshHeader(requireContext()))
            setRefreshFooter(LoadMoreFooter(requireContext()))
            // The fragment is both listener targets, so a pull calls onRefresh and a scroll to the
            // end calls onLoadMore.
            setOnRefreshListener(this@TeamAssetCopyWritingFragment)
            setOnLoadMoreListener(this@TeamAssetCopyWritingFragment)
        }
    }

    override fun initListener() {
        // Sort callbacks are only registered when the host is TeamAssetActivity; the sort value
        // becomes the page size and the list is fetched again from page 1.
        if (requireActivity() is TeamAssetActivity) {
            (requireActivity() as TeamAssetActivity).setSortStateListener { size ->
                isRefresh = true
                pageNo = 1
                pageSize = size
                obtainRemoteData()
            }
        }
    }

    override fun initObservers() {
        // 用此文案创作视频
        getAdapter().addOnItemChildClickListener(R.id.btnCreateVideo) { _, _, position ->
            Reporter.onClick("my_group_assets_aiscript_click")
            // The clicked position indexes the adapter's current items directly.
            val item = getAdapter().items[position]
            // A null id is reported as 0; isFresh is false, so opening the editor does not reload
            // the list.
            submitUse(item.id ?: 0, false, position)
            VideoEditorLauncher.create().apply {
                setSourceFromName("script")
                setInitialScript(item.content.orEmpty())
            }.start(requireContext())
        }
        // 复制文案
        getAdapter().addOnItemChildClickListener(R.id.btnCopy) { _, _, position ->
            val item = getAdapter().items[position]
            // The safe cast gives null instead of throwing when the service is missing or of
            // another type, and that case shows the failure toast.
            val clipboardManager = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("label", item.content.orEmpty()))
                TipsToast.show("已复制")
            } else {
                TipsToast.show("复制失败：无法访问剪贴板")
            }
            // Use is reported whether or not the copy worked; with isFresh true, a successful
            // report reloads page 1.
            submitUse(item.id ?: 0, true, position)
        }
    }

    override fun initData() {
        // The first load uses the defaults: page 1 in replace mode.
        obtainRemoteData()
    }

    fun getAdapter(): CopyWritingAdapter = copyWritingAdapter

    internal fun obtainRemoteData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If the flow fails, the catch undoes a load-more increment so that the next load-more
            // asks for the same page again. It stops both indicators, since either one may be
            // running, and then hides the list behind the empty state.
            TeamSpaceRepository.getTextList(pageNo, 4, pageSize).catch {
                if (!isRefresh) --pageNo
                binding!!.refreshLayout.finishRefresh()
                binding!!.refreshLayout.finishLoadMore()
                showEmptyState()
            }.collect { response ->
                if (response.code == 0 && response.data != null) {
                    val pageInfo = response.data.pageInfo
                    // A null pageInfo makes this comparison false, so that response falls through
                    // to the non-empty branch.
                    if (pageInfo?.totalCount == 0) {
                        (requireActivity() as TeamAssetActivity).updateSortVisibility(false, false)
                        binding!!.refreshLayout.finishRefresh()
                        binding!!.refreshLayout.finishLoadMore()
                        getAdapter().submitList(null)
                        showEmptyState()
                    } else {
                        (requireActivity() as TeamAssetActivity).updateSortVisibility(true, false)
                        binding!!.rvCopyWriting.visibility = View.VISIBLE
                        binding!!.emptyStateView.visibility = View.GONE
                        if (isRefresh) {
                            binding!!.refreshLayout.finishRefresh()
                            getAdapter().submitList(response.data.list)
                        } else {
                            // Example: after onLoadMore moves pageNo to 3 with totalPage 2, 3 > 2
                            // ends paging and this page's list is not appended. A null pageInfo
                            // counts as totalPage 0, which also ends paging.
                            if ((pageInfo?.totalPage == 1) || pageNo > (response.data.pageInfo?.totalPage ?: 0)) {
                                binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                // A null list appends nothing, but the load-more indicator is
                                // still finished.
                                getAdapter().addAll(response.data.list ?: emptyList())
                                binding!!.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                } else {
                    // A non-zero code or null data is handled like an error, except that pageNo
                    // keeps its current value.
                    binding!!.refreshLayout.finishRefresh()
                    binding!!.refreshLayout.finishLoadMore()
                    showEmptyState()
                }
            }
        }
    }

    /**
     * Hides the list, fills the empty view's title, description and icon, and passes (false, true)
     * to the host's updateSortVisibility.
     */
    private fun showEmptyState() {
        (requireActivity() as TeamAssetActivity).updateSortVisibility(false, true)
        binding!!.rvCopyWriting.visibility = View.GONE
        binding!!.emptyStateView.visibility = View.VISIBLE
        binding!!.emptyStateView.setEmptyTitle(getString(R.string.appearance_empty_state))
        binding!!.emptyStateView.setEmptyDesc(getString(R.string.copywriting_empty_desc))
        binding!!.emptyStateView.setEmptyIconRes(getResDrawable(R.drawable.ic_empty_text))
    }


    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    /**
     * 刷新数据
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pulling to refresh switches to replace mode and restarts from page 1 with the current
        // pageSize.
        isRefresh = true
        pageNo = 1
        obtainRemoteData()
    }

    /**
     * The page is advanced before the request; obtainRemoteData's catch lowers it again on
     * failure.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        ++pageNo
        obtainRemoteData()
    }

    private fun submitUse(id: Int, isFresh: Boolean, position: Int) {
        lifecycleScope.launch {
            TeamSpaceRepository.submitUse(id).collect { response ->
                if (response.code == 0 && isFresh) {
                    // Paging state is reset and the list is fetched again from page 1.
                    isRefresh = true
                    pageNo = 1
                    // launch returns at once, so the useNum bump below is applied to the current
                    // rows before the refreshed page replaces them.
                    obtainRemoteData()
                    // getOrNull skips the local update if the list no longer has a row at that
                    // position.
                    val item = getAdapter().items.getOrNull(position)
                    if (item != null) {
                        // A null useNum stays null instead of becoming 1.
                        item.useNum = item.useNum?.plus(1)
                        getAdapter().notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
