/*
 * Packs many one-argument callbacks into a single Function1 class. Each instance holds a nullable
 * string and an integer selector, and invoke casts its argument to the type that selector expects
 * and applies the string to it. Some branches change the argument in place and return Unit:
 * accessibility semantics, a SQLite statement's first parameter, a TextView's text, or a
 * transaction's selected key. Other branches return a modified copy of an immutable state object,
 * so callers must use the returned value for those selectors. Pairing a kind with an argument of
 * the wrong type throws ClassCastException.
 */
package unnamed

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerTransaction
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.ui.vm.PayFail
import com.selretix.chanjing.ui.vm.webview.EvaluateJavascript
import com.selretix.chanjing.ui.vm.webview.NewWebViewViewState
import com.selretix.chanjing.ui.vm.webview.OpenPageByLink
import com.selretix.chanjing.ui.vm.webview.OpenPageByNormalAction
import com.selretix.chanjing.ui.vm.webview.OutLink
import com.selretix.chanjing.ui.vm.webview.PostMessage
import com.selretix.chanjing.ui.vm.webview.UpdateTitle

/**
 * value may be null: selectors that apply !! throw NullPointerException on null, while copy-based
 * selectors store null as the new field value.
 */
class ActionInvoker(
    @JvmField val value: String?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Dispatch depends only on kind, and any kind outside 0–28 falls to the else branch rather
     * than failing.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        1 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        2 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        // Returns a new config and leaves the argument unchanged; a null value sets
        // audioManuallySelected to null.
        3 -> (p1 as HotFollowFilmConfig).copy(audioManuallySelected = value)

        4 -> (p1 as HotFollowFilmConfig).copy(subtitleText = value)

        // Binds value to the statement's first parameter, since SQLite parameter indexes start at
        // 1; it does not execute the statement, so the caller must run it afterwards.
        5 -> {
            (p1 as SQLiteStatement).run { bindText(1, value!!) }
            Unit
        }
        // Sets the link and keeps any existing inputText that is not blank; the fixed default
        // prompt replaces inputText only when it is empty or whitespace.
        6 -> {
            (p1 as HotFollow).run {
                copy(douyinUrl = value, inputText = inputText.ifBlank {
                    "拆解这个视频的爆点逻辑，参考其选题方向、文案结构、口播节奏等，生成一条适合获客转化的原创短视频。"
                })
            }
        }

        7 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        8 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        9 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        10 -> {
            (p1 as SQLiteStatement).run { bindText(1, value!!) }
            Unit
        }
        11 -> {
            (p1 as SQLiteStatement).run { bindText(1, value!!) }
            Unit
        }
        12 -> {
            (p1 as SQLiteStatement).run { bindText(1, value!!) }
            Unit
        }
        13 -> {
            (p1 as SQLiteStatement).run { bindText(1, value!!) }
            Unit
        }
        14 -> {
            (p1 as SQLiteStatement).run { bindText(1, value!!) }
            Unit
        }
        15 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        // Selectors 16–24 return state copies; a null value is stored as is, or wrapped inside
        // PayFail or the webview command object for 18–24.
        16 -> (p1 as NewBeanRechargeViewState).run { copy(currentPayChannel = value) }
        17 -> (p1 as NewBeanRechargeViewState).run { copy(orderId = value) }
        18 -> (p1 as NewBeanRechargeViewState).run { copy(payFail = PayFail(value)) }
        19 -> (p1 as NewWebViewViewState).run { copy(command = EvaluateJavascript(value)) }
        20 -> (p1 as NewWebViewViewState).run { copy(command = PostMessage(value)) }
        21 -> (p1 as NewWebViewViewState).run { copy(command = UpdateTitle(value)) }
        22 -> (p1 as NewWebViewViewState).run { copy(command = OutLink(value)) }
        23 -> (p1 as NewWebViewViewState).run { copy(command = OpenPageByLink(value)) }
        24 -> (p1 as NewWebViewViewState).run { copy(command = OpenPageByNormalAction(value)) }
        // Changes the transaction in place and discards whatever selectKey returns.
        25 -> {
            (p1 as OralStickerTransaction).selectKey(value)
            Unit
        }
        // Unlike the contentDescription branches, a null value is skipped here instead of
        // throwing, so stateDescription stays unset.
        26 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            if (value != null) {
                receiver.stateDescription = value
            }
            Unit
        }
        // TextView shows a null value as empty text.
        27 -> {
            (p1 as TextView).text = value
            Unit
        }
        28 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value!!
            Unit
        }
        else -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = "$value 列表"
            Unit
        }
    }
}
