package unnamed

import com.google.android.material.slider.Slider
import com.selretix.chanjing.ui.fragment.editor.TextStyleColorFragment
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import kotlinx.coroutines.flow.update

/**
 * The colour panel's sliders: kind 0 sets the text size and any other kind the opacity (0 to
 * 100), of a text or of the subtitles. Only moves made by the user count.
 */
class TextStyleSliderListener(private val fragment: TextStyleColorFragment, private val kind: Int) :
    Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        val viewModel = fragment.styleViewModel
        when (kind) {
            0 -> when (viewModel) {
                is TextViewModel -> viewModel.setTextSize(value.toInt())
                is SubtitleEditorViewModel -> viewModel.setTextSize(value.toInt())
            }
            else -> when (viewModel) {
                is TextViewModel -> {
                    viewModel.mutableUiState.update { it.copy(textOpacity = value) }
                    viewModel.syncStateToTextElement()
                }
                is SubtitleEditorViewModel -> {
                    viewModel.mutableUiState.update { it.copy(subtitleOpacity = value) }
                    viewModel.syncStateToSubtitleElement(null)
                }
            }
        }
    }
}
