package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.adapter.editor.TextColorAdapter
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import com.google.android.material.slider.Slider

class TextStyleStrokeFragment : Fragment(), StyleUpdateListener {

    /**
     * Holds either a TextViewModel or a SubtitleEditorViewModel. Any other type makes the slider
     * and color taps do nothing and leaves the slider at 0.
     */
    var viewModel: Any? = null
    private lateinit var colorRecycler: RecyclerView
    private lateinit var colorAdapter: TextColorAdapter
    internal lateinit var strokeSlider: Slider

    internal var strokeColor = "#FFFFFF"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogPrinter.instance.logMessage("TextStyleStrokeFragment.onCreate")
        
        val parentFragment = parentFragment as? com.selretix.chanjing.ui.fragment.editor.TextStyleFragment
        // Prefer the parent's current view model. Otherwise fall back to an activity-scoped
        // TextViewModel, which is shared with other fragments of the same activity.
        viewModel = parentFragment?.getCurrentViewModel()
            ?: run {
                // 如果从父Fragment无法获取，则尝试获取TextViewModel
                androidx.lifecycle.ViewModelProvider(
                    requireActivity(),
                    com.selretix.chanjing.ui.vm.editor.TextViewModel.Factory(com.selretix.chanjing.repo.editor.EditorRepository())
                )[com.selretix.chanjing.ui.vm.editor.TextViewModel::class.java]
            }
        
        LogPrinter.instance.logMessage("TextStyleStrokeFragment.onCreate - Using ViewModel: ${viewModel?.javaClass?.simpleName}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_text_style_stroke, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogPrinter.instance.logMessage("TextStyleStrokeFragment.onViewCreated")

        colorRecycler = view.findViewById(R.id.rvStrokeColor)
        strokeSlider = view.findViewById(R.id.strokeSeekBar)

        // The color list must be set up first, because setupStrokeSlider calls
        // colorAdapter.selectColor on the lateinit adapter.
        setupColorRecyclerView(colorRecycler)
        setupStrokeSlider()
    }

    // 实现 StyleUpdateListener 接口方法
    override fun onStyleUpdated(fontPath: String?, strokeColor: String?, strokeWidth: Float?, textColor: String?) {
        // Needs onViewCreated to have run, since colorAdapter and strokeSlider are lateinit.
        // strokeWidth must be non-null and a whole number in 0..50 to fit the slider.
        LogPrinter.instance.logMessage("TextStyleStrokeFragment.onStyleValuesUpdated - strokeColor: $strokeColor, strokeWidth: $strokeWidth")
        
        // 更新描边颜色
        strokeColor?.let { safeStrokeColor ->
            if (colorAdapter.containsColor(safeStrokeColor)) {
                this.strokeColor = safeStrokeColor
                colorAdapter.selectColor(safeStrokeColor)
            } else {
                // 如果当前颜色不在列表中，清除选择
                this.strokeColor = "#FFFFFF"
                // Palette selection is cleared even though the field falls back to white. The
                // previous row is refreshed so its highlight disappears.
                val previousPosition = colorAdapter.selectedIndex
                colorAdapter.selectedIndex = -1
                colorAdapter.notifyItemChanged(previousPosition)
            }
        }
        
        // 更新描边宽度
        strokeSlider.value = strokeWidth!!
    }

