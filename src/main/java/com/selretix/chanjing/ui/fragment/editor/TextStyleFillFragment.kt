/*
 * Shows a horizontal row of fixed fill colours and keeps its selection in step with the style view
 * model held by the parent TextStyleFragment. The view model is resolved in onCreate. The list and
 * its initial selection are built in onViewCreated through setupColorRecyclerView. Taps are sent
 * to the parent's current view model: as a fill colour for a TextViewModel, or as a subtitle
 * background colour for a SubtitleEditorViewModel. As a StyleUpdateListener it also moves the
 * selection when a backgroundColor value arrives from outside.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.adapter.editor.TextColorAdapter
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.selretix.chanjing.ui.vm.editor.TextViewModel

/**
 * 文字填充样式Fragment
 * 负责处理文字填充颜色相关的样式设置
 */
class TextStyleFillFragment : Fragment(), StyleUpdateListener {

    lateinit var recyclerView: RecyclerView
    lateinit var colorAdapter: TextColorAdapter
    /**
     * Holds a TextViewModel or a SubtitleEditorViewModel, typed Any so that either fits. It is set
     * in onCreate, may be overwritten by TextStyleFragment.updateChildFragments, and is read only
     * when the initial selection is computed.
     */
    var viewModel: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogPrinter.instance.logMessage("TextStyleFillFragment.onCreate")
        
        // Takes the parent's view model when the parent is a TextStyleFragment that holds one.
        // Otherwise it falls back to the activity-scoped TextViewModel, which is the same instance
        // any other caller of the activity's provider receives.
        viewModel = (parentFragment as? TextStyleFragment)?.getCurrentViewModel()
            ?: ViewModelProvider(requireActivity(), TextViewModel.Factory(EditorRepository())).get(TextViewModel::class.java)
        
        LogPrinter.instance.logMessage("TextStyleFillFragment.onCreate - Using ViewModel: ${viewModel?.javaClass?.simpleName}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_text_style_fill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,  savedInstanceState)
        LogPrinter.instance.logMessage("TextStyleFillFragment.onViewCreated")
        
        recyclerView = view.findViewById(R.id.rv_text_style_colors)!!
        setupColorRecyclerView()
        
        if (viewModel != null) {
            LogPrinter.instance.logMessage("  Re-applying ViewModel after view creation")
        }
    }

    /**
     * Needs colorAdapter to exist, so it works only after setupColorRecyclerView has run. A null
     * backgroundColor leaves the selection unchanged. A colour outside the list clears the
     * selection by setting selectedIndex to -1 and redrawing the row that was selected before.
     */
    override fun onStyleUpdated(
        fontFamily: String?,
        fontWeight: String?,
        fontSize: Float?,
        backgroundColor: String?  // 使用backgroundColor参数传递填充颜色
    ) {
        LogPrinter.instance.logMessage("TextStyleFillFragment.onStyleValuesUpdated - backgroundColor: $backgroundColor")
        
        backgroundColor?.let { color ->
            if (colorAdapter.containsColor(color)) {
                colorAdapter.selectColor(color)
            } else {
                // 如果颜色不在列表中，保持未选择状态
                val currentPosition = colorAdapter.selectedIndex
                colorAdapter.selectedIndex = -1
                colorAdapter.notifyItemChanged(currentPosition)
            }
        }
    }

    /**
     * Builds a new adapter on each call, so a second call from the parent after a view model swap
     * replaces the old adapter and reselects from the new state.
     */
    fun setupColorRecyclerView() {
        // 定义使用的颜色
        val availableColors = listOf(
            "#FFFFFF",
            "#808080",
            "#ABABAB",
            "#303030",
            "#010101",
            "#F7FB42",
            "#B1FF01",
            "#48CEFF",
            "#F95BFF",
            "#FF4960",
            "#FEDE00",
            "#FFE5E3",
            "#FFD3E4",
            "#FF5F99",
            "#FF3DA1",
            "#D52884",
            "#B51B7D",
            "#8F1367",
            "#FAAFC6",
            "#FB84A4",
            "#FB7282",
            "#F75855",
            "#FE303C",
            "#BF2033",
            "#9A0033",
            "#FFAF9C",
            "#FFA080",
            "#FF8355",
            "#FF7427",
            "#C04C00",
            "#9E4000",
            "#F0DCB3",
            "#EED48B",
            "#FFDB73",
            "#FFD700",
            "#F8C100",
            "#CA8D00",
            "#D27800",
            "#FFFFE6",
            "#FAF174",
            "#E9FF01",
            "#D2E900",
            "#90D700",
            "#7F8908",
            "#767404",
            "#B2FFAC",
            "#87F380",
            "#03FF17"
        )

        LogPrinter.instance.logMessage("TextStyleFillFragment.setupColorRecyclerView - Available colors: $availableColors")

        // The tap handler looks up the parent's view model at tap time instead of using the
        // viewModel field. A tap therefore does nothing when the parent is not a TextStyleFragment
        // or holds another type.
        colorAdapter = TextColorAdapter(availableColors) { color ->
            val currentFragment = parentFragment?.let { it as? TextStyleFragment }
            val currentViewModel = currentFragment?.getCurrentViewModel()
            
            when (currentViewModel) {
                is TextViewModel -> currentViewModel.updateFillColor(color)
                is SubtitleEditorViewModel -> currentViewModel.updateSubtitleBackgroundColor(color)
            }
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
        }

        // 根据ViewModel类型获取当前填充颜色并设置选中状态
        when (val vm = viewModel) {
            is TextViewModel -> {
                val currentColor = vm.uiState.value.fillColor
                // Drops the alpha byte and prints six upper-case hex digits to match the list
                // entries; for example, a colour int of 0xFF48CEFF masks to 0x48CEFF and formats
                // as "#48CEFF".
                val colorHex = String.format("#%06X", 0xFFFFFF and currentColor)
                colorAdapter.selectColor(colorHex)
            }
            is SubtitleEditorViewModel -> {
                val currentColor = vm.uiState.value.subtitleBackgroundColor
                val colorHex = String.format("#%06X", 0xFFFFFF and currentColor)
                colorAdapter.selectColor(colorHex)
            }
        }
    }

    companion object
}
