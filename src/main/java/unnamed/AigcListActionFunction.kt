/*
 * Handles a click on an AIGC template list item. Case 0 navigates straight to a template screen.
 * Any other caseId sends CaseRunnable through a login check and a disclaimer step, then reports
 * three click events, taking the navigator, activity, action and state from outer.
 */
package unnamed

import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.跟创列表页面按钮点击0
import com.selretix.chanjing.ext.跟创列表页面按钮点击1
import com.selretix.chanjing.ext.跟创列表页面按钮点击2
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListItfCapture

class AigcListActionFunction(val outer: AigcListItfCapture, val app: AigcApp, val tpl: AigcTpl, val caseId:Int): () -> Any? {
    override fun invoke(): Any? {
        when(caseId){
            0 -> {
                return run{
                    // Templates with motion set open the video route and all others open the media
                    // route, both keyed by tpl.id and app.id.
                    val route: NavRoute = if (tpl.motion)
                        AigcTplVideo(tpl.id, app.id)
                    else
                        AigcTplMedia(tpl.id, app.id)
                    outer.navigator.navigate(route, NavOptionsFunction(26))
                    Unit
                }
            }

            else ->{
                return run{
                    val navigator: Navigator = outer.navigator
                    val runnable = CaseRunnable(navigator, tpl, 11)
                    // The runnable is wrapped in DisclaimerActionFunction case 6, and that wrapper
                    // is passed to checkLoginAndDo as its block.
                    outer.activity.checkLoginAndDo(
                        block = DisclaimerActionFunction(outer.action, 6, runnable, outer.state)
                    )
                    // These events are sent once checkLoginAndDo returns, whether or not the block
                    // ran; each copies a fixed event template and sets only p8.
                    reportEvent(
                        跟创列表页面按钮点击0.copy(
                            p8 = app.name)
                    )
                    reportEvent(
                        跟创列表页面按钮点击1.copy(
                            p8 = "做同款")
                    )
                    reportEvent(
                        跟创列表页面按钮点击2.copy(
                            p8 = tpl.id)
                    )
                    Unit
                }
            }
        }
    }
}
