/*
 * Re-opens a history task for editing. It looks up the task's app tag code, then on the main
 * thread builds a re-edit action wrapped with the disclaimer and user state, and runs it only
 * through the activity's login check.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcHistoryRp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AigcReEditAction
import unnamed.UiActionThunk

internal suspend fun editTask(
    historyResource: AigcHistoryRp,
    task: AigcTask,
    activity: FragmentActivity,
    navController: Navigator,
    aigcDialogResultKey: MutableState<String>,
    disclaimer: AigcDisclaimerAction,
    userState: State<UserState>
) {
    val tagCode = historyResource.findAigcApp(task)
    // A task with no matching app cannot be re-edited, so a toast is shown and nothing further
    // happens.
    if (tagCode == null) {
        "检索tag失败".toast()
        return
    }
    // Building the actions and running the login check touch the UI, so they switch to the main
    // dispatcher whatever context the caller is in.
    withContext(Dispatchers.Main) {
        // The int arguments select the variant of the shared action classes
        val onSubmit = AigcReEditAction(task, tagCode, navController, aigcDialogResultKey, 0)
        val checkedAction = UiActionThunk(disclaimer, 5, onSubmit, userState)
        activity.checkLoginAndDo { checkedAction() }
    }
}
