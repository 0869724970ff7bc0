/*
 * Adapts two-argument callbacks to one Function2 class that also carries two captured values,
 * item1 and item2. The id picks a branch in invoke, which casts both captured values and arguments
 * to that branch's types. Ids 0 and 4 render composables, 1 and 3 merge an Async result into a
 * view state, and 2 folds a coroutine context element. Any other id goes to the navigation rail
 * helper. Only branch 2 writes state, through the captured Ref.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.selretix.chanjing.entity.order.BeanDetail
import com.selretix.chanjing.ext.db.entity.MyScriptResponse
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewModel
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewState
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.comfyui.screen.backButtonContent
import com.selretix.chanjing.ui.navigation.mine.filterIconContent
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

class ComposeFunction2Dispatcher(
    val item1: Any?,
    val item2: Boolean,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the Boolean first and the captured object second, then reorders them into the primary
     * constructor, so both call orders fill the same fields.
     */
    constructor(item2: Boolean, item1: Any?, id: Int) : this(item1, item2, id)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (id) {
            0    -> backButtonContent(
                item1 as Function0<Unit>,
                item2,
                p1 as Composer,
                p2 as Int,
            )
            1    -> {
                val model = item1 as BeanDetailViewModel
                val state = p1 as BeanDetailViewState
                val async = p2 as Async<*>
                // async() gives the value only once loaded and null otherwise; null makes
                // totalPage 0 and the list empty. With total_page 3 and model.page 3, isLastPage
                // is true; with total_page 3 and model.page 2, it is false.
                val totalPage = (async() as BeanDetail?)?.pageInfo?.total_page ?: 0
                val isLastPage = totalPage == model.page
                val list = (async() as BeanDetail?)?.list ?: emptyList()
                state.copy(
                    state.component1(),
                    state.component2(),
                    async,
                    state.component4(),
                    list,
                    isLastPage,
                    item2,
                )
            }
            2    -> {
                val ref = item1 as Ref.ObjectRef<CoroutineContext>
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Elements that are not copyable are added unchanged. A copyable one whose key is
                // absent from ref is added through i() when item2 is true, or as is otherwise. If
                // ref holds the key, that key is first removed from ref, then H() of the element
                // is added.
                if (element !is CopyableThreadContextElement<*>) {
                    context.plus(element)
                } else if (ref.element[element.key] == null) {
                    context.plus(if (item2) element.i() else element)
                } else {
                    ref.element = ref.element.minusKey(element.key)
                    context.plus(element.H())
                }
            }
            3    -> {
                val state = item1 as MyScriptViewState
                val currentState = p1 as MyScriptViewState
                val async = p2 as Async<*>
                val list = (async() as MyScriptResponse?)?.list ?: emptyList()
                val page = (async() as MyScriptResponse?)?.pageInfo?.page
                val totalPage = (async() as MyScriptResponse?)?.pageInfo?.total_page
                // page and totalPage are both null when the response or its pageInfo is missing,
                // and null == null makes isLastPage true in that case.
                val isLastPage = page == totalPage
                // Every Async that is not Success, a failure included, maps to Loading.
                val status = if (async is Success) {
                    if (list.isEmpty()) ResourceStatus.SuccessAndEmpty else ResourceStatus.Success
                } else {
                    ResourceStatus.Loading
                }
                // The last field is the negation of update on the captured state item1, not on
                // currentState.
                currentState.copy(
                    status,
                    async,
                    currentState.component3(),
                    list,
                    isLastPage,
                    item2,
                    currentState.component7(),
                    currentState.component8(),
                    !state.update,
                )
            }
            4    -> filterIconContent(
                item2,
                item1 as RowScope,
                p1 as Composer,
                p2 as Int,
            )
            else -> WideNavigationRailKt.z(
                item2,
                item1 as ModalWideNavigationRailState,
                p1 as IntSize,
                p2 as Constraints,
            )
        }
}
