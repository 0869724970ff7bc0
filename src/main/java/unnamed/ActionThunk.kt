/*
 * Packs a Long, two untyped references and a case number into a no-argument function, and invoke
 * switches on index to decide which action those values feed. The secondary constructors only
 * reorder the same three values, so every path ends in the primary constructor, and index never
 * changes after construction. Each case casts first and second to the types it expects, so a thunk
 * built with the wrong pairing fails with ClassCastException only when invoked. Cases that produce
 * no value of their own fall through to the final return of Unit.
 */
package unnamed

import android.os.SystemClock

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.openLoadingDialogFor
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralVideoController
import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2core.Func

import java.util.Collections

/**
 * value means something different in each case: a minimum gap in milliseconds for case 0, a
 * generation to match in cases 2 and 5, and an argument passed through unchanged in the other
 * cases.
 */
class ActionThunk(
    val value: Long,
    val first: Any?,
    val second: Any?,
    val index: Int
) : kotlin.jvm.functions.Function0<Any?> {
    // The call sites pass the same three values in different orders
    constructor(first: Any?, value: Long, second: Any?, index: Int) : this(value, first, second, index)

    /**
     * Only this overload types first as a Function0, and its order is second, value, first; the
     * position of the Long is what tells the three secondary constructors apart.
     */
    constructor(second: Any?, value: Long, first: kotlin.jvm.functions.Function0<*>, index: Int) : this(value, first, second, index)

    constructor(first: Any?, second: Any?, value: Long, index: Int) : this(value, first, second, index)

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val action = first as kotlin.jvm.functions.Function0<*>
                val lastTimeRef = second as MutableLongState
                val now = SystemClock.uptimeMillis()
                // The action runs only if at least value ms have passed since the last accepted
                // call. Example: with value 500 and a last time of 1000, a call at 1300 gives a
                // gap of 300 and is dropped, while a call at 1500 gives 500 and runs. The time is
                // stored before the action runs, so a call made from inside the action is dropped.
                if (now - lastTimeRef.longValue >= value) {
                    lastTimeRef.longValue = now
                    action()
                }
            }
            1 -> {
                val fetch = first as FetchImpl
                return FetchImpl.i0(fetch, value, second as Func<*>)
            }
            2 -> {
                val session = second as ImageCheckSession
                val check = first as kotlin.jvm.functions.Function0<*>
                // The generation is compared first and && short-circuits, so check is not run once
                // pauseGeneration differs from value.
                return session.pauseGeneration == value && check.invoke() as Boolean
            }
            3 -> {
                val configRp = first as ImageCustomPersonConfigRp
                val navigator = second as Navigator
                // The loading dialog opens only when startSubmitIfAuthorized returns true; on
                // false nothing is shown and Unit is returned.
                val allowed = configRp.startSubmitIfAuthorized(value)
                if (allowed) {
                    navigator.openLoadingDialogFor("提交中...")
                }
            }
            4 -> {
                val editor = first as SlotTableEditor
                val errorContext = second as OperationErrorContext
                return androidx.compose.runtime.composer.linkbuffer.changelist.a(value, editor, errorContext)
            }
            5 -> {
                val owner = second as OralOwner
                // The current owner and the identity generation must both still equal the values
                // captured at construction; if either differs, the case goes to the Check failed
                // call and no token is returned.
                if (OralDraftListRp.currentOwner() == owner) {
                    if ((UserManager.identityGeneration.value as Number).toLong() == value) {
                        val token = UserManager.token
                        if (token != null) {
                            return token
                        }
                        // A null token with a matching owner and generation goes to
                        // throwMissingValue; the return null after it is reached only if that call
                        // returns.
                        ThrowingDispatcher.throwMissingValue("Required value was null.")
                        return null
                    }
                }
                ThrowingDispatcher.throwIllegalState("Check failed.")
                return null
            }
            6 -> {
                val rp = first as OralDraftListRp
                val row = second as OralLocalDraftRow
                val owner = row.owner

                // 构造选择
                val selected = Collections.singletonList(row.draftId)

                // The row's own owner is passed, with value, a list holding only this row's draft
                // id, an empty list and CallbackLambda(3); this case returns nothing of its own.
                rp.updateDrafts(
                    owner,
                    value,
                    selected,
                    emptyList(),
                    CallbackLambda(3)
                )
            }
            7 -> {
                val controller = first as OralVideoController
                val draft = second as OralDraftSnapshot
                // The snapshot is applied before textProvider is read, so the order of these two
                // calls decides which text is returned.
                controller.applySnapshot(draft, value, null)
                return controller.textProvider.invoke() as String
            }
            else -> {
                val activity = second as VideoEditorActivity
                val action = first as kotlin.jvm.functions.Function0<*>
                // Any index other than 0 to 7, negative ones included, lands here; value goes both
                // to performAt and into the DialogLambda built around the activity and action.
                activity.viewModel.performAt(
                    value,
                    DialogLambda(activity, action, true, value)
                )
            }
        }
        // Cases 0, 3 and 6 and the else branch return Unit here, and so does case 0 when the call
        // is throttled.
        return Unit
    }
}
