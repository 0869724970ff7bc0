/*
 * Checks the user info in sourceState when invoked, then writes resultState, shows a toast, or
 * hands an ActivityActionRunner to checkLoginAndDo. The two public constructors differ only in
 * parameter order, and that order picks the branch: (State, MutableState) gives selector 0 and
 * (MutableState, State) gives selector 1.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.checkLoginAndDo
import com.hjq.toast.Toaster

class RealNameAuthCheck private constructor(
    private val selector: Int,
    private val activity: FragmentActivity,
    private val resultState: MutableState<Boolean>,
    private val sourceState: State<UserInfoData?>,
) : () -> Unit {
    constructor(activity: FragmentActivity, first: MutableState<Boolean>, second: State<UserInfoData?>) : this(
        1,
        activity,
        first,
        second,
    )

    constructor(activity: FragmentActivity, first: State<UserInfoData?>, second: MutableState<Boolean>) : this(
        0,
        activity,
        second,
        first,
    )

    override fun invoke() {
        when (selector) {
            0 -> {
                // A null user info counts as neither authenticated nor a sub-account, so it falls
                // to the last case.
                if (sourceState.value?.isRealNameAuth == true) {
                    resultState.value = true
                } else if (sourceState.value?.isSubAccount == true) {
                    Toaster.show("实名认证请联系主账号进行认证操作")
                } else {
                    activity.checkLoginAndDo("user_center", action = ActivityActionRunner(activity, 5))
                }
            }

            else -> {
                // Clears the result first, then requires non-null user info; otherwise the !!
                // throws NullPointerException.
                resultState.value = false
                if (sourceState.value!!.isSubAccount == true) {
                    Toaster.show("实名认证请联系主账号进行认证操作")
                } else {
                    activity.checkLoginAndDo("user_center", action = ActivityActionRunner(activity, 17))
                }
            }
        }
    }
}
