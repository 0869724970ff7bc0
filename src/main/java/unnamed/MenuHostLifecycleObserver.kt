/*
 * Reacts to lifecycle events in one of three ways picked by kind. Kinds 0 and 1 pass the captured
 * scope, object reference and function, with the source and event, to LifecycleEffectKt helpers
 * for start/stop and resume/pause scopes. Any other kind adds a menu provider to a MenuHostHelper
 * when the lifecycle reaches a captured state and removes it when the lifecycle leaves that state.
 * Values are cast on every event, so a mismatched type fails then.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import java.io.Serializable
import kotlin.jvm.internal.Ref

class MenuHostLifecycleObserver(
    val host: Any?,
    val state: Serializable,
    val target: Any?,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> LifecycleEffectKt.j(
                host as LifecycleStartStopEffectScope,
                state as Ref.ObjectRef<*>,
                target as Function1<*, *>,
                source,
                event
            )
            1 -> LifecycleEffectKt.r(
                host as LifecycleResumePauseEffectScope,
                state as Ref.ObjectRef<*>,
                target as Function1<*, *>,
                source,
                event
            )
            else -> {
                val helper = host as MenuHostHelper
                val invalidate = helper.a
                val providers = helper.b
                val lifecycleState = state as Lifecycle.State
                val menuProvider = target as MenuProvider
                when (event) {
                    // With state STARTED, ON_START adds the provider, ON_STOP removes it, and both
                    // run the helper's runnable; upTo gives null for DESTROYED, so this branch
                    // then never matches.
                    Lifecycle.Event.upTo(lifecycleState) -> {
                        providers.add(menuProvider)
                        invalidate.run()
                    }
                    Lifecycle.Event.ON_DESTROY -> helper.c(menuProvider)
                    Lifecycle.Event.downFrom(lifecycleState) -> {
                        providers.remove(menuProvider)
                        invalidate.run()
                    }
                    else -> Unit
                }
            }
        }
    }
}
