/*
 * Reacts to slider moves in a voice-parameters fragment: mode 0 sets speed, and any other mode
 * sets volume. In both cases the new value is stored, shown, logged, and passed to onParamsChanged
 * together with the other two current values. This runs for user and programmatic changes alike.
 */
package unnamed

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.fragment.editor.VoiceParamsFragment
import com.google.android.material.slider.Slider

class VoiceParamsSliderListener(
    val fragment: VoiceParamsFragment,
    val mode: Int,
) : Slider.OnChangeListener {
    override fun onValueChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean,
    ) {
        when (mode) {
            0 -> {
                fragment.speed = value
                // Shows one decimal in the default locale, so 1.25 shows as 1.3X.
                fragment.binding.tvSpeedValue.text = String.format("%.1fX", value)
                LogPrinter.logMessage("语速改变: value=" + value + ", speed=" + fragment.speed)
                fragment.onParamsChanged?.invoke(fragment.speed, fragment.pitch, fragment.volume)
            }
            else -> {
                // toInt truncates, so 37.8 is stored and shown as 37.
                fragment.volume = value.toInt()
                fragment.binding.tvVolumeValue.text = fragment.volume.toString()
                LogPrinter.logMessage("音量改变: value=" + value + ", volume=" + fragment.volume)
                fragment.onParamsChanged?.invoke(fragment.speed, fragment.pitch, fragment.volume)
            }
        }
    }
}
