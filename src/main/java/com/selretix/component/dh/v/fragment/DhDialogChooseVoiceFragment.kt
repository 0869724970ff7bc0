/*
 * Shows a paged grid of selectable voices inside a dialog, lets the user preview a voice by
 * playing its audition URL, and reports the chosen item through getSelectedItem. Bundle arguments
 * set the voice category, the video path and whether an entry for the video's own sound is
 * offered. The refresh and load-more callbacks adjust page and isRefreshing and then call
 * loadData. The view model answers through voiceListFlow, and the collector uses isRefreshing to
 * choose between replacing the list and appending to it.
 */
package com.selretix.component.dh.v.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.selretix.component.dh.base.CommonState
import com.selretix.component.dh.databinding.FragmentDhDialogChooseVoiceBinding
import com.selretix.component.dh.entity.NewAudioManListData
import com.selretix.component.dh.entity.NewEditorAudioManModel
import com.selretix.component.dh.utils.media.audio.AudioPlayerHelper
import com.selretix.component.dh.v.adapter.VoiceListAdapter
import com.selretix.component.dh.vm.DhDialogChooseVoiceFragmentViewModel
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.v2.v.BaseMviFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.GridSpacingItemDecoration

class DhDialogChooseVoiceFragment : BaseMviFragment<FragmentDhDialogChooseVoiceBinding, DhDialogChooseVoiceFragmentViewModel, CommonState.Common<NewAudioManListData>>(), OnRefreshListener, OnLoadMoreListener {

    override val viewModel: DhDialogChooseVoiceFragmentViewModel by fragmentViewModel()

    /**
     * Read from the "index" argument; only when it is 0 can the video's own sound be placed first
     * in the list.
     */
    private var index = 0
    /**
     * Read from "is_has_voice"; when false the video's own-sound entry is never added.
     */
    private var hasVoice = false
    private var videoPath: String? = null
    /**
     * Created when binding starts and released in onDestroy; every use goes through ?. so calls
     * made before creation do nothing.
     */
    private var audioPlayerHelper: AudioPlayerHelper? = null
    //判断是否已经搜索过
    var searched = false

    //语音id
    var voiceId: String? = ""

    //页数
    var page = 1

    //是否刷新
    var isRefreshing = true

    //选中的下标
    var selectedIndex = -1
    var keyword = ""

    /**
     * Only logs; the list is drawn from voiceListFlow in onBindingResumed, not from this state.
     */
    override fun onStateChanged(data: CommonState.Common<NewAudioManListData>) {
        Log.d("RequestState", "renderState")
    }

    /**
     * Renames the property's JVM getter so it does not clash with the explicit getAdapter() below.
     */
    @get:JvmName("voiceListAdapter")
    private val adapter by lazy {
        VoiceListAdapter()
    }

    private fun getAdapter() = adapter

    /**
     * Id "101" requests the user's own voices, and keyword is ignored. Id "100" becomes an empty
     * id, and a null id also becomes empty. Any other id is passed as it is: with voiceId "7",
     * page 2 and keyword "a", the call is getVoiceList(2, "7", "a").
     */
    fun loadData() {
        if (voiceId == "101") {
            viewModel.getMineDigitalVoiceList(page = page)
        } else {
            viewModel.getVoiceList(page = page, id = if (voiceId == "100") "" else voiceId ?: "", keyword = keyword)
        }
    }

