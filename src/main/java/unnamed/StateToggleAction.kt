package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selretix.chanjing.db.pojo.comfy.ComfyApp

/**
 * Variant 0 flips [toggleState] unless the selected app is the New Year activity;
 * otherwise clears [toggleState] and runs the callback held by [sourceState].
 */
class StateToggleAction(
    val sourceState: State<Any?>,
    val toggleState: MutableState<Any?>,
    val variant: Int,
) : Function0<Unit> {
  override fun invoke() {
    when(variant) {
      0 -> {
        val app: ComfyApp? = sourceState.value as ComfyApp?
        if (app?.appKey != "2026NewYearActivity") {
          toggleState.value = !(toggleState.value as Boolean)
        }
      }
      else -> {
        // Cleared before the callback runs, so the callback sees null.
        toggleState.value = null
        (sourceState.value as Function0<Unit>)()
      }
    }
  }
}