    private fun setupStrokeSlider() {
        // 设置滑条范围
        strokeSlider.valueFrom = 0f
        // Range 0..50 in whole steps. Any value set programmatically must fit this grid.
        strokeSlider.valueTo = 50f
        strokeSlider.stepSize = 1f
        strokeSlider.isTickVisible = false
        
        // 设置初始值并获取当前状态
        val currentStrokeWidth = when (val vm = viewModel) {
            is TextViewModel -> vm.uiState.value.strokeWidth
            is SubtitleEditorViewModel -> vm.uiState.value.subtitleStrokeWidth
            else -> 0f
        }
        
        // This is set before the listener is attached, so the initial value is not written back to
        // the view model.
        strokeSlider.value = currentStrokeWidth
        
        // 设置滑条变化监听
        strokeSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // Only user drags reach the view model. Programmatic sets, including
                // onStyleUpdated, are ignored here.
                when (val vm = viewModel) {
                    is TextViewModel -> vm.setStrokeSize(value)
                    is SubtitleEditorViewModel -> vm.setSubtitleStrokeWidth(value)
                }
            }
        }
        
        // 设置当前描边颜色
        when (val vm = viewModel) {
            is TextViewModel -> {
                val color = vm.uiState.value.strokeColor
                // Masks off alpha and formats as six uppercase hex digits to match the palette
                // strings, e.g. 0xFF303030 -> "#303030".
                strokeColor = String.format("#%06X", 0xFFFFFF and color)
                colorAdapter.selectColor(strokeColor)
            }
            is SubtitleEditorViewModel -> {
                val color = vm.uiState.value.subtitleStrokeColor
                strokeColor = String.format("#%06X", 0xFFFFFF and color)
                colorAdapter.selectColor(strokeColor)
            }
        }
    }
    
    fun setupColorRecyclerView(recyclerView: RecyclerView = colorRecycler) {
        // Entries are six-digit uppercase hex, the same form setupStrokeSlider produces from the
        // view model.
        val colors = listOf(
            "#FFFFFF", "#808080", "#ABABAB", "#303030", "#010101",
            "#F7FB42", "#B1FF01", "#48CEFF", "#F95BFF", "#FF4960",
            "#FEDE00", "#FFE5E3", "#FFD3E4", "#FF5F99", "#FF3DA1",
            "#D52884", "#B51B7D", "#8F1367", "#FAAFC6", "#FB84A4",
            "#FB7282", "#F75855", "#FE303C", "#BF2033", "#9A0033",
            "#FFAF9C", "#FFA080", "#FF8355", "#FF7427", "#C04C00",
            "#9E4000", "#F0DCB3", "#EED48B", "#FFDB73", "#FFD700",
            "#F8C100", "#CA8D00", "#D27800", "#FFFFE6", "#FAF174",
            "#E9FF01", "#D2E900", "#90D700", "#7F8908", "#767404",
            "#B2FFAC", "#87F380", "#03FF17"
        )
        
        LogPrinter.instance.logMessage("TextStyleStrokeFragment.setupColorRecyclerView - Available colors: $colors")
        
        colorAdapter = TextColorAdapter(
            colors,
            { color: String ->
                LogPrinter.instance.logMessage("TextStyleStrokeFragment.ColorAdapter.onClick - AdapterPosition: ${colors.indexOf(color)}")
                LogPrinter.instance.logMessage("TextStyleStrokeFragment.ColorAdapter.onClick - Selected color: $color")
                LogPrinter.instance.logMessage("TextStyleStrokeFragment.ColorAdapter.onClick - Color as Long: ${color.toColorInt()}")
                
                strokeColor = color
                
                // A six-digit string parses with alpha FF, e.g. "#FFFFFF" -> 0xFFFFFFFF (-1).
                val colorLong = color.toColorInt()
                LogPrinter.instance.logMessage("TextStyleStrokeFragment.ColorAdapter.onClick - Setting color via ViewModel")
                
                // 调用ViewModel设置描边颜色和元素颜色（四边联动）
                when (val vm = viewModel) {
                    is TextViewModel -> {
                        vm.setStrokeColor(color)
                        // 描边色与字体色联动：设置字体颜色为相同值
                        vm.setTextColor(color)
                    }
                    is SubtitleEditorViewModel -> {
                        vm.setSubtitleStrokeColor(colorLong)
                        // 描边色与字体色联动：设置字体颜色为相同值
                        vm.setSubtitleTextColor(colorLong)
                    }
                }
                
                // 刷新UI显示
                LogPrinter.instance.logMessage("TextStyleStrokeFragment.ColorAdapter.onClick - Refreshing UI display")
                // The element is rebuilt after both colors are set, so it redraws with the new
                // pair.
                when (val vm = viewModel) {
                    is TextViewModel -> vm.removeAndReAddElement()
                    is SubtitleEditorViewModel -> vm.removeAndReAddCurrentSubtitle()
                }
            }
        )

        // Horizontal color strip.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = colorAdapter
    }

    companion object {}
}
