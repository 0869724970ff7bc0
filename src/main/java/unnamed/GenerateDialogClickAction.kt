/*
 * Handles a click in a generate dialog using the navigator, user state, avatar URI and source held
 * by the dialog's interface object. Selector 0 only pops the screen, and any other value runs the
 * consent check, then the avatar handoff, then an analytics report.
 */
package unnamed

import android.net.Uri
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.ConstReportKt
import com.selretix.chanjing.ext.ExtensionKt
import com.selretix.chanjing.nav.AigcAvatarInstructionCheck
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog1Kt
import com.selretix.chanjing.ui.navigation.aigc.components.`GenerateDialog1Kt$GenerateDialog1$itf$1`
import kotlin.Unit
import kotlin.jvm.functions.Function0

class GenerateDialogClickAction(
    @JvmField val dialogItf: `GenerateDialog1Kt$GenerateDialog1$itf$1`,
    @JvmField val selector: Int
) : Function0<Unit> {
    override fun invoke() {
        val itf = this.dialogItf
        when (this.selector) {
            0 -> itf.navigator.pop()
            else -> {
                // A user without the avatar-instruction agreement is sent to the check screen, and
                // no avatar callback runs.
                if (!(itf.userState.value as UserState).aigcAgreeAvatarInstruction) {
                    itf.navigator.jump(
                        AigcAvatarInstructionCheck(itf.instructionSource)
                    )
                } else {
                    val avatarUri = itf.avatarUri.value as Uri?
                    if (avatarUri != null) {
                        itf.onUri(avatarUri)
                    } else {
                        itf.onNoUri()
                    }
                }
                // This sits outside the consent branch, so the report goes out on every non-zero
                // click, whether the user was redirected or not.
                ExtensionKt.reportEvent(
                    ConstReportKt.get去生成弹框点击2().copy(
                        sourcePageName = GenerateDialog1Kt.sourcePageName(itf.source.source),
                    )
                )
            }
        }
    }
}
