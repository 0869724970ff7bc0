/*
 * Bundles several unrelated two-argument callbacks into one function object. caseIndex is fixed at
 * construction and picks which body invoke runs. firstArg and secondArg are the captured values
 * that body needs, used together with the call-time arguments p0 and p1. Some branches forward all
 * four values to a composable or library function and return its result; others fill a bound
 * layout, request permissions or post a JSON result and return Unit. Each branch casts the values
 * to the types it expects, so a caller must pair a caseIndex with matching arguments, or the cast
 * throws; a null reaching a non-nullable cast throws as well.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.TextView

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material.ScaffoldKt
import androidx.compose.material3.TabRowKt
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.material3.adaptive.layout.PaneMotion
import androidx.compose.material3.adaptive.layout.PaneMotionKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.material3.internal.`TextFieldImplKt$DecoratedLabel$labelScope$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.savedstate.serialization.SavedStateConfiguration

import com.selretix.chanjing.databinding.DialogRenameAudioBinding
import com.selretix.chanjing.databinding.FragmentBeanPaySuccessBinding
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.entity.water.WaterResultEntity
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragmentRenameCallback
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.mineCenterScreenContent
import com.selretix.chanjing.ui.navigation.mine.teamResourceTabContent
import com.selretix.chanjing.ui.navigation.oralcreation.components.PlaybackErrorContent
import com.selretix.chanjing.ui.vm.webview.NewWebViewViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

import org.json.JSONObject

// Two-argument function that runs one of several lambda bodies, chosen by caseIndex.
class ComposeLambdaDispatcher2(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Any caseIndex without its own branch, for example 0 or 3, is handled by the final branch
     * rather than rejected, so it succeeds only if the arguments happen to match that branch's
     * casts.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (caseIndex) {
            2 -> {
                // Composable branch: the captured view model and activity may be null, p0 must be
                // the current Composer and p1 a boxed Int, all passed straight through.
                return mineCenterScreenContent(
                    firstArg as MineCenterViewModel?,
                    secondArg as FragmentActivity?,
                    p0 as Composer,
                    (p1 as Int).toInt(),
                )
            }

            6 -> {
                // Fills the payment-success layout for an activity: String.format puts
                // result.serviceDays into the first placeholder of the template string for
                // tvExpire, and the success text is set from a second string resource.
                val activity = firstArg as NewBeanRechargeActivity
                val result = secondArg as SubscribePayResult
                val binding = p0 as FragmentBeanPaySuccessBinding
                val dialog = p1 as Dialog
                val tvExpire: TextView = binding.tvExpire
                val string = activity.getString(2131952519)
                tvExpire.text = String.format(string, result.serviceDays)
                binding.tvSuccess.text = activity.getString(2131952436)
                val confirm = binding.tvConfirm
                // Storing the confirm view on the activity lets its other code reach that button
                // later; the click listener is ConfirmClickListener case 28, holding the activity
                // and the dialog from p1.
                activity.confirmView = confirm
                confirm.setOnClickListener(ConfirmClickListener(activity, dialog, 28))
                return Unit
            }

            // Same setup as case 6, but the host is NewBeanRechargeConfirmDialog, which supplies
            // both strings, keeps the confirm view and gets ConfirmClickListener case 29.
            7 -> {
                val dialog = firstArg as NewBeanRechargeConfirmDialog
                val result = secondArg as SubscribePayResult
                val binding = p0 as FragmentBeanPaySuccessBinding
                val dialog1 = p1 as Dialog
                val tvExpire: TextView = binding.tvExpire
                val string = dialog.getString(2131952519)
                tvExpire.text = String.format(string, result.serviceDays)
                binding.tvSuccess.text = dialog.getString(2131952436)
                val confirm = binding.tvConfirm
                dialog.confirmView = confirm
                confirm.setOnClickListener(ConfirmClickListener(dialog, dialog1, 29))
                return Unit
            }

            8 -> {
                // Reports a native result back to the web view model: p0 is the success flag, p1
                // an optional message and firstArg an optional session id.
                val sessionId = firstArg as String?
                val model = secondArg as NewWebViewViewModel
                val booleanValue = p0 as Boolean
                val message = p1 as String?
                val json = JSONObject()
                json.put("result", booleanValue)
                // org.json removes a key whose value is null, so a null message or sessionId is
                // left out of the object rather than written as null.
                json.put("message", message)
                json.put("sessionId", sessionId)
                model.postNativeResult(json)
                return Unit
            }

            10 -> {
                // Unlike the other composable branches, p0 is cast as nullable here and p1 is
                // passed as the boxed Int without toInt.
                return PlaybackErrorContent(
                    firstArg as Function0<Unit>?,
                    secondArg as MutableState<Boolean>?,
                    p0 as Composer?,
                    p1 as Int,
                )
            }

            11 -> {
                // Forwards the pane motion type array, the list, the Int in p0 and the pane role
                // unchanged to PaneMotionKt.b and returns its result.
                return PaneMotionKt.b(
                    firstArg as Array<PaneMotion.Type>?,
                    secondArg as ArrayList<*>?,
                    p0 as Int,
                    p1 as PaneScaffoldRole?,
                )
            }

            12 -> {
                // p0 is unused. The dialog in p1 is dismissed first, then the permissions are
                // requested with request code 24031, which the activity's permission-result
                // callback receives to tell this request apart from others.
                val activity = firstArg as Activity
                val permissions = secondArg as Array<String>
                val dialog = p1 as Dialog
                dialog.dismiss()
                ActivityCompat.requestPermissions(activity, permissions, 24031)
                return Unit
            }

            13 -> {
                return teamResourceTabContent(
                    firstArg as PagerState?,
                    secondArg as MineScreenItf?,
                    p0 as Composer,
                    (p1 as Int).toInt(),
                )
            }

            15 -> {
                // Passes the string, the activity, the success flag from p0 and the nullable
                // watermark result from p1 to PreviewEditVideoActivity.onWatermarkResult.
                return PreviewEditVideoActivity.onWatermarkResult(
                    firstArg as String?,
                    secondArg as PreviewEditVideoActivity?,
                    p0 as Boolean,
                    p1 as WaterResultEntity?,
                )
            }

            17 -> {
                return ScaffoldKt.k(
                    firstArg as Function3<*, *, *, *>?,
                    secondArg as ScaffoldLayoutContentPadding?,
                    p0 as Composer,
                    (p1 as Int).toInt(),
                )
            }

            18 -> {
                // Fully qualified because the imported ScaffoldKt is the androidx.compose.material
                // one used by case 17; this branch targets the Material3 ScaffoldKt instead.
                return androidx.compose.material3.ScaffoldKt.f(
                    firstArg as Function3<*, *, *, *>?,
                    secondArg as Material3ScaffoldContentPadding?,
                    p0 as Composer,
                    (p1 as Int).toInt(),
                )
            }

            21 -> {
                // p1 is the only argument passed without a cast, so any value, including null,
                // reaches SerializableSaverKt.b.
                return SerializableSaverKt.b(
                    firstArg as KSerializer<Any?>?,
                    secondArg as SavedStateConfiguration?,
                    p0 as SaverScope,
                    p1,
                )
            }

            25 -> {
                // secondArg is cast to a non-nullable scope type here, so a null throws, whereas
                // case 26 accepts a null scope.
                return TabRowKt.u(
                    firstArg as Function3<*, *, *, *>?,
                    secondArg as `TabRowKt$TabRowImpl$1$scope$1$1`,
                    p0 as Composer,
                    (p1 as Int).toInt(),
                )
            }

            26 -> {
                return TabRowKt.m(
                    firstArg as Function3<*, *, *, *>?,
                    secondArg as `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`?,
                    p0 as Composer,
                    (p1 as Int).toInt(),
                )
            }

            27 -> {
                // Sets up the rename bottom sheet. The binding is given the fragment's view
                // lifecycle owner so its name and edit LiveData values are observed while that
                // view lives. name starts from item.name and edit starts false.
                val fragment = firstArg as TeamAssetAudioFragment
                val item = secondArg as AudiomanListDto.Response.AudiomanItem
                val binding = p0 as DialogRenameAudioBinding
                val dialog = p1 as BottomSheetDialog?
                binding.setLifecycleOwner(fragment.viewLifecycleOwner)
                binding.setModel(item)
                binding.setName(MutableLiveData(item.name))
                binding.setEdit(MutableLiveData(false))
                // The callback receives the binding twice, the fragment, and the dialog, which may
                // be null.
                binding.setCallback(TeamAssetAudioFragmentRenameCallback(binding, binding, fragment, dialog))
                return Unit
            }

            28 -> {
                return TextFieldImplKt.p(
                    firstArg as Function3<*, *, *, *>?,
                    secondArg as `TextFieldImplKt$DecoratedLabel$labelScope$1$1`,
                    p0 as Composer,
                    (p1 as Int).toInt(),
                )
            }

            else -> {
                // Handles every caseIndex not listed above. The argument order is swapped: p1 is
                // the Context and p0 the context-menu builder scope.
                return TextFieldSelectionManager_androidKt.l(
                    firstArg as TextFieldSelectionManager?,
                    secondArg as CoroutineScope?,
                    p1 as Context,
                    p0 as TextContextMenuBuilderScope,
                )
            }
        }
    }
}
