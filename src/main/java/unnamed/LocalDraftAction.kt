/*
 * Holds one of two draft-related actions and runs it when invoked; the public constructors choose
 * the action through actionCase and store its arguments in loosely typed fields. Case 0 returns
 * whether a pending task request still applies. Case 1 opens a delete confirmation whose confirm
 * step is a TemplateRetryAction built from the same view model, row and id.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.showResourceDeleteConfirmDialog
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp

/**
 * invoke casts the fields back according to actionCase, so only the two public constructors
 * produce combinations that cast correctly.
 */
class LocalDraftAction private constructor(
   val actionCase: Int,
   val firstArg: Any?,
   val viewModel: ViewModel?,
   val payload: Any?,
   val itemId: Long
) : () -> Any {

   constructor(activity: FragmentActivity, rp: OralDraftListRp, item: OralLocalDraftRow, itemId: Long) : this(
      1,
      activity,
      rp,
      item,
      itemId
   )

   constructor(pair: Pair<*, *>, itemId: Long, rp: ComfyuiRp, request: AppstoreAddTaskV2Dto.Request) : this(
      0,
      pair,
      rp,
      request,
      itemId
   )

   override operator fun invoke(): Any {
      when (actionCase) {
         0 -> {
            val pair = firstArg as Pair<*, *>
            val rp = viewModel as ComfyuiRp
            val request = payload as AppstoreAddTaskV2Dto.Request
            // Still valid only for the same user, revision and request.
            val matches: Boolean
            // Pair equality compares both members, so a different user id or token gives false
            // before rp is checked.
            if (pair == Pair(UserManager.userId, UserManager.token)) {
               // For example, itemId 3 with rp.revision 4 gives false even when the request still
               // matches.
               matches = itemId == rp.revision && rp.request.value == request
            } else {
               matches = false
            }

            return matches
         }
         else -> {
            val activity = firstArg as FragmentActivity
            val rp = viewModel as OralDraftListRp
            val item = payload as OralLocalDraftRow
            activity.showResourceDeleteConfirmDialog(
               "删除本机草稿？",
               onConfirm = TemplateRetryAction(rp, item, itemId, 6)
            )
            // Case 1 returns Unit because the result of the dialog is handled by the confirm
            // callback.
            return Unit
         }
      }
   }
}
