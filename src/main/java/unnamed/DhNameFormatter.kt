package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import org.koin.core.scope.Scope

object DhNameFormatter {
    /**
     * Runs the entry's content with the scope, key, composer and changed flags, then tells whether
     * a trace is in progress, so the caller knows to close its trace event.
     */
    fun <T> invokeAndCheckTrace(
        changed: Int,
        content: Function4<Scope, T, Composer, Int, Unit>,
        scope: Scope,
        key: T,
        composer: Composer
    ): Boolean {
        content.invoke(scope, key, composer, changed)
        return isTraceInProgress()
    }
}
