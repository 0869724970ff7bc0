/*
 * Shows the video editor's background panel, where the user picks a solid color, an image from a
 * paged category list, or an image they upload from the device. Everything on screen is driven by
 * flows of an activity-scoped BackgroundViewModel: one builds the category tabs, one swaps the
 * grid between the color adapter and the upload-plus-image adapter, and others push image pages,
 * the current selection and upload progress into the adapters. Color and image clicks go through
 * applyBackground to the view model. The view model must exist before the adapters are built, and
 * the adapters before the observers start. The last setup step seeds the selection from the editor
 * scene's current background.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.UiAssistant
import com.selretix.chanjing.databinding.PanelEditorBackgroundBinding
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.adapter.editor.BackgroundColorAdapter
import com.selretix.chanjing.ui.adapter.editor.BackgroundImageAdapter
import com.selretix.chanjing.ui.adapter.editor.BackgroundUploadAdapter
import com.selretix.chanjing.ui.vm.editor.BackgroundViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BackgroundFragment : Fragment() {

    /**
     * Nullable because it is cleared in onDestroyView, so every later access goes through ?. and
     * does nothing once the view is gone.
     */
    private var binding: PanelEditorBackgroundBinding? = null
    private lateinit var viewModel: BackgroundViewModel
    /**
     * Same activity-scoped instance that onViewCreated hands to the BackgroundViewModel factory.
     */
    val editorViewModel by lazy { ViewModelProvider(requireActivity())[VideoEditorViewModel::class.java] }

    // Adapters
    private lateinit var colorAdapter: BackgroundColorAdapter
    private lateinit var uploadAdapter: BackgroundUploadAdapter
    private lateinit var imageAdapter: BackgroundImageAdapter
    private lateinit var concatAdapter: ConcatAdapter

    // Modern Photo Picker Launcher
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.uploadBackgroundImage(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PanelEditorBackgroundBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope for the ViewModel
        val videoEditorViewModel = ViewModelProvider(requireActivity())[VideoEditorViewModel::class.java]
        // Scoped to the activity, so it outlives this fragment's view; the factory is only used if
        // no BackgroundViewModel exists yet in that scope.
        viewModel = ViewModelProvider(requireActivity(), BackgroundViewModel.Factory(EditorRepository(), videoEditorViewModel))[BackgroundViewModel::class.java]

        // The order matters: setupAdapters reads viewModel state, and setupObservers writes to the
        // lateinit adapters, which must already be assigned.
        setupViews()
        setupAdapters()
        setupObservers()
    }

    /**
     * Public and set to true only by the confirm button; nothing in this class reads it.
     */
    var forceNoHide: Boolean = false
    private fun setupViews() {
        binding?.apply {
            // Confirm button
            with(UiAssistant) {
                // Pops the back stack of the hosting activity's fragment manager rather than this
                // fragment's child manager.
                btnConfirm.setProtectedClickListener {
                    requireActivity().supportFragmentManager.popBackStack()
                    forceNoHide = true
                }

                // Clear button
                btnClearBackground.setProtectedClickListener {
                    // Clears the selection only in the view model; the selection collector then
                    // updates the three adapters.
                    viewModel.clearSelection()
                }
            }
        }
    }

    private fun setupAdapters() {

        // Color Adapter
        colorAdapter = BackgroundColorAdapter { color ->
            applyBackground(EditorBgModel(name = color, type2 = "color"))
        }. apply {
            // Starts the color adapter with the view model's current selection before any
            // collector runs, so the first frame already highlights it.
            setSelectedColor(viewModel.selectedBackgroundIdOrColor.value)
            submitList(viewModel.backgroundColors)
        }

        // Upload & Image Adapters
        uploadAdapter = BackgroundUploadAdapter {
            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }. apply {
            // Gives the upload tile whatever uploaded background the view model already holds, so
            // an earlier upload shows when the view is recreated.
            backgroundInfo = viewModel.uploadedBackgroundInfo
        }

        imageAdapter = BackgroundImageAdapter { background ->
            applyBackground(background)
        }

        // Concat adapter (will switch based on category)
        concatAdapter = ConcatAdapter(uploadAdapter, imageAdapter)



        // Both pull-to-refresh and load-more request page currentPage + 1 with an empty first
        // argument; the result comes back through the backgroundImages collector.
        binding?.refreshLayout?.let { refreshLayout->
            refreshLayout.setOnRefreshListener { _ ->
                // Load the next page
                viewModel.loadBackgroundImages("", viewModel.currentPage + 1)
            }

            refreshLayout.setOnLoadMoreListener { _ ->
                // Load the next page
                viewModel.loadBackgroundImages("", viewModel.currentPage + 1)
            }
        }


        // Initial RecyclerView setup
        binding?.recyclerView?.apply {
            // With the item animator removed, list updates and selection changes redraw items
            // without change animations.
            itemAnimator = null

        }
    }

    private fun setupObservers() {
        // 1. Categories UI
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest clears and rebuilds every tab on each emission, so tabs never pile up
            // when the category list is emitted again.
            viewModel.categories.collectLatest { categories ->
                binding?.categoryContainer?.removeAllViews()
                categories.forEach { category ->
                    val categoryTextView = TextView(requireContext()).apply {
                        text = category.name
                        // Set when the views are built; later category changes update it from the
                        // current-category collector.
                        isSelected = category.name == viewModel.currentCategory.value
                        setTextColor(context.resources.getColorStateList(R.color.color_secondary_medium_text , null))
                        textSize = 14f
                        setPadding(resources.getDimensionPixelSize(R.dimen.spacing_normal), 0, resources.getDimensionPixelSize(R.dimen.spacing_normal), 0)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // Tab clicks only ask the view model to load that category; the highlight
                        // and adapter swap happen in the current-category collector.
                        setOnClickListener { viewModel.loadBackgroundsByCategory(category.name) }
                    }
                    binding?.categoryContainer?.addView(categoryTextView)
                }
            }
        }

        // 2. Content Switching & Adapter Swapping
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentCategory.collect { currentCategory ->
                binding?.categoryContainer?.let { container ->
                    for (i in 0 until container.childCount) {
                        (container.getChildAt(i) as? TextView)?.let { it.isSelected = it.text.toString() == currentCategory }
                    }
                }
                // Returns from this emission only; the collector keeps running and handles the
                // next category once a view exists.
                val recyclerView = binding?.recyclerView ?: return@collect
                val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager

                // The color category shows the color adapter in a 6-column grid with load-more
                // off; every other category shows the upload and image adapters in 5 columns with
                // load-more on. Example: on the first emission there is no GridLayoutManager, so
                // spanCount is null, null != 6 is true, and a new 6-column manager is created;
                // later emissions of the same category skip it.
                if (currentCategory == "纯色") {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    binding?.refreshLayout?.setEnableRefresh(true)
                    binding?.refreshLayout?.setEnableAutoLoadMore(false)

                    if (recyclerView.adapter != colorAdapter) {
                        recyclerView.adapter = colorAdapter
                    }

                    if (gridLayoutManager?.spanCount != 6) {
                        recyclerView.layoutManager = GridLayoutManager(requireContext(), 6)
                    }
                } else {
                    binding?.refreshLayout?.setEnableLoadMore(true)
                    binding?.refreshLayout?.setEnableRefresh(true)
                    binding?.refreshLayout?.setEnableAutoLoadMore(true)

                    if (recyclerView.adapter != concatAdapter) {
                        recyclerView.adapter = concatAdapter
                    }

                    if (gridLayoutManager?.spanCount != 5) {
                        recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
                    }

                }
            }
        }

        // 3. Data Updates
        viewLifecycleOwner.lifecycleScope.launch {
            // append tells refresh results from load-more results, so the matching finish call
            // ends the right indicator. noMoreImageData decides whether the layout is told that no
            // further pages exist.
            viewModel.backgroundImages.collect { (items, append) ->
                if (append != true) {
                    if (viewModel.noMoreImageData) {
                        binding?.refreshLayout?.finishRefreshWithNoMoreData()
                    } else {
                        // Resets the no-more-data flag that an earlier last page may have set, so
                        // load-more works again after a refresh.
                        binding?.refreshLayout?.setNoMoreData(false)
                        binding?.refreshLayout?.finishRefresh()
                    }
                } else {
                    if (viewModel.noMoreImageData) {
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        binding?.refreshLayout?.setNoMoreData(false)
                        binding?.refreshLayout?.finishLoadMore()
                    }
                }



                // The list is submitted as given, with no merging here; for appended pages, items
                // has to already hold the earlier pages.
                imageAdapter.submitList(items)
                // The empty view follows only the image list, whatever category is shown.
                binding?.emptyView?.isVisible = items.isEmpty()

            }
        }

        // 4. Selection State
        viewLifecycleOwner.lifecycleScope.launch {
            // One value covers both image ids and color names, so each adapter gets the same value
            // and only the one that matches highlights an item.
            viewModel.selectedBackgroundIdOrColor.collect { id ->
                imageAdapter.setSelectedBackground(id)
                colorAdapter.setSelectedColor(id)
                // The upload tile is selected only if an uploaded background exists and its id
                // equals the selection; with no upload, a null id cannot select it.
                uploadAdapter.setSelected(viewModel.uploadedBackgroundInfo != null && id == viewModel.uploadedBackgroundInfo?.id)
            }
        }

        // 5. Upload State
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.backgroundUploadState.collect { state ->
                when (state) {
                    BackgroundViewModel.BackgroundUploadState.LOADING -> uploadAdapter.setUploading(true)
                    // The adapter gets the new upload info before the spinner is turned off, so
                    // the tile shows the uploaded image.
                    BackgroundViewModel.BackgroundUploadState.SUCCESS -> {
                        uploadAdapter.backgroundInfo = viewModel.uploadedBackgroundInfo
                        uploadAdapter.setUploading(false)
                    }
                    BackgroundViewModel.BackgroundUploadState.FAILED -> uploadAdapter.setUploading(false)
                    // A null state, before any upload has started, leaves the tile as it is.
                    null -> {}
                }
            }
        }

        // 6. Load initial selection from scene
        viewModel.apply {
            // Inside apply, this is the BackgroundViewModel, so the scene comes from its own
            // editorViewModel property, not the fragment's field.
            val bgTrack = this.editorViewModel.scene?.tracks?.firstOrNull { it.type == "background" }
            val bgObj = bgTrack?.obj?.firstOrNull()
            val objId = bgObj?.objId

            // An object id on the first background object wins over the scene color. With neither
            // an id nor a non-empty color, the selection is left unchanged.
            if (objId != null) {
                selectedBackgroundIdOrColorFlow.value = objId
            } else {
                // Without an object id, fall back to the scene's solid color
                val bgColor = this.editorViewModel.scene?.bgColor
                if (!bgColor.isNullOrEmpty()) {
                    selectedBackgroundIdOrColorFlow.value = bgColor
                }
            }
        }
    }

    /**
     * Shared by the color and image adapters, so both record the same event after the selection
     * changes.
     */
    fun applyBackground(model: EditorBgModel) {
        viewModel.selectBackground(model)
        Report.instance.reportEvent(DBAttributes("编辑器", "点击", "背景", "图片素材", ""))
    }
}
