/*
 * Dispatches on branch to one of three actions; each builds a NavigatorActionLambda with a fixed
 * code and hands it to checkLoginAndDo on activity instead of invoking it directly.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.cardShape

class UserCenterAction(val activity: FragmentActivity, val navigator: Navigator,
                       val branch:Int) : () -> Unit {
    override fun invoke(): Unit {
        when(branch) {
            0->{
                // Reported before the login check, so the event is recorded whatever
                // checkLoginAndDo then does.
                Report.instance.reportEvent(DBAttributes("设置页", "点击", "账号换绑"))
                val action = NavigatorActionLambda(0xF, navigator)
                activity.checkLoginAndDo("user_center") { action() }
            }
            1->{
                val action = NavigatorActionLambda(0xE, navigator)
                activity.checkLoginAndDo("user_center") { action() }
            }
            else->{
                val shape = cardShape
                val action = NavigatorActionLambda(0x11, navigator)
                // Unlike the other two branches, no source tag is passed here.
                activity.checkLoginAndDo { action() }
            }
        }
    }
}
