/*
 * Invoked as a plain callback, it builds and shows a confirmation dialog on the held activity,
 * with the script's deletion passed in as the dialog's confirm action.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ui.dialog.CommonConfirmDialog
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel

/** Asks before deleting a script; the delete runs only on confirm. */
class DigitalHumanDeleteCallback(
    private val activity: FragmentActivity,
    private val kind: Int,
    private val model: MyScriptViewModel,
    private val entity: MyScriptEntity
) : () -> Unit {
    override fun invoke() {
        val builder = CommonConfirmDialog.Builder(activity)
        builder.title = "删除文案"
        builder.message = "删除后此文案便不会再出现于文案库"
        builder.cancelText = "取消"
        // Wrapped in a lambda, so setting it deletes nothing by itself.
        builder.onConfirm = { model.deleteMyScript(entity) }
        builder.build().show()
    }
}
