/*
 * Turns an edit click on an AigcTask into a login-gated dispatch: the constructor only stores the
 * task, app, navigator and shared Compose state, and run passes them on to the re-edit action and
 * its dispatcher.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.checkLoginAndDo
import unnamed.AigcReEditAction
import unnamed.ActionDispatcher2

/**
 * 编辑点击：先校验登录，再执行任务的编辑动作。
 */
internal class AigcEditClickAction(
    private val activity: FragmentActivity,
    private val task: AigcTask,
    private val app: AigcApp,
    private val navigator: Navigator,
    private val aigcDialogResultKey: MutableState<String>,
    private val disclaimerResultKey: String,
    private val userState: State<UserState>,
    private val pendingDisclaimerAction: MutableState<(() -> Unit)?>,
) {
    fun run() {
        // Each run builds a new dispatcher and re-edit action, handing over the state holders
        // themselves rather than their current values.
        activity.checkLoginAndDo(
            dispatcher = ActionDispatcher2(
                AigcReEditAction(task, app, navigator, aigcDialogResultKey),
                navigator,
                disclaimerResultKey,
                userState,
                pendingDisclaimerAction,
            )
        )
    }
}
