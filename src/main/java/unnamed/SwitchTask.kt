/*
 * Zero-argument action in which case selects a job to run on target using index. The jobs are
 * switching and reporting a creative-assets tab, reporting a home banner impression, ticking the
 * login agreement, clamping a pager page, writing into an int holder and testing whether a list
 * item is fully visible. The two constructors differ only in parameter order. Case numbers without
 * their own branch, such as 1, 5 and 8, fall into the last branch, which expects a LazyListState.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.QuickLoginManager
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.flow.update

/**
 * Zero-argument action; [case] selects the behavior, [index] and [target] are its inputs.
 */
class SwitchTask : () -> Any? {
    val case: Int
    val index: Int
    val target: Any?

    constructor(index: Int, target: Any?, case: Int) {
        this.case = case
        this.index = index
        this.target = target
    }

    constructor(target: Any?, index: Int, case: Int) {
        this.case = case
        this.target = target
        this.index = index
    }

    override fun invoke(): Any? = when (case) {
        0 -> {
            val rp = target as AICreativeAssetsRp
            // Updates and reports only when the tab actually changes, so reselecting the current
            // tab sends nothing. index must be a valid tabs position.
            if (rp.state.value.tab != index) {
                rp.mutableState.update { it.copy(tab = index) }
                CreativeAnalytics.reportCreativeEvent(
                    "ai-creative-assets-tab-select",
                    "AI\u521b\u4f5c\u8d44\u4ea7\u9875",
                    "\u5206\u7c7b Tab",
                    properties = mapOf("selected_tab" to AICreativeAssetsRp.tabs[index])
                )
            }
            Unit
        }
        2 -> {
            val fragment = target as HomeFragmentNew
            // Banner numbers sent to analytics start at one, so index 0 is reported as "1".
            val number = (index + 1).toString()
            val params = mapOf("number" to number)
            val json = Gson().toJson(params)
            MobclickAgent.onEvent(fragment.requireContext(), "homepage_banner_show", params)
            Report.getInstance().reportEvent(DBAttributes("\u9996\u9875", "\u66dd\u5149", "banner\u66dd\u5149", json, ""))
            Unit
        }
        3 -> {
            val context = target as Context
            val number = (index + 1).toString()
            val params = mapOf("number" to number)
            MobclickAgent.onEvent(context, "homepage_banner_show", params)
            // Unlike case 2, the attribute string is the map's toString form, {number=1}, rather
            // than the JSON {"number":"1"}.
            Report.getInstance().reportEvent(DBAttributes("\u9996\u9875", "\u66dd\u5149", "banner\u66dd\u5149", params.toString(), ""))
            Unit
        }
        4 -> {
            // LoginUIStateManager has no onAgreementClick; nothing builds this task with case 4.
            throw UnsupportedOperationException("case 4: not dispatched by the app")
        }
        6 -> {
            val manager = target as QuickLoginManager
            // The agreement box is ticked first, and the login flow continues only when index is
            // 2; the tick is skipped when authHelper is null.
            manager.authHelper?.setProtocolChecked(true)
            if (index == 2) {
                manager.loginOrShowAgreement()
            }
            Unit
        }
        // Returns the settled page clamped to 0..index, so settled page 7 with index 4 gives 4,
        // and a negative index throws.
        7 -> (target as PagerState).settledPage.coerceIn(0, index)
        9 -> {
            (target as IntArray)[0] = index
            Unit
        }
        10 -> {
            // UploadVideoActivity uploads through uploadWithMode/uploadMaterial and has no
            // startUpload; nothing builds this task with case 10.
            throw UnsupportedOperationException("case 10: not dispatched by the app")
        }
        else -> {
            val layoutInfo = (target as LazyListState).layoutInfo
            // First item that is fully inside the viewport
            val info = layoutInfo.visibleItemsInfo.firstOrNull {
                // The viewport width is used as the extent, so an item at offset 0 with size 100
                // in a viewport 100 wide counts as fully visible.
                it.offset >= 0 && it.offset + it.size <= layoutInfo.viewportSize.width
            }
            // True only when the first fully visible item is the one at index, and false when no
            // item is fully visible.
            info != null && info.index == index
        }
    }
}
