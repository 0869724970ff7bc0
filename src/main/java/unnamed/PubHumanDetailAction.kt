/*
 * Click handler for the public human detail bottom dialog, where case selects the button. Case 1
 * reports a click when a human id is set, passes a login-gated task to the dialog's activity and
 * closes the dialog. Every other case only closes it.
 */
package unnamed

import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ui.navigation.material.human.PubHumanDetailBottomDialog

class PubHumanDetailAction(
        val dialog: PubHumanDetailBottomDialog,
        val case: Int) : Function0<Unit> {

    override fun invoke() {
            when (case) {
                0 -> dialog.close()
                1 -> {
                    if (dialog.humanId.length > 0) {
                        reportEvent(
                            SimpleReport.pubHumanDetailDialogClick(dialog.humanId)
                                .copy(elementName = "\u521b\u5efa\u89c6\u9891")
                        )
                    }
                    val activity = dialog.activity
                    if (activity != null) {
                        // The task runs through checkLoginAndDo, and the dialog closes right after
                        // even when activity is null.
                        activity.checkLoginAndDo(block = ActivityDialogTask(activity, dialog, 26))
                    }
                    dialog.close()
                }
                else -> dialog.close()
            }
        }
}
