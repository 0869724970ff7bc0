/*
 * Acts as a no-argument function whose fixed kind picks what each invoke call yields. Kinds 1–4
 * and 22–26 construct a new dialog or adapter on every call, kind 6 returns the DialogManager
 * singleton, kinds 19 and 21 create a fresh state holder and grid state, kind 27 yields true, and
 * most other listed kinds yield Unit. Kind 18 alone has side effects: it logs and tells
 * DialogTaskManager that a dialog was dismissed.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.runtime.mutableStateOf
import com.selretix.chanjing.ui.compose.dialog.DialogManager
import com.selretix.chanjing.ui.fragment.DialogTaskManager
import com.selretix.component.dh.v.adapter.AuthorizationVideAdapter
import com.selretix.component.dh.v.adapter.VoiceListAdapter
import com.selretix.component.dh.v.dialog.MessageCenterDialog
import com.selretix.component.dh.v.dialog.RemindDialog
import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog
import com.selretix.component.dh.v.dialog.UploadFileRequestDialog
import timber.log.Timber

class DhComponentSupplier(val kind:Int):()->Any? {
    override fun invoke(): Any? = when(kind){
        0->DateRangePickerKt.e()
        1->MessageCenterDialog()
        2->AuthorizationVideAdapter()
        3->RemindDialog()
        4->VoiceListAdapter()
        5->Unit
        6->DialogManager.INSTANCE
        7->Unit
        8->Unit
        9->Unit
        10->Unit
        11->Unit
        12->Unit
        13->Unit
        14->Unit
        15->Unit
        16->Unit
        17->Unit
        18-> {
                Timber.d("UserGuideDialog dismiss回调被调用")
                DialogTaskManager.instance.onDialogDismissed()
                // Returns Unit after the side effects, so callers get the same result as from the
                // kinds that do nothing.
                Unit
        }
        19->mutableStateOf(false)
        20->Unit
        21->LazyGridState()
        22->MessageCenterDialog()
        23-> UploadFileRequestDialog()
        24->RemindDialog()
        25->MessageCenterDialog()
        26->TermsAndConditionsDialog()
        27->true
        28->DragGestureDetectorKt.k()
        else-> DragGestureDetectorKt.n()
    }
}
