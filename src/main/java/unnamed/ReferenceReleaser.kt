package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DisposableHandle

// Releases whatever the holder currently references: case 0 invokes a callback, any other case disposes a handle.
class ReferenceReleaser(
    val holder: Ref.ObjectRef<*>,
    val caseIndex: Int,
) : Runnable {
    /**
     * holder.element is read when run() executes, so whatever was stored last is released; a null
     * element does nothing.
     */
    override fun run() {
        when (caseIndex) {
            0 -> (holder.element as Function0<*>?)?.invoke()
            else -> (holder.element as DisposableHandle?)?.dispose()
        }
    }
}
