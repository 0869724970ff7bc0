package unnamed

import androidx.compose.foundation.lazy.LazyListScope

/** The SaverDispatcher list content of this kind, typed as list content. */
class LazyListContentLambda(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        SaverDispatcher(kind).invoke(scope)
    }
}