    override fun onBindingResumed(binding: FragmentDhDialogChooseVoiceBinding) {
        with(binding) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older emission when a newer one arrives,
                // and collection runs only while the fragment is at least STARTED.
                viewModel.voiceListFlow.collectLatest {
                    // Checked before isRefreshing, so an empty result clears the list and stops
                    // both indicators on refresh and on load-more alike.
                    if (it?.data?.pageInfo?.totalCount == 0) {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        getAdapter().submitList(null)
                    } else if (isRefreshing) {
                        refreshLayout.finishRefresh()
                        // Only after a search does the list size choose between the grid and the
                        // empty text; a null list leaves both views as they are.
                        if (searched) {
                            it?.data?.list?.let { items ->
                                if (items.size > 0) {
                                    rvVoice.visibility = View.VISIBLE
                                    tvEmpty.visibility = View.GONE
                                } else {
                                    rvVoice.visibility = View.GONE
                                    tvEmpty.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            rvVoice.visibility = View.VISIBLE
                            tvEmpty.visibility = View.GONE
                        }

                        val list = it?.data?.list ?: emptyList()
                        var showList: List<NewEditorAudioManModel> = list
                        // With index 0, no search and hasVoice true, 20 server items become 21
                        // shown items, with the video entry first.
                        if (index == 0) {
                            if (!searched) {
                                // 视频原声排在列表首位
                                val videoModel = NewEditorAudioManModel(
                                        name = "视频原声",
                                        audition = videoPath ?: "",
                                        localVideoPath = videoPath,
                                        isVoice = hasVoice)
                                if (hasVoice) {
                                    showList = listOf(videoModel) + list
                                }
                            } else {
                                getAdapter().notifyItemChanged(0)
                            }
                        }

                        Timber.d("mAdapter.clearSelection；" + hasVoice + ";" + showList.size + ":::::" + list.size)
                        // Selection is cleared before new data is submitted, so no highlight
                        // carries over to a different list.
                        getAdapter().selectItem(-1)
                        // An empty showList is not submitted, so the adapter keeps the items it
                        // already has.
                        if (showList.size > 0) {
                            getAdapter().submitList(showList as MutableList<NewEditorAudioManModel>)
                        }
                    } else {
                        // For example, with totalPage 3 a request for page 4 ends paging. A null
                        // response counts as 0 pages, so any page marks no more data.
                        if (page > (it?.data?.pageInfo?.totalPage ?: 0)) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            getAdapter().addAll(it?.data?.list ?: emptyList())
                            refreshLayout.finishLoadMore()
                        }
                    }
                }
            }
        }
    }
    }


    fun getSelectedItem(): NewEditorAudioManModel? {
        return getAdapter().getItem(getAdapter().currentSelectedIndex)
    }

    /**
     * The selection callback reads audioPlayerHelper when it runs, so setting it before the helper
     * exists still plays audio. When playback completes, the selection is cleared.
     */
    override fun onBindingStarted(binding: FragmentDhDialogChooseVoiceBinding) {
        // 试听选中的声音
        getAdapter().onVoiceSelected = { item ->
            audioPlayerHelper?.setUrl(item.audition)
        }
        audioPlayerHelper = AudioPlayerHelper(requireActivity()).apply {
            setOnCompletionListener {
                getAdapter().selectItem(-1)
            }
        }
    }

    override fun onBindingPaused(binding: FragmentDhDialogChooseVoiceBinding) {
    }

    /**
     * Resets paging to the first page and reloads; isRefreshing is left unchanged.
     */
    override fun onBindingStopped(binding: FragmentDhDialogChooseVoiceBinding) {
        page = 1
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and then set to null, so the later ?. calls skip it.
        audioPlayerHelper?.player?.release()
        audioPlayerHelper?.player = null
    }

    override fun onPause() {
        super.onPause()
        audioPlayerHelper?.pause()
    }

    override fun onStop() {
        super.onStop()
        audioPlayerHelper?.player?.stop()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        page = 1
        loadData()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDhDialogChooseVoiceBinding {
        return FragmentDhDialogChooseVoiceBinding.inflate(inflater)
    }

    /**
     * Sets up a 5-column grid with 16dp spacing. It then copies the bundle values into the fields,
     * which keep their defaults when there are no arguments, and registers this fragment for
     * refresh and load-more.
     */
    override fun onBindingDestroyed(binding: FragmentDhDialogChooseVoiceBinding) {
        binding.rvVoice.apply {
            adapter = getAdapter()
            layoutManager = GridLayoutManager(requireActivity(), 5)
            addItemDecoration(GridSpacingItemDecoration(5, 16.dpToPx(), true))
            itemAnimator = null
            setHasFixedSize(true)
        }

        arguments?.let { bundle ->
            hasVoice = bundle.getBoolean("is_has_voice", false)
            index = bundle.getInt("index", 0)
            voiceId = bundle.getString("voice_id", "")
            videoPath = bundle.getString("video_path", "")
        }

        binding.refreshLayout.apply {
            setOnRefreshListener(this@DhDialogChooseVoiceFragment)
            setOnLoadMoreListener(this@DhDialogChooseVoiceFragment)
        }
    }

    /**
     * Clearing isRefreshing makes the collector append the next page instead of replacing the
     * list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        page += 1
        loadData()
    }

    companion object
}
