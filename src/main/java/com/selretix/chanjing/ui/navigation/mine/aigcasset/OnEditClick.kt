/*
 * Launches a coroutine that finds the app for a task's tag and opens the AIGC edit flow with it on
 * the main thread. A missing app or any thrown error ends in a toast instead.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.onEditClick(
    vm: MineAigcAssetRp,
    task: AigcTask,
    activity: FragmentActivity,
    navigator: Navigator,
    aigcDialogResultKey: MutableState<String>,
    disclaimerResultKey: String,
    userState: State<UserState>,
    pendingDisclaimerAction: MutableState<(() -> Unit)?>
) = launch {
    runCatching {
        // A null app shows a fixed toast and returns from the whole coroutine. No edit screen
        // opens and onFailure is not reached.
        val app = vm.checkTag(task) ?: run {
            toast("检索tag失败")
            return@launch
        }
        withContext(Dispatchers.Main) {
            activity.openAigcEdit(task,app,navigator,aigcDialogResultKey,disclaimerResultKey,userState,pendingDisclaimerAction)
        }
    }.onFailure { error ->
        error.message?.let { toast(it) }
    }
}
