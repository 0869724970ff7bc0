/*
 * Handles a click in the AIGC list by acting on the first app in appsState, with everything else
 * read from itf. It starts onAppClick in itf's coroutine scope. It then runs the login check with
 * a disclaimer action built from nested UiActionThunk values, and finally reports two click
 * events.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.State
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.跟创列表页面按钮点击0
import com.selretix.chanjing.ext.跟创列表页面按钮点击1
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcListItf
import kotlinx.coroutines.launch
import unnamed.UiActionThunk

class AigcListAppClickAction(
    val itf: AigcListItf,
    val appsState: State<List<AigcApp>>
) : () -> Unit {
    override fun invoke() {
        // Only index 0 is used. When the list is empty, getOrNull returns null and the click does
        // nothing: no launch, no login check and no events.
        appsState.value.getOrNull(0)?.let { app ->
            itf.apply {

                // The launch is not awaited, so onAppClick may still be running when
                // checkLoginAndDo starts.
                scope.launch {
                    onAppClick(viewModel, 0)
                }
                activity.checkLoginAndDo(
                    disclaimerAction = UiActionThunk(
                        disclaimerAction,
                        8,
                        UiActionThunk(
                            app,
                            navigator,
                            checkState,
                            7
                        ),
                        dialogState
                    )
                )
                // The first event carries the app's name, while the second always sends the fixed
                // name diy.
                reportEvent(跟创列表页面按钮点击0.copy(appName = app.name))
                reportEvent(跟创列表页面按钮点击1.copy(appName = "diy"))
            }
        }
    }

}
