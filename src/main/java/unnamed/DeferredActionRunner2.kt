/*
 * Packs one of several deferred actions into a single no-argument function object that can be
 * built now and run later. Each public constructor stores its arguments in four untyped slots plus
 * a Boolean and fixes the selector. The GenerateDialogItf constructor is the exception: it takes
 * the selector from the caller. invoke casts the slots back to the chosen branch's types, so a
 * slot holding the wrong type fails with ClassCastException only when the action runs. Branches 0,
 * 1 and 3 return Unit, while selector 2 and every other selector return what the forwarded call
 * returns.
 */
package unnamed

import android.content.Intent
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.e
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ChoiceInputViewModel
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.toDetailCheck
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2core.Func

// Runs one of several bundled actions, chosen by [selector].
class DeferredActionRunner2 private constructor(
    private val selector: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : () -> Any? {
    /**
     * Fixes selector 2; the Boolean moves into flag, and the two Func arguments shift into the
     * third and fourth slots.
     */
    constructor(first: FetchImpl, second: Request, third: Boolean, fourth: Func<*>, fifth: Func<*>) : this(
        2,
        third,
        first,
        second,
        fourth,
        fifth,
    )

    /**
     * The selector should be 0 for an AudioPojo with an AudioInputViewModel, or 1 for an
     * InNode.ChoiceOption with a ChoiceInputViewModel, because invoke casts first and fourth to
     * exactly those types.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Function0<Unit>?,
        third: GenerateDialogItf,
        fourth: CommonVM,
        selector: Int,
    ) : this(
        selector,
        flag,
        first,
        second,
        third,
        fourth,
    )

    /**
     * Fixes selector 3; flag later chooses between starting an activity and navigating.
     */
    constructor(flag: Boolean, first: FragmentActivity, second: CustomDigitalPersonItem, third: Navigator, fourth: CustomHumanAssetScope) : this(
        3,
        flag,
        first,
        second,
        third,
        fourth,
    )

    /**
     * Fixes selector 4, which has no branch of its own and so reaches the else branch of invoke.
     */
    constructor(first: ModalBottomSheetValue, second: Density, third: Function1<*, *>, fourth: AnimationSpec<*>, flag: Boolean) : this(
        4,
        flag,
        first,
        second,
        third,
        fourth,
    )

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val audio = first as AudioPojo
                val checker = second as Function0<Unit>?
                val target = third as GenerateDialogItf
                val viewModel = fourth as AudioInputViewModel
                // Only the local entry can reach onInputConfirmed, and only with a non-null
                // checker and either flag set or a null or empty URL. For example, a local entry
                // with an empty URL and a checker is confirmed even with flag false, while a local
                // entry with a URL and flag false goes to onAudioSelected.
                if (audio.id == "LOCAL_ID") {
                    if ((flag || audio.url.isNullOrEmpty()) && checker != null) {
                        target.onInputConfirmed(viewModel.inputNode, checker)
                    } else {
                        target.onAudioSelected(viewModel.inputNode, audio)
                    }
                } else {
                    target.onAudioSelected(viewModel.inputNode, audio)
                }
            }

            1 -> {
                val option = first as InNode.ChoiceOption
                val checker = second as Function0<Unit>?
                val target = third as GenerateDialogItf
                val viewModel = fourth as ChoiceInputViewModel
                // Same rule as branch 0, with the option's value in place of the URL.
                if (option.id == "LOCAL_ID") {
                    if ((flag || option.value.isNullOrEmpty()) && checker != null) {
                        target.onInputConfirmed(viewModel.inputNode, checker)
                    } else {
                        // The option's id, name and value are wrapped in an AudioPojo so the audio
                        // callback also serves choice options.
                        target.onAudioSelected(viewModel.inputNode, AudioPojo(option.id, option.name, option.value))
                    }
                } else {
                    target.onAudioSelected(viewModel.inputNode, AudioPojo(option.id, option.name, option.value))
                }
            }

            2 -> {
                val impl = first as FetchImpl
                val request = second as Request
                return FetchImpl.n(impl, request, flag, third as Func<*>, fourth as Func<*>)
            }

            3 -> {
                val activity = first as FragmentActivity
                val item = second as CustomDigitalPersonItem
                val navigator = third as Navigator
                val scope = fourth as CustomHumanAssetScope
                // With flag set, the item's id, cover URL, video URL and error reason go as extras
                // to DigitalMakeStateActivity; otherwise the navigator gets the destination that
                // toDetailCheck builds from the scope.
                if (flag) {
                    val intent = Intent().setClass(activity, DigitalMakeStateActivity::class.java)
                    intent.putExtra("digital_human_id", item.id)
                    intent.putExtra("display_cover_url", item.picUrl)
                    intent.putExtra("display_video_url", item.url)
                    intent.putExtra("make_error_reason", item.errReason)
                    activity.startActivity(intent)
                } else {
                    navigator.navigate(item.toDetailCheck(scope, "我的", false, false))
                }
            }

            else -> return e(
                first as ModalBottomSheetValue,
                second as Density,
                third as Function1<*, *>,
                fourth as AnimationSpec<*>,
                flag,
            )
        }
        return Unit
    }
}
