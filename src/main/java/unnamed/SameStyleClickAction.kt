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
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplVideoRp

/**
 * Click handler for making a video in the same style. useTemplate picks between opening the team
 * template directly and navigating to the editor after a login check.
 */
class SameStyleClickAction(
    private val useTemplate: Boolean,
    private val tplViewModel: AigcTplVideoRp,
    private val activity: FragmentActivity,
    private val tplState: State<AigcTpl?>,
    private val appState: State<AigcApp?>,
    private val navigator: Navigator,
    private val tplVideo: AigcTplVideo,
    private val disclaimerAction: AigcDisclaimerAction,
    private val userState: UserState,
) : Function0<Unit> {
    override fun invoke() {
        // In the template path the event is reported only when both the template and its id are
        // non-null. openTeamTemplate runs even when they are null, and this path never navigates.
        if (this.useTemplate) {
            this.tplViewModel.openTeamTemplate()
            val value = this.tplState.value
            if (value != null) {
                val id = value.id
                if (id != null) {
                    reportEvent(同款跟创详情页点击做同款.copy(templateId = id))
                    return
                }
                return
            }
            return
        }
        val value2 = this.appState.value
        val value3 = this.tplState.value
        // Both the app and the template are needed to build the navigation. If either is missing,
        // a toast names it, and the app is checked first.
        if (value2 != null && value3 != null) {
            val navigateAction = SwitchableAction(this.navigator, this.tplVideo, value2, value3, 3)
            val loginAction = UiActionThunk(this.disclaimerAction, 11, this.userState, navigateAction)
            this.activity.checkLoginAndDo { loginAction.invoke() }
            // This runs once both values exist, whether or not the login check lets loginAction
            // run.
            reportEvent(同款跟创详情页点击做同款.copy(templateId = value3.id))
        } else if (value2 == null) {
            toast("tag must be not null")
        } else {
            toast("tpl must be not null")
        }
    }
}
