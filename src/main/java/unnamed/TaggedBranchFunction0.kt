package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.nav.AigcModelSource
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp

/**
 * Kind 27 opens the model picker, answering under the given result key and starting from the
 * model being edited. Any other kind leaves the screen after the exit was confirmed.
 */
class TaggedBranchFunction0(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            27 -> {
                val navigator = first as Navigator
                val resultKey = second as String
                val state = (third as State<TextImageCustomPersonState>).value
                val model = (state.draft ?: state.committed)?.model
                navigator.navigate(AigcModelCheck(AigcModelSource.IMAGE, resultKey, model?.id, model?.modelType))
            }
            else -> {
                val exitConfirmation = first as MutableState<Boolean>
                val rp = second as TextImageCustomPersonRp
                val navigator = third as Navigator
                exitConfirmation.value = false
                rp.onExit(null)
                navigator.goBack()
            }
        }
    }
}
