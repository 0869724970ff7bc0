package unnamed

import androidx.compose.runtime.MutableState

/** The StateSetter action of this kind, typed as a plain callback. */
class StateLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        StateSetter(state, kind).invoke()
    }
}
