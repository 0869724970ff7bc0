/*
 * Adds a single item to a lazy list, whose content is a ResourceListItemContent built for the
 * given category and activity in the variant that matches caseIndex.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory

class ResourceCategoryLazyListBuilder(val category: ResourceCategory, val activity: FragmentActivity, val caseIndex: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (caseIndex) {
            // composableLambdaInstance wraps the content as a tracked composable under a fixed key
            // for each branch. The cast gives it the LazyItemScope receiver type that item
            // expects.
            0 -> scope.item(content = composableLambdaInstance(-1335812219, true, ResourceListItemContent(category, activity, 0)) as @Composable LazyItemScope.() -> Unit)
            else -> scope.item(content = composableLambdaInstance(-2120898282, true, ResourceListItemContent(category, activity, 1)) as @Composable LazyItemScope.() -> Unit)
        }
    }
}
