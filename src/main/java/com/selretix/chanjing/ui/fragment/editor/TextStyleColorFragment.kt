/*
 * Edits text colour, size and opacity for either a TextViewModel or a SubtitleEditorViewModel,
 * whichever onCreate finds. onViewCreated looks up the three views and builds the colour list
 * before the sliders, because setupSliders reads colorAdapter to mark the current colour. User
 * input leaves through listener objects built from this fragment and an index. onStyleUpdated
 * pushes outside changes back in by matching the colour against the adapter and rereading size and
 * opacity from the view model's current uiState.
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
import com.google.android.material.slider.Slider
import unnamed.IndexedLambdaDispatcher
import unnamed.TextStyleSliderListener

class TextStyleColorFragment : Fragment(), StyleUpdateListener {

    private lateinit var colorAdapter: TextColorAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var fontSizeSlider: Slider
    private lateinit var opacitySlider: Slider
    /**
     * Typed as Any so it can hold either view model type. Readers branch on TextViewModel or
     * SubtitleEditorViewModel, and for any other value they fall back to defaults or do nothing.
     */
    var styleViewModel: Any? = null

    /**
     * Plain alias of styleViewModel, so reading or writing either one uses the same field.
     */
    var viewModel: Any?
        get() = styleViewModel
        set(value) {
            styleViewModel = value
        }

    /**
     * The parent's getCurrentViewModel result wins when the parent is a TextStyleFragment and
     * returns non-null. Otherwise the activity-scoped TextViewModel is used, which is the same
     * instance the other fragments of that activity receive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取 ViewModel 实例
        styleViewModel = (parentFragment as? TextStyleFragment)?.getCurrentViewModel()
            ?: ViewModelProvider(
                requireActivity(),
                TextViewModel.Factory(EditorRepository())
            )[TextViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_editor_text_style_color, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)!!
        fontSizeSlider = view.findViewById(R.id.fontSizeSlider)!!
        opacitySlider = view.findViewById(R.id.opacitySlider)!!

        setupColorRecyclerView()
        setupSliders()
    }
    /**
     * Must run after onViewCreated, since colorAdapter and both sliders are lateinit. A colour the
     * adapter knows is selected. An unknown one clears the selection by setting selectedIndex to
     * -1 and redrawing the previously selected row. A null colour leaves the selection unchanged.
     */
    override fun onStyleUpdated(textColor: String?, fontName: String?, textSize: Float?, fontStyle: String?) {
        // 更新互斥状态逻辑
        LogPrinter.instance.logMessage("TextStyleColorFragment.onStyleValuesUpdated - textColor: $textColor")
        if (textColor != null) {
            val containsItem = colorAdapter.containsColor(textColor)
            if (containsItem) {
                colorAdapter.selectColor(textColor)
            } else {
                val currentIndex = colorAdapter.selectedIndex
                colorAdapter.selectedIndex = -1
                colorAdapter.notifyItemChanged(currentIndex)
            }
        }
        // 更新其他UI状态
        when (styleViewModel) {
            is TextViewModel -> {
                val vm = styleViewModel as TextViewModel
                // Values assigned here must fit the slider ranges set in setupSliders: 12 to 600
                // for size and 0 to 100 for opacity.
                fontSizeSlider.value = vm.uiState.value.textSize.toFloat()
                opacitySlider.value = vm.uiState.value.textOpacity
            }
            is SubtitleEditorViewModel -> {
                val vm = styleViewModel as SubtitleEditorViewModel
                fontSizeSlider.value = vm.uiState.value.subtitleSize.toFloat()
                opacitySlider.value = vm.uiState.value.subtitleOpacity
            }
        }
    }

    fun setupColorRecyclerView() {
        val colors = listOf(
            "#FFFFFF", "#808080", "#ABABAB", "#303030", "#010101",
            "#F7FB42",
            "#B1FF01", "#48CEFF", "#F95BFF", "#FF4960", "#FEDE00", "#FFE5E3", "#FFD3E4",
            "#FF5F99", "#FF3DA1", "#D52884", "#B51B7D", "#8F1367", "#FAAFC6", "#FB84A4",
            "#FB7282", "#F75855", "#FE303C", "#BF2033", "#9A0033", "#FFAF9C", "#FFA080",
            "#FF8355", "#FF7427", "#C04C00", "#9E4000", "#F0DCB3", "#EED48B", "#FFDB73",
            "#FFD700", "#F8C100", "#CA8D00", "#D27800", "#FFFFE6", "#FAF174", "#E9FF01",
            "#D2E900", "#90D700", "#7F8908", "#767404", "#B2FFAC", "#87F380", "#03FF17"
        )
        LogPrinter.instance.logMessage("TextStyleColorFragment.setupColorRecyclerView - Available colors: $colors")


        // The adapter's callback is an IndexedLambdaDispatcher built from this fragment and index
        // 25, cast to a function taking the colour string.
        colorAdapter = TextColorAdapter(colors, IndexedLambdaDispatcher(this, 25) as (String) -> Unit)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = colorAdapter
        }
    }

    private fun setupSliders() {
        // 文字大小滑块设置
        fontSizeSlider.apply {
            // Range and step are set before value, so the value assigned below must be a whole
            // number from 12 to 600. With no recognised view model, the slider starts at 64.
            valueFrom = 12f
            valueTo = 600f
            stepSize = 1f
            setTickVisible(false)
            val initialValue = when (styleViewModel) {
                is TextViewModel -> (styleViewModel as TextViewModel).uiState.value.textSize.toFloat()
                is SubtitleEditorViewModel -> (styleViewModel as SubtitleEditorViewModel).uiState.value.subtitleSize.toFloat()
                else -> 64f
            }
            value = initialValue
            // The listener is added after the initial value is set, so that first assignment is
            // not reported to it. Index 0 marks size, and index 1 below marks opacity.
            addOnChangeListener(TextStyleSliderListener(this@TextStyleColorFragment, 0))
        }


        // 透明度滑块设置
        opacitySlider.apply {
            // Opacity runs from 0 to 100 in whole steps and starts at 100 when no recognised view
            // model is present.
            valueFrom = 0f
            valueTo = 100f
            stepSize = 1f

            setTickVisible(false)
            val initialValue = when (styleViewModel) {
                is TextViewModel -> (styleViewModel as TextViewModel).uiState.value.textOpacity
                is SubtitleEditorViewModel -> (styleViewModel as SubtitleEditorViewModel).uiState.value.subtitleOpacity
                else -> 100f
            }
            value = initialValue
            addOnChangeListener(TextStyleSliderListener(this@TextStyleColorFragment, 1))


        }

        // 初始化颜色选中状态
        when (styleViewModel) {
            is TextViewModel -> {
                val vm = styleViewModel as TextViewModel
                val textColor = vm.uiState.value.textColor
                // Marks the view model's current colour once at setup. Later colour changes arrive
                // through onStyleUpdated.
                colorAdapter.selectColor(textColor)
            }
            is SubtitleEditorViewModel -> {
                val vm = styleViewModel as SubtitleEditorViewModel
                val textColor = vm.uiState.value.subtitleColor
                colorAdapter.selectColor(textColor)
            }
        }
    }

    companion object
}
