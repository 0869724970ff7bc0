/*
 * Packs one of many small UI callbacks into a single function object. Each constructor stores a
 * selector plus up to three captured values. invoke switches on the selector, casts the values
 * back to the types that branch expects, and runs it. The constructors differ only in argument
 * order and in which slots they type statically, so a caller must place each value in the slot its
 * branch reads; a mismatch shows up as a ClassCastException only when the callback fires. Several
 * branches hand a nested UiActionThunk, SwitchableAction or lambda to AigcDisclaimerAction.show,
 * and invoke returns Unit after every branch that does not throw.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.entity.editor.AudiomanCategoryItem
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AigcDialog2
import com.selretix.chanjing.nav.AigcDialog3
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcDialogSource
import com.selretix.chanjing.nav.AigcDisclaimerCheck
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.RecordInfo
import com.selretix.chanjing.ui.activity.WebViewActivity
import com.selretix.chanjing.ui.fragment.editor.AudioManFragment
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeHumanVariants
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyImageReplacementChoice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailAppearanceBinding
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * UI callback whose action is chosen by [selector] and runs on the captured [first], [second] and [third] values.
 */
class UiActionThunk : () -> Any? {
    /**
     * Branch index read by invoke; it also fixes which type each of first, second and third must
     * hold.
     */
    val selector: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, selector: Int) {
        // The three states land in first, second and third in argument order, which is the layout
        // selector 4 reads when it resets all three.
        this.selector = selector
        first = state
        second = state1
        third = state2
    }

    /**
     * Argument order differs from slot order: the first argument becomes second and the last
     * becomes first, so callers must follow this constructor's parameter order, not the slot
     * order.
     */
    constructor(second: Any?, selector: Int, third: Any?, first: Any?) {
        this.selector = selector
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Types second as a Navigator and first as a State, the layout the navigating selectors 0, 1,
     * 7 and 24 read; for 0, 7 and 24 the state passed must also be a MutableState, since those
     * branches write to it.
     */
    constructor(third: Any?, navigator: Navigator, state: State<*>, selector: Int) {
        this.selector = selector
        this.third = third
        second = navigator
        first = state
    }

    // The flag is accepted but not stored.
    constructor(second: Any?, first: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean, selector: Int) {
        // Arguments are stored by name as second, first, third, so positional order again differs
        // from slot order.
        this.selector = selector
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Every branch casts its slots unchecked, so a wrong type fails only when that branch runs,
     * and generic arguments such as State<CreativeState> are not checked at the cast at all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (selector) {
            // Clears the visibility flag held in first before navigating to the creative home
            // screen with entry TASK and the id of the task in third.
            0 -> {
                val navigator = second as Navigator
                val model = third as AigcTask
                (first as MutableState<Boolean>).value = false; navigator.navigate(AICreativeHome(entry = AICreativeEntry.TASK, id = model.id))
            }

            1 -> {
                val rp = third as AICreativeRp
                val navigator = second as Navigator

                // Handles a back press as a ladder: each call closes only the first open layer, in
                // the order preview, reference picker, mention, expanded, and pops the back stack
                // only when none is open. Example: with the picker open and expanded true, one
                // press closes the picker and a second press collapses the panel.
                val state = first as State<CreativeState>
                if (state.value.preview != null) rp.setPreviewReference(null)
                else if (state.value.pickerOpen) rp.closeReferencePicker()
                else if (state.value.mentionOpen) rp.closeMention()
                else if (state.value.expanded) rp.setExpanded(false)
                else navigator.popBackStack()
            }

            // Opens the variants for the captured item and its source tab through the reference
            // selector, passing the DigitalHumanRp along.
            2 -> {
                val selector = second as AICreativeReferenceSelectorRp
                val source = third as CreativeHumanVariants
                val rp = first as DigitalHumanRp
                selector.openVariants(source.item, source.sourceTab, rp)
            }

            // Launches the web view with the URL from third and the title of the RecordInfo held
            // in first.
            3 -> {
                val context = second as Context
                val url = third as String
                WebViewActivity.launch(context, url, (first as RecordInfo).title)
            }

            // Resets three states: the first two to null and the third to an empty map, so the
            // holder in third must accept a Map.
            4 -> {
                val isPlaying = first as MutableState<Any?>
                val playbackSpeed = second as MutableState<Any?>
                val playbackMode = third as MutableState<Any?>

                isPlaying.value = null
                playbackSpeed.value = null
                playbackMode.value = emptyMap<Any?, Any?>()
            }

            5 -> {
                // Selectors 5, 6, 8, 10 and 11 share one shape: they pass a deferred action and
                // the user's stored disclaimer-agreement flag to AigcDisclaimerAction.show, and
                // differ only in which slot holds that action and its type.
                val action = second as AigcDisclaimerAction
                val userState = first as State<UserState>
                // The cast of third sits inside the lambda, so a wrong type there fails only if
                // show actually calls the lambda.
                action.show({ (third as AigcReEditAction).invoke() }, userState.value.aigcAgreeDisclaimer)
            }

            6 -> {
                val action = second as AigcDisclaimerAction
                val userState = first as State<UserState>
                action.show({ (third as () -> Any?).invoke() }, userState.value.aigcAgreeDisclaimer)
            }

            7 -> {
                val entry = third as AigcApp
                val navigator = second as Navigator
                val resultKey = first as MutableState<String>
                // A fresh random key, such as aigc-dialog: followed by a UUID, is written to
                // resultKey before navigating, and the same key is passed to whichever dialog
                // opens, so every opening carries its own key.
                val key = "aigc-dialog:${UUID.randomUUID()}"
                resultKey.value = key
                // contentType video is checked before inputType, so a video app with inputType 2
                // still opens AigcDialog4. Otherwise inputType 2 opens AigcDialog2 and any other
                // value opens AigcDialog3. A null modelCode is sent as an empty string.
                when {
                    entry.contentType == "video" -> {
                        navigator.navigate(AigcDialog4(
                            appId = entry.id,
                            appName = entry.name,
                            tagCode = entry.tagCode,
                            modelCode = entry.modelCode ?: "",
                            modelType = "video",
                            title = entry.name,
                            resultKey = key
                        ))
                    }
                    entry.inputType == 2 -> navigator.navigate(AigcDialog2(appId = entry.id, source = AigcDialogSource.LIST, resultKey = key))
                    else -> navigator.navigate(AigcDialog3(appId = entry.id, source = AigcDialogSource.LIST, resultKey = key))
                }
            }

            8 -> {
                val action = second as AigcDisclaimerAction
                val userState = first as State<UserState>
                action.show({ (third as UiActionThunk).invoke() }, userState.value.aigcAgreeDisclaimer)
            }

            // Clears the flag in first before asking the media interface to open the task by its
            // id.
            9 -> {
                val itf = second as AigcMediaItf
                val entry = third as AigcMedia

                (first as MutableState<Boolean>).value = false; itf.openTask(entry.taskId)
            }

            10 -> {
                val action = second as AigcDisclaimerAction
                val userState = first as State<UserState>
                action.show({ (third as SwitchableAction).invoke() }, userState.value.aigcAgreeDisclaimer)
            }

            11 -> {
                val action = second as AigcDisclaimerAction
                // Reads the agreement from a nullable UserState value rather than a State; a null
                // user counts as not agreed.
                val state = third as UserState?
                action.show({ (first as SwitchableAction).invoke() }, state?.aigcAgreeDisclaimer ?: false)
            }

            // Clears the flag, then the cursor node, the audio search key and the play URL, in
            // that order.
            12 -> {
                val rp = second as ComfyuiRp
                val videoPositionRp = third as VideoPositionRp
                (first as MutableState<Boolean>).value = false; rp.cursorNode.value = null
                rp.audioSearchKey.value = ""
                videoPositionRp.updatePlayUrl(null)
            }

            13 -> {
                val rp = second as ComfyuiRp
                val key = third as ComfyImageReplacementChoice

                // The callback in first runs only when confirmImageReplacement returns true for
                // the chosen key.
                val neutral = first as () -> Unit
                if (rp.confirmImageReplacement(key.key)) neutral()
            }

            14 -> {
                val exoPlayer = second as ExoPlayer
                val mediaPlayerKey = third as Player.Listener
                (first as ProducerScope<Boolean>).let {
                    exoPlayer.removeListener(mediaPlayerKey)
                    exoPlayer.pause()
                    it.trySend(false)
                }
            }

            15 -> {
                val model = second as VideoPositionRp
                val model2 = third as AudioDialogItf
                (first as State<AudioPojo>).let {
                    model.setAudioUrl(null)
                    model2.onItemSelected(it.value)
                }
            }

            16 -> {
                val tabRoute = second as String
                val dialogRp = third as AudioManFragment
                val category = first as AudiomanCategoryItem
                // Resets the page index to 0 only for the tab routes my or empty; the category is
                // selected for every route.
                if (tabRoute == "my" || tabRoute == "") {
                    dialogRp.pageIndex = 0
                }
                dialogRp.getAudioManViewModel().selectCategory(category.id.ifEmpty { "" })
            }

            // Branches that delegate return the callee's result; all others return Unit.
            // 17, 19, 22 and 23 are compose-runtime / material3 / foundation lambdas that R8 merged in;
            // only those libraries construct them, and they carry their own copies.
            17 -> throw UnsupportedOperationException("compose-runtime AwaiterQueue lambda")
            18 -> {
                val activity = second as FragmentActivity
                val target = third as String
                val accountViewModel = first as UserAccountViewModel
                // Runs the login check under the key user_center, with a DialogActionDispatcher on
                // selector 7, built from the target string and the account view model, as its
                // block.
                activity.checkLoginAndDo("user_center", block = DialogActionDispatcher(target, accountViewModel, 7))
            }

            19 -> throw UnsupportedOperationException("material3 BottomSheet lambda")
            21 -> {
                val part = second as AigcTask.AigcBtn
                val model = first as AigcHistoryItf

                val listRp = third as AigcTask
                // Dispatches on the button type. del calls onKeywordChange with the task id and
                // edit calls onRegenerate. create_custom_person shows a fixed message for task
                // type 2 and otherwise calls onCreateCustomPersonClick. resubmit does nothing, and
                // any other type is toasted with its name.
                when (part.type) {
                    "resubmit" -> {}
                    "del" -> model.onKeywordChange(listRp.id)
                    "edit" -> model.onRegenerate(listRp)
                    "create_custom_person" -> if (listRp.type == 2) toast("功能制作中,敬请期待") else model.onCreateCustomPersonClick(listRp)
                    else -> toast("未知类型:${part.type}")
                }
            }

            22 -> throw UnsupportedOperationException("foundation context-menu lambda")
            23 -> throw UnsupportedOperationException("foundation context-menu lambda")
            24 -> {
                val mine = second as Navigator
                val homeRoute = third as String
                val mIsAgree = first as MutableState<Boolean>
                // Clears the agreement flag before navigating to the disclaimer check for
                // homeRoute, with navigation options from NavOptionsAction selector 5.
                mIsAgree.value = false
                mine.navigate(AigcDisclaimerCheck(homeRoute, true), NavOptionsAction(5))
            }

            25 -> {
                val mIsExpandedEasterEgg = first as MutableState<Boolean>
                val clickCount = second as MutableIntState
                val mTimHomeMenu = third as MutableState<Any?>
                // Sets the menu state from the flag's old value, then toggles the flag. When the
                // flag was false the menu gets the current click count, for example 3; when it was
                // true the menu gets null.
                mTimHomeMenu.value = if (mIsExpandedEasterEgg.value) null else clickCount.intValue
                mIsExpandedEasterEgg.value = !mIsExpandedEasterEgg.value
            }

            26 -> {
                val keyboard = second as FocusManager
                val mSoftwareKeyboardController = third as SoftwareKeyboardController?
                val rp = first as AICreativeRp
                // Forces focus off, hides the keyboard only if a controller exists, then collapses
                // the creative panel.
                keyboard.clearFocus(force = true)
                mSoftwareKeyboardController?.hide()
                rp.setExpanded(false)
            }

            27 -> {
                val onCollect = second as (String, Boolean) -> Unit
                val mildCollect = third as String
                val detailPojo = first as PublicDetailBinding
                // Requests the opposite of the current favorite state; a null state counts as not
                // favorited, so the request is true.
                onCollect(mildCollect, detailPojo.favoriteState != true)
            }

            28 -> {
                val onCollect = second as (String, Boolean) -> Unit
                val t = third as PublicDetailAppearanceBinding
                // Same toggle as selector 27, but the current state is a captured nullable Boolean
                // and the SKU comes from the appearance binding; null sends true.
                val mildCollect = first as Boolean?
                onCollect(t.skuId, mildCollect != true)
            }

            else -> {
                val rp = second as DigitalHumanRp
                val t = third as (() -> Unit)?
                val sheetWrapperRdVisibility = first as State<String?>
                // With a non-null value in first, it confirms the selection, passing whether a
                // callback was captured. Otherwise it restores the source state only when the
                // variant state is Failed and leaves any other state untouched.
                if (sheetWrapperRdVisibility.value != null) {
                    rp.confirmSelection(t != null)
                } else {
                    val spring = rp.variantState
                    val value = spring.value
                    val failed = value as? DigitalHumanRp.VariantState.Failed
                    if (failed != null) {
                        spring.value = failed.source
                    }
                }
            }
        }
        return Unit
    }
}
