/*
 * Shows a panel in the video editor where the user picks a digital human from a three-column grid,
 * filtered by a row of category tabs and fed by pull-to-refresh and load-more. The fragment builds
 * its own DigitalHumanViewModel and renders each uiState emission: it closes the refresh spinners,
 * toasts errors, rebuilds the tabs, submits the list and reapplies the highlight. A host can call
 * setSelectedDigitalHuman before or after the view exists. The id is stored and replayed once the
 * adapter and view model are created.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.PanelEditorDigitalHumanBinding
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.adapter.editor.DigitalHumanAdapter
import com.selretix.chanjing.ui.vm.editor.DigitalHumanViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DigitalHumanFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws, because of the !! on null.
     */
    private var _binding: PanelEditorDigitalHumanBinding? = null
    private val binding get() = _binding!!
    /**
     * Left public and lateinit, so setSelectedDigitalHuman checks isInitialized before using it.
     */
    lateinit var viewModel: DigitalHumanViewModel
    private lateinit var videoEditorViewModel: VideoEditorViewModel
    private var adapter: DigitalHumanAdapter? = null
    /**
     * Remembers a selection pushed in from outside, possibly before the view exists, so setupViews
     * and onViewCreated can apply it later.
     */
    private var selectedDigitalHumanId: String? = null
    private val logTag = "DigitalHumanFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PanelEditorDigitalHumanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogPrinter.logMessage("$logTag.onViewCreated")

        val factory = DigitalHumanViewModel.Factory(
            EditorRepository(),
            CustomDigitalPersonRepository(),
            this
        )
        // Scoped to this fragment, while videoEditorViewModel below is the activity-scoped
        // instance shared with the editor activity.
        viewModel = ViewModelProvider(this, factory)[DigitalHumanViewModel::class.java]
        videoEditorViewModel =
            ViewModelProvider(requireActivity())[VideoEditorViewModel::class.java]

        // setupViews must run first: the adapter has to exist before observeViewModel starts
        // submitting lists to it.
        setupViews()
        observeViewModel()

        // Sync selected ID after initialization
        selectedDigitalHumanId?.let { id ->
            LogPrinter.logMessage("$logTag.onViewCreated - Syncing selected ID: $id")
            // Pushes a selection stored earlier into the view model, so later state emissions
            // carry it and keep the adapter highlight in sync.
            viewModel.selectDigitalHuman(id)
        }
    }

    private fun setupViews() {
        LogPrinter.logMessage("$logTag.setupViews")
        binding.btnConfirm.setOnClickListener {
            (requireActivity() as VideoEditorActivity).handleBack()
        }
        // A tap only tells the view model; the adapter highlight changes when the next state
        // arrives with the new selectedDigitalHumanId.
        adapter = DigitalHumanAdapter { digitalHuman ->
            viewModel.selectDigitalHuman(digitalHuman.id)
        }
        // Set initial selected ID if available
        selectedDigitalHumanId?.let { id ->
            LogPrinter.logMessage("$logTag.setupViews - Setting initial selected ID: $id")
            adapter?.setSelectedDigitalHuman(id)
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = this@DigitalHumanFragment.adapter

            itemAnimator = null  // Disable animations
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Raw pixel offsets of 4 on every side, so neighbouring cells end up 8 px
                    // apart.
                    outRect.left = 4
                    outRect.right = 4
                    outRect.top = 4
                    outRect.bottom = 4
                }
            })
        }
        // 配置刷新脚手架
        binding.refreshLayout.let { smartRefreshLayout ->
            smartRefreshLayout.setOnRefreshListener {
                viewModel.loadDigitalHumans()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }
    }

    private fun observeViewModel() {
        LogPrinter.logMessage("$logTag.observeViewModel - Starting to observe ViewModel")
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished render when a newer state arrives, and the
            // viewLifecycleOwner scope stops collection at onDestroyView, before _binding is
            // cleared.
            viewModel.uiState.collectLatest { state ->
                LogPrinter.logMessage("$logTag.observeViewModel - Received state update, selected ID: ${state.selectedDigitalHumanId}")

                binding.refreshLayout.let { smartRefreshLayout ->
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                }

                state.error?.let {
                    // The toast appears for each emitted state whose error is non-null.
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }

                // Update categories
                if (state.categories.isNotEmpty()) {
                    // An empty category list leaves the tabs from the previous emission on screen.
                    updateCategories(state.categories, state.selectedCategory)
                }

                // Update the adapter with the items
                adapter?.submitList(state.digitalHumans)

                // Always sync the adapter with selected ID from ViewModel if available
                state.selectedDigitalHumanId?.let { id ->
                    LogPrinter.logMessage("$logTag.observeViewModel - Setting selected ID after list update: $id")
                    // Reapplied after submitList so the highlight follows the new list contents.
                    adapter?.setSelectedDigitalHuman(id)
                }

                // Hidden while loading, so the empty view does not flash before the first page
                // arrives.
                binding.emptyView.isVisible =
                    state.digitalHumans.isEmpty() && !state.isLoading
            }
        }
    }

    private fun updateCategories(
        categories: List<EditorCategoryModel>,
        selectedCategory: String?,
    ) {
        // The tabs are rebuilt from scratch on each call rather than updated in place.
        binding.categoryContainer.removeAllViews()
        categories.forEach { category ->
            // A category with an empty ID stands for "no category selected"
            val isSelected =
                if (category.id.isEmpty()) selectedCategory == null else category.id == selectedCategory
            val categoryView =
                createCategoryView(category, isSelected) {
                    viewModel.selectCategory(category.id)
                }
            binding.categoryContainer.addView(categoryView)
        }
    }

    private fun createCategoryView(
        category: EditorCategoryModel,
        isSelected: Boolean,
        onClick: () -> Unit,
    ): TextView {
        return TextView(requireContext()).apply {
            text = category.name
            // The state list picks its colour from the isSelected flag set below, which is how the
            // active tab is highlighted.
            setTextColor(
                resources.getColorStateList(R.color.color_editor_tab_text, null)
            )
            textSize = 14f
            this.isSelected = isSelected
            // Only horizontal padding is applied; the vertical padding is zero.
            setPadding(
                resources
                    .getDimensionPixelSize(R.dimen.padding_small),
                0,
                resources
                    .getDimensionPixelSize(R.dimen.padding_small),
                0
            )
            layoutParams =
                LinearLayout
                    .LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            setOnClickListener {
                onClick()
            }
        }
    }

    /**
     * The id is always stored, and it is forwarded to the adapter and the view model only when
     * each already exists. onViewCreated replays it for whichever did not exist yet.
     */
    fun setSelectedDigitalHuman(id: String) {
        LogPrinter.logMessage("$logTag.setSelectedDigitalHuman - Setting ID: $id")
        selectedDigitalHumanId = id
        if (adapter != null) {
            LogPrinter.logMessage("$logTag.setSelectedDigitalHuman - Adapter initialized, setting selected ID")
            adapter?.setSelectedDigitalHuman(id)
        }
        // Also update ViewModel if it's initialized
        if (::viewModel.isInitialized) {
            LogPrinter.logMessage("$logTag.setSelectedDigitalHuman - ViewModel initialized, syncing selected ID")
            viewModel.selectDigitalHuman(id)
        }
    }

    companion object {
        const val UNSET_SELECTION = 0
    }
}
