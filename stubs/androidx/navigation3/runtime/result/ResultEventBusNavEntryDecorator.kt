// Stands in for androidx.navigation3.runtime.result.ResultEventBusNavEntryDecorator (not in the served
// navigation3 1.1.4): provides one ResultEventBus to every entry it decorates.
package androidx.navigation3.runtime.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntryDecorator

class ResultEventBusNavEntryDecorator<T : Any>(resultEventBus: ResultEventBus) :
    NavEntryDecorator<T>(decorate = { entry ->
        CompositionLocalProvider(LocalResultEventBus provides resultEventBus) { entry.Content() }
    })

@Composable
fun <T : Any> rememberResultEventBusNavEntryDecorator(
    resultEventBus: ResultEventBus = remember { ResultEventBus() },
): ResultEventBusNavEntryDecorator<T> = remember(resultEventBus) { ResultEventBusNavEntryDecorator(resultEventBus) }
