/*
 * Packs several unrelated two-argument callbacks into one Function2, with the branch chosen by
 * kind and fed by three captured values plus a flag. Kinds 0, 1 and 3 to 5 treat the call
 * arguments as a Composer and an Int and forward everything to a composable function. Kind 2 is a
 * trim-result callback that reports failure, merges two files, or reports success. Any other kind
 * builds the voice-clone agreement dialog. Each branch casts the captured Any? fields to the types
 * it expects, so a kind paired with wrongly typed values throws ClassCastException when invoke
 * runs.
 */
package unnamed

import android.app.Dialog
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TimePickerShapes
import androidx.compose.runtime.Composer
import com.selretix.chanjing.databinding.DialogVoiceCloneAgreementBinding
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.aigc.screen.aigcMediaItemContent
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil
import java.io.File
import kotlin.jvm.internal.Ref

class ComposableAction2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The first constructor fixes it at 0; the other two take it as
     * a parameter.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean

    constructor(itf: AigcMediaItf, second: String, third: String, flag: Boolean) {
        kind = 0
        first = itf
        this.second = second
        this.third = third
        this.flag = flag
    }

    /**
     * The two general constructors differ only in parameter order (first before flag, or flag
     * first) and store the same fields.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(value1: Any?, value2: Any?): Any? {
        when (kind) {
            0 -> {
                val itf = first as AigcMediaItf
                val text = second as String
                val text2 = third as String
                // value2 is cast to a non-null Int in the call below, so a null second argument
                // throws.
                val composer = value1 as Composer?
                return aigcMediaItemContent(itf, text, text2, flag, composer, value2 as Int)
            }
            1 -> {
                val state = first as BackdropScaffoldState
                val content = second as Function2<Any?, Any?, Any?>
                val content2 = third as Function2<Any?, Any?, Any?>
                val composer = value1 as Composer?
                return androidx.compose.material.h(flag, state, content, content2, composer, value2 as Int)
            }
            2 -> {
                val callback = first as Function2<Any?, Any?, Any?>
                val file = second as File
                val file2 = third as File
                // In kind 2 the arguments are not Compose ones: value1 is the success flag and
                // value2 an optional message.
                val success = value1 as Boolean
                val msg = value2 as String?
                if (!success) {
                    callback.invoke(java.lang.Boolean.valueOf(false), "视频裁剪失败: " + msg)
                } else if (flag) {
                    FfmpegKitMergeUtil.mergeFiles(FfmpegKitMergeUtil, file, file2, ResultCallback(8, callback))
                } else {
                    // Success without a merge reports true with no message.
                    callback.invoke(java.lang.Boolean.valueOf(true), null)
                }
                // Kind 2 returns Unit, while the composable branches return whatever the called
                // function returns.
                return Unit
            }
            3 -> {
                val content = first as Function2<Any?, Any?, Any?>
                val content2 = second as Function2<Any?, Any?, Any?>
                val state = third as SearchBarState
                val composer = value1 as Composer?
                return androidx.compose.material3.d(flag, content, content2, state, composer, value2 as Int)
            }
            4 -> {
                val content = first as Function2<Any?, Any?, Any?>
                val colors = second as SearchBarColors
                val content2 = third as Function3<Any?, Any?, Any?, Any?>
                val composer = value1 as Composer?
                return androidx.compose.material3.F(content, flag, colors, content2, composer, value2 as Int)
            }
            5 -> {
                val source = first as MutableInteractionSource
                val colors = second as TextFieldColors
                val shapes = third as TimePickerShapes
                val composer = value1 as Composer?
                return androidx.compose.material3.h(flag, source, colors, shapes, composer, value2 as Int)
            }
            else -> {
                // Any kind outside 0 to 5 lands here. The dialog arguments arrive as value1 and
                // value2 and may be null.
                val activity = first as VoiceCloneActivity
                val ref = second as Ref.ObjectRef<Dialog>
                val onConfirm = third as Function0<Unit>
                val binding = value1 as DialogVoiceCloneAgreementBinding?
                val dialog = value2 as Dialog?
                return VoiceCloneActivity.onCreateDialogAgreement(activity, flag, ref, onConfirm, binding, dialog)
            }
        }
    }
}
