/*
 * Handles the make-same click on a template video page. In template mode it opens the team
 * template and reports the click. Otherwise it needs both the current app and template, runs a
 * login check, and navigates only through the disclaimer action's callback. Both state values are
 * read at click time, not at construction, so the latest app and template are used.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.同款跟创详情页点击做同款
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplVideoRp

class SameStyleClickAction(
    private val useTemplate: Boolean,
    private val tplViewModel: AigcTplVideoRp,
    private val activity: FragmentActivity,
    private val tplState: State<AigcTpl?>,
    private val appState: State<AigcApp?>,
    private val navigator: Navigator,
    private val tplVideo: AigcTplVideo,
    private val disclaimerAction: AigcDisclaimerAction,
    private val userState: UserState?,
) : Function0<Unit> {
    override fun invoke() {
        // Template mode always returns inside this branch, so the navigation path below is never
        // reached; the event is reported only when a template with a non-null id is present.
        if (this.useTemplate) {
            this.tplViewModel.openTeamTemplate()
            val value = this.tplState.value
            if (value != null) {
                val id = value.id
                if (id != null) {
                    reportEvent(同款跟创详情页点击做同款.copy(optValue = id))
                    return
                }
                return
            }
            return
        }
        val app = this.appState.value
        val tpl = this.tplState.value
        // The app is checked first, so when both are missing the app message is the one shown.
        if (app != null && tpl != null) {
            // Only an explicit false (a home template of a tag that is not hot) opens AigcDialog4; null and true
            // open the AI Creative workspace on the template.
            val navigateAction = {
                navigator.navigate(
                    if (tplVideo.homeMakeSameUsesCreative == false) {
                        // A null model code is passed on as an empty string.
                        AigcDialog4(
                            appId = app.id, appName = app.name, tagCode = app.tagCode, modelCode = app.modelCode.orEmpty(),
                            modelType = "video", tplId = tpl.id, title = app.name,
                        )
                    } else {
                        AICreativeHome(AICreativeEntry.TEMPLATE, tplVideo.aiCreativeSource, tpl.id)
                    }
                )
            }
            // A missing user state counts as not agreed.
            this.activity.checkLoginAndDo {
                // Navigation happens only if the disclaimer action invokes this lambda.
                disclaimerAction.show({ navigateAction.invoke() }, userState?.aigcAgreeDisclaimer ?: false)
            }
            // This runs once both values exist, whether or not the login check lets the action
            // run.
            reportEvent(同款跟创详情页点击做同款.copy(optValue = tpl.id))
        } else if (app == null) {
            toast("tag must be not null")
        } else {
            toast("tpl must be not null")
        }
    }
}
