/*
 * Shows editor templates in a three-column grid, with a row of category chips above it,
 * pull-to-refresh and load-more. It reads the current scene's template from the activity-shared
 * VideoEditorViewModel to preselect it. A fragment-scoped TemplateGalleryViewModel owns the
 * gallery state. Each emitted state closes the refresh indicators, rebuilds the chips, feeds the
 * adapter and toggles the empty view. Chip taps, refresh, load-more and template taps all go back
 * to the gallery view model, which emits the next state. setupViews must run before
 * observeViewModel because the collector uses galleryAdapter.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.PanelEditorTemplateBinding
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.entity.template.TemplateCategory
import com.selretix.chanjing.repo.template.TemplateRepository
import com.selretix.chanjing.ui.adapter.editor.TemplateGalleryAdapter
import com.selretix.chanjing.ui.vm.editor.TemplateGalleryViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TemplateGalleryFragment : Fragment() {

    private var _binding: PanelEditorTemplateBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    internal lateinit var galleryViewModel: TemplateGalleryViewModel
    lateinit var editorViewModel: VideoEditorViewModel
    private lateinit var galleryAdapter: TemplateGalleryAdapter
    private val tag = "TemplateGalleryFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PanelEditorTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the reference is dropped to avoid holding the
        // destroyed hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogPrinter.i("$tag.onViewCreated")
        // Activity scope shares editor state with the rest of the activity, while the gallery view
        // model below is scoped to this fragment and built with a fresh TemplateRepository.
        editorViewModel = ViewModelProvider(requireActivity())[VideoEditorViewModel::class.java]
        val factory = TemplateGalleryViewModel.Factory(TemplateRepository())
        galleryViewModel = ViewModelProvider(this, factory)[TemplateGalleryViewModel::class.java]
        // A missing scene or template skips preselection, leaving the gallery's own default.
        val templateId = editorViewModel.scene?.template?.id
        templateId?.let {
            LogPrinter.i("$tag.onViewCreated - Setting selected template ID: $it")
            galleryViewModel.setSelectedTemplate(it)
        }
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        galleryAdapter = TemplateGalleryAdapter(::onTemplateSelected)

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = galleryAdapter
            // With no animator, selection updates rebind items without the default change
            // animation.
            itemAnimator = null
            
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: android.graphics.Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // Assumes each item takes one of the 3 spans set above. Position 3 gives span
                    // 0, so left is 16 and right is 8. Position 5 gives span 2, so left is 8 and
                    // right is 16. Offsets are raw pixels.
                    val spanIndex = position % 3
                    
                    outRect.left = if (spanIndex == 0) 16 else 8
                    outRect.right = if (spanIndex == 2) 16 else 8
                    outRect.top = 8
                    outRect.bottom = 8
                }
            })
        }

        binding.refreshLayout.apply {
            setOnRefreshListener { onRefresh() }
            setOnLoadMoreListener { onLoadMore() }
        }

        binding.btnConfirm.setOnClickListener {

        }
    }

    private fun observeViewModel() {
        LogPrinter.i("$tag.observeViewModel - Starting to observe ViewModel")
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops with the view before _binding
            // is cleared.
            galleryViewModel.uiState.collectLatest { state ->
                LogPrinter.i("$tag.observeViewModel - Received state update: templates=${state.templates.size}, selectedId=${state.selectedTemplateId}")
                binding.refreshLayout.apply {
                    // Both indicators are finished on every emission, whichever gesture started
                    // the load.
                    finishRefresh()
                    if (state.hasMore) {
                        finishLoadMore()
                    } else {
                        finishLoadMoreWithNoMoreData()
                    }
                }

                // The toast appears for every state that still carries an error, not only the
                // first.
                state.error?.let {
                    LogPrinter.e("$tag.observeViewModel - Error: $it")
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }

                LogPrinter.i("$tag.observeViewModel - Updating categories: size=${state.categories.size}, selectedId=${state.selectedCategory}")
                updateCategories(state.categories, state.selectedCategory)

                LogPrinter.i("$tag.observeViewModel - Submitting list to adapter: size=${state.templates.size}")
                state.templates.forEach { template ->
                    LogPrinter.i("$tag.observeViewModel - Template: id=${template.id}, cover=${template.cover}")
                }
                galleryAdapter.submitList(state.templates)
                // Selection is applied after the new list so the highlight refers to the submitted
                // items.
                galleryAdapter.setSelectedTemplate(state.selectedTemplateId)
                
                // While the first load is in progress the list is empty, but the empty view stays
                // hidden.
                binding.emptyView.visibility = if (state.templates.isEmpty() && !state.isLoading) {
                    LogPrinter.i("$tag.observeViewModel - Showing empty view")
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * All chips are removed and recreated on every state emission. The leading chip is selected
     * when no category is chosen and sends null to clear the filter.
     */
    private fun updateCategories(categories: List<TemplateCategory>, selectedId: String?) {
        binding.categoryContainer.run {
            removeAllViews()

            addView(createCategoryChip("全部", selectedId == null) {
                galleryViewModel.selectCategory(null)
            })

            categories.forEach { category ->
                addView(
                    createCategoryChip(
                        category.name,
                        category.id == selectedId
                    ) {
                        galleryViewModel.selectCategory(category.id)
                    })
            }
        }
    }

    /**
     * The selected flag drives the text colour through the selector colour state list. The
     * LinearLayout params assume categoryContainer is a LinearLayout.
     */
    private fun createCategoryChip(text: String, selected: Boolean, onClick: () -> Unit): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            setTextColor(resources.getColorStateList(R.color.color_gray_text_selector, null))
            textSize = 14f
            isSelected = selected
            setPadding(resources.getDimensionPixelSize(R.dimen.space_16), 0, resources.getDimensionPixelSize(R.dimen.space_16), 0)

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            setOnClickListener { onClick() }
        }
    }

    private fun onRefresh() {
        // Refresh passes true and load-more passes false, and both read the selected category from
        // the state at call time.
        galleryViewModel.loadTemplateList(galleryViewModel.uiState.value.selectedCategory, true)
    }

    private fun onLoadMore() {
        galleryViewModel.loadTemplateList(galleryViewModel.uiState.value.selectedCategory, false)
    }

    private fun onTemplateSelected(template: Template) {
        LogPrinter.i("$tag.onTemplateSelected - Template selected: id=${template.id}, name=${template.name}")
        // Only the id is stored here; the adapter highlight changes when the resulting state
        // reaches the collector.
        galleryViewModel.setSelectedTemplate(template.id)
    }
}
