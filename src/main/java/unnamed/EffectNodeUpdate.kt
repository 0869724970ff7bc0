/*
 * Applies one of two updates chosen by kind. Kind 0 turns a BeautyViewState into a copy holding
 * the nodes found in the two refs, wraps the composer node in Success and sets effectApplied. Any
 * other kind passes both refs and a Modifier.Element to PaneScaffoldKt.a.
 */
package unnamed

import androidx.compose.material3.adaptive.layout.PaneScaffoldKt
import androidx.compose.ui.Modifier

import com.airbnb.mvrx.Success
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.effect.ComposerNode
import com.selretix.component.dh.v.effect.EffectNode

import kotlin.jvm.internal.Ref

class EffectNodeUpdate(effectRef: Ref.ObjectRef<*>, composerRef: Ref.ObjectRef<*>, kind: Int) : Function1<Any?, Any?> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val effectRef: Ref.ObjectRef<*> = effectRef

    @JvmField
    val composerRef: Ref.ObjectRef<*> = composerRef

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            // The refs are read when invoke runs, not at construction, so the copy takes whatever
            // was stored last; a null composer still gives Success(null).
            0 -> (p1 as BeautyViewState).copy(
                effectNode = this.effectRef.element as EffectNode?,
                composerNode = this.composerRef.element as ComposerNode?,
                composerNodeRequest = Success(this.composerRef.element as ComposerNode?),
                effectApplied = true
            )
            else -> PaneScaffoldKt.a(this.effectRef, this.composerRef, p1 as Modifier.Element)
        }
    }
}
