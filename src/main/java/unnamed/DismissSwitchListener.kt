/*
 * Passes a dialog's dismissal to one of two handlers, chosen by the caseIndex given at
 * construction. firstArg and secondArg are kept as Any and cast only when the dialog is dismissed,
 * so the caller must pair each index with the matching argument types.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface

import androidx.fragment.app.DialogFragment

import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ui.fragment.DialogTaskManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import timber.log.Timber

class DismissSwitchListener(firstArg: Any, secondArg: Any, caseIndex: Int) : DialogInterface.OnDismissListener {
	val firstArg: Any
	val secondArg: Any
	val caseIndex: Int

	init {
		this.firstArg = firstArg
		this.secondArg = secondArg
		this.caseIndex = caseIndex
	}

	override fun onDismiss(dialog: DialogInterface) {
		when (caseIndex) {
			0 -> {
				val dialogInstance = firstArg as DialogFragment
				val hasCheckedBatteryOptimization = secondArg as Ref.BooleanRef
				Timber.d("DialogFragment dismissed(dialog listener): " + dialogInstance.javaClass.simpleName)
				DialogTaskManager.handleDismiss(hasCheckedBatteryOptimization, dialogInstance, null, "dialog_listener")
			}
			else -> {
				// Any caseIndex other than 0 lands here, so firstArg must be a Ref.ObjectRef and
				// secondArg a Function0, or the cast throws ClassCastException.
				val dialogRef = firstArg as Ref.ObjectRef<Dialog?>
				val dismissCallback = secondArg as Function0<Unit?>
				VoiceCloneActivity.onAgreementDialogDismissed(dialogRef, dismissCallback, dialog)
			}
		}
	}
}
