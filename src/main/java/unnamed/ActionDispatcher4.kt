/*
 * Packs a target, an argument, a boolean and a variant number into one no-argument callback.
 * invoke switches on the variant and casts target and argument to the types that branch expects.
 * It then either forwards all three values to a static helper and returns that result, or does the
 * work itself and returns Unit. The casts are unchecked, so every construction site must pair the
 * variant with objects of matching types, or invoke throws ClassCastException. Branch 7 sends
 * analytics and then either copies a MakeNoticeItem or starts DigitalMakeStateActivity; the other
 * in-place branches set Compose state, run callbacks or update a view model.
 */
package unnamed

import android.content.Intent

import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt
import androidx.savedstate.SavedStateRegistry

import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import com.selretix.chanjing.ui.navigation.hotfollow.components.CardHeightDp
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.handleBackClick
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Func
import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.CoroutineScope

/** No-argument callbacks capturing two values and a flag, selected by [variant]. */
class ActionDispatcher4(
    val target: Any?,
    val flag: Boolean,
    val argument: Any?,
    val variant: Int
) : Function0<Any?> {

    /**
     * The arguments follow FetchImpl.e's order of impl, observer and flag, and this constructor
     * always selects variant 5, so a caller cannot pair these types with another branch.
     */
    constructor(impl: FetchImpl, observer: FetchObserver, flag: Boolean) : this(impl, flag, observer, 5)

    /**
     * Takes the same four values with the flag first and only reorders them into the primary
     * constructor.
     */
    constructor(flag: Boolean, target: Any?, argument: Any?, variant: Int) : this(target, flag, argument, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Branches 1 to 6 and 10 return whatever their helper returns; branches 0, 7, 8, 9 and
        // else fall through to the final return of Unit.
        when (variant) {
            0 -> {
                var clipboardVisible: MutableState<Boolean> = target as MutableState<Boolean>
                var anchoredToSearch: MutableState<Boolean> = argument as MutableState<Boolean>
                // Exactly one of the two states is set to true and the other is left untouched, so
                // this branch never resets either state to false.
                if (flag) {
                    clipboardVisible.value = true
                } else {
                    anchoredToSearch.value = true
                }
            }
            1 -> {
                // The flag, state and scope are passed through unchanged, and the helper's result
                // becomes the callback's result.
                return BackdropScaffoldKt.q(flag, target as BackdropScaffoldState, argument as CoroutineScope)
            }
            2 -> {
                return DisposableSaveableStateRegistry_androidKt.c(flag, target as SavedStateRegistry, argument as String)
            }
            3 -> {
                return DrawerKt.p(flag, target as BottomDrawerState, argument as CoroutineScope)
            }
            4 -> {
                return DrawerKt.g(flag, target as DrawerState, argument as CoroutineScope)
            }
            5 -> {
                return FetchImpl.e(target as FetchImpl, argument as FetchObserver, flag)
            }
            6 -> {
                return FetchImpl.t(target as FetchImpl, flag, argument as Func)
            }
            7 -> {
                val fragment = target as HomeFragmentNew
                val digitalPerson = argument as CustomDigitalPersonItem
                val companion = HomeFragmentNew.Companion
                // The event and the report are sent before the flag is checked, so they happen on
                // both paths.
                MobclickAgent.onEvent(fragment.requireContext(), "homepage_myavatar_click")
                var attributes = DBAttributes("首页", "点击", "我的数字人点击", "", "")
                Report.Companion.getInstance().reportEvent(attributes)
                if (flag) {
                    val item = MakeNoticeItem()
                    // Only audioManId, reason, height, name, picUrl, newVideo and width come from
                    // the digital person; every other field keeps the blank item's value, and the
                    // last argument is fixed at 1.
                    item.copy(
                        digitalPerson.audioManId,
                        digitalPerson.reason,
                        item.component3(),
                        item.component4(),
                        item.component5(),
                        item.component6(),
                        item.component7(),
                        digitalPerson.height,
                        item.component9(),
                        item.component10(),
                        item.component11(),
                        item.component12(),
                        item.component13(),
                        digitalPerson.name,
                        digitalPerson.picUrl,
                        item.component16(),
                        item.component17(),
                        digitalPerson.newVideo,
                        digitalPerson.width,
                        1
                    )
                } else {
                    // When the flag is false, DigitalMakeStateActivity opens with the id, cover,
                    // video and error reason of the chosen item.
                    var intent = Intent()
                        .setClass(
                            fragment.requireActivity(),
                            DigitalMakeStateActivity::class.java
                        )
                    intent.putExtra("digital_human_id", digitalPerson.id)
                    intent.putExtra("display_cover_url", digitalPerson.picUrl)
                    intent.putExtra("display_video_url", digitalPerson.url)
                    intent.putExtra("make_error_reason", digitalPerson.errReason)
                    // requireActivity above throws IllegalStateException if the fragment is
                    // detached, so startActivity is reached only while it is attached.
                    fragment.startActivity(intent)
                }
            }
            8 -> {
                val onCollapse = target as Function0<*>
                var onSelect = argument as Function1<Int, *>
                var width = CardHeightDp
                var cornerShape = flag
                // With flag false, onCollapse runs first and then onSelect(0); with flag true,
                // only onSelect(0) runs. The width read above is not used.
                if (!cornerShape) {
                    onCollapse.invoke()
                }
                onSelect.invoke(0)
            }
            9 -> {
                val configRp = target as ImageCustomPersonConfigRp
                var isHasChanged = flag
                var noNeedConfirm = argument as Navigator
                // The flag is passed as handleBackClick's second argument; the local names do not
                // change what is passed.
                handleBackClick(configRp, isHasChanged, noNeedConfirm)
            }
            10 -> {
                return NavigationDrawerKt.b(flag, target as androidx.compose.material3.DrawerState, argument as CoroutineScope)
            }
            else -> {
                val viewModel = target as MineCenterViewModel
                var voices = argument as ArrayList<Nothing>
                // A true flag replaces the selection with an empty list. False passes the captured
                // list through: for example, flag false with [a, b] selects a and b.
                viewModel.updateSelectedVoices(if (flag) emptyList() else voices)
            }
        }
        // Reached by branches 0, 7, 8, 9 and else, which act on their objects without producing a
        // value.
        return Unit
    }
}
