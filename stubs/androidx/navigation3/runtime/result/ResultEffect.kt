// Stands in for androidx.navigation3.runtime.result.ResultEffect (not in the served navigation3 1.1.4):
// while composed, hands every result sent under resultKey to onResult.
package androidx.navigation3.runtime.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ResultEffect(
    resultKey: String,
    resultEventBus: ResultEventBus = LocalResultEventBus.current,
    onResult: suspend (T) -> Unit,
) {
    val currentOnResult by rememberUpdatedState(onResult)
    LaunchedEffect(resultKey, resultEventBus) {
        resultEventBus.getResultFlow(resultKey).collect { currentOnResult(it as T) }
    }
}
