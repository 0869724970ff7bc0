// Stands in for androidx.navigation3.runtime.result.LocalResultEventBus (not in the served navigation3 1.1.4):
// the composition local through which ResultEventBusNavEntryDecorator hands its bus to the entries.
package androidx.navigation3.runtime.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

object LocalResultEventBus {
    private val local: ProvidableCompositionLocal<ResultEventBus?> = compositionLocalOf { null }

    val current: ResultEventBus
        @Composable get() = local.current
            ?: error("No ResultEventBus has been provided: add rememberResultEventBusNavEntryDecorator()")

    infix fun provides(bus: ResultEventBus): ProvidedValue<ResultEventBus?> = local provides bus
}
