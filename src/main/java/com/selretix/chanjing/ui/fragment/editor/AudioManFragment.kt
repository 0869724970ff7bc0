/*
 * Shows a paged five-column grid of voice entries under a row of category tags, and passes the
 * picked entry on to the activity-scoped editor view model. AudioManViewModel owns the list, the
 * categories, the selection and any error. The fragment collects its uiState, rebuilds the tag row
 * and resubmits the list on every emission, and scrolls to the current selection. Every pick,
 * whether from the adapter or the reset action, goes through selectAudioMan, which updates both
 * view models and sets a volume pair.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.PanelEditorAudioManBinding
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.selretix.chanjing.repo.custom.CustomAudioManRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.adapter.editor.AudioManAdapter
import com.selretix.chanjing.ui.vm.editor.AudioManViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AudioManFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; posted runnables use safe calls because
     * they may run after the view is gone.
     */
    @JvmField var binding: PanelEditorAudioManBinding? = null
    private var selectedAudioMan: EditorAudioManModel? = null
    /**
     * Only read as a null check that gates the scroll-to-selection logic in the collector.
     */
    @JvmField var originAudioMan: EditorAudioManModel? = null
    /**
     * Lazy, so the factory first runs on first access in onViewCreated, when requireContext is
     * valid; the factory gets the application context.
     */
    val audioManViewModel: AudioManViewModel by viewModels {
        AudioManViewModel.Factory(EditorRepository(), CustomAudioManRepository, requireContext().applicationContext)
    }
    /**
     * Activity-scoped, so its state is shared with the host editor; assigned in onViewCreated
     * before any selection can happen.
     */
    private lateinit var videoEditorViewModel: VideoEditorViewModel
    lateinit var adapter: AudioManAdapter
    /**
     * Becomes true once the selection has been found in a list or the "my" fallback has fired, so
     * that fallback runs at most once.
     */
    var firstLoad: Boolean = false
    var count = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the root view itself.
        return PanelEditorAudioManBinding.inflate(
            inflater, container, false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoEditorViewModel =
            ViewModelProvider(requireActivity()).get(VideoEditorViewModel::class.java)
        // 初始化音人列表
        adapter = AudioManAdapter {
            // Clicks take the same path as reset, so both view models and the volume stay in step.
            selectAudioMan(it)
        }
        binding!!.run {
            // 确认按钮点击事件
            btnConfirm.setOnClickListener {
                // Only closes the panel; each pick is already applied to the editor when it is
                // made.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            tvRest.setOnClickListener {
                // The view model chooses the entry to return to, and the callback applies it like
                // a user pick.
                audioManViewModel.reset { audioMan ->
                    selectAudioMan(audioMan)
                }
            }

            // 设置RecyclerView
            recyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), 5).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Every item takes one of the five columns.
                            return 1
                        }
                    }
                }
                adapter = this@AudioManFragment.adapter
                itemAnimator = null // 禁用动画
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        val firstLineItemDecoration = recyclerView.resources.getDimensionPixelSize(
                            R.dimen.dimens_adjustment_20
                        )
                        val itemTopDecoration = recyclerView.resources.getDimensionPixelSize(
                            R.dimen.dimens_adjustment_10
                        )
                        outRect.right = itemTopDecoration
                        outRect.left = itemTopDecoration
                        // The first five positions form the first row and get no top gap; position
                        // 4 gets 0 and position 5 gets the dimens_adjustment_20 size.
                        outRect.top = if (position < 5) 0 else firstLineItemDecoration
                    }
                })
            }

            refreshLayout.apply {
                // Neither listener stops its own indicator; the next uiState emission calls
                // finishRefresh and finishLoadMore.
                setOnRefreshListener(OnRefreshListener { audioManViewModel.refresh() })
                setOnLoadMoreListener(OnLoadMoreListener { audioManViewModel.loadMore() })
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives; the body
            // has no suspension points, so each emission is handled to the end.
            audioManViewModel.uiState.collectLatest { state ->
                binding!!.refreshLayout.finishRefresh()
                binding!!.refreshLayout.finishLoadMore()
                val categories = state.categories
                val selectedCategory = state.selectedCategory
                // The tag row is rebuilt from scratch on each emission rather than updated in
                // place.
                binding!!.categoryContainer.removeAllViews()
                categories.forEach { category ->
                    val categoryName = category.name
                    // An empty-id tag is selected only when selectedCategory is exactly "", not
                    // null; other tags compare their id with selectedCategory, treating null as
                    // "".
                    val isSelected = if (category.id.isEmpty()) {
                        selectedCategory == ""
                    } else {
                        category.id == selectedCategory.orEmpty()
                    }
                    val onTagClick = {
                        if (category.id != selectedCategory) {
                            audioManViewModel.selectCategory(category.id)
                        }
                    }
                    val categoryView = TextView(requireContext()).apply {
                        text = categoryName
                        setTextColor(
                            resources.getColorStateList(
                                R.color.editor_subtitle_textview_color,
                                null
                            )
                        )
                        textSize = 14f
                        this.isSelected = isSelected
                        val padding = resources.getDimensionPixelSize(R.dimen.dimens_adjustment_15)
                        setPadding(padding, 0, padding, 0)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        gravity = Gravity.CENTER
                        setOnClickListener { onTagClick() }
                    }
                    binding!!.categoryContainer.addView(categoryView)
                }
                adapter.submitList(state.audioMans)
                // A null selection in the state leaves the previous one in place.
                state.selectedAudioMan?.let {
                    adapter.selectedAudioMan = it
                    selectedAudioMan = it
                }
                state.error?.let {
                    // The toast is shown on every emission that carries an error.
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
                // Auto-scrolling runs only when both an origin and a selection exist.
                if (!(originAudioMan == null || selectedAudioMan == null)) {
                    if (state.audioMans.isNotEmpty()) {
                        state.audioMans.run {
                            indexOfFirst {
                                it.id == selectedAudioMan?.id
                            }
                        }.let {
                            // Found: the post delays the scroll until the queued UI work has run.
                            if (it != -1) {
                                binding!!.recyclerView.post {
                                    binding?.recyclerView?.scrollToPosition(it)
                                }
                                firstLoad = true
                            } else if (state.selectedCategory == "my") {
                                if (!firstLoad) {
                                    audioManViewModel.selectCategory(null)
                                    firstLoad = true
                                }
                            }
                        }
                    }
                }
            }
        }

        // Initial selection and origin are copied from the editor state once, after the collector
        // is launched.
        videoEditorViewModel.uiState.value.selectedAudioMan?.let {
            selectedAudioMan = it
            adapter.selectedAudioMan = it
        }

        videoEditorViewModel.uiState.value.originAudioMan?.let {
            originAudioMan = it
        }
    }

    // 选择音人
    fun selectAudioMan(selectedAudioMan: EditorAudioManModel) {
        // Found by id in the list the adapter currently shows; if the entry is absent there is no
        // scroll, but it is still selected.
        val index = adapter.currentList.indexOfFirst { it.id == selectedAudioMan.id }
        if (index != -1) {
            binding!!.recyclerView.post {
                binding?.recyclerView?.smoothScrollToPosition(index)
            }
        }
        audioManViewModel.selectAudioMan(selectedAudioMan)
        adapter.selectedAudioMan = selectedAudioMan
        val selected = adapter.selectedAudioMan
        // huoshan_mega, chanjing_tts_mega, chanjing_tts and huoshan give 1 and 1. microsoft, and
        // custom_audio with ttsType minimax, give 1 and 0. Every other case gives 1 and 1.
        val (volume1, volume2) = when (selectedAudioMan.type) {
            "huoshan_mega", "chanjing_tts_mega", "chanjing_tts", "huoshan" -> 1f to 1f

            "microsoft" -> 1f to 0f

            "custom_audio" -> when (selectedAudioMan.ttsType) {
                "minimax" -> 1f to 0f

                else -> 1f to 1f
            }

            else -> 1f to 1f
        }
        // The entry is applied and stored before the volume pair is set at percent 100.
        videoEditorViewModel.applyAudioMan(selectedAudioMan)
        videoEditorViewModel.setAudioManModel(selectedAudioMan)
        videoEditorViewModel.setAudioVolume(
            volume1,
            volume2,
            percent = 100
        )
    }
}
