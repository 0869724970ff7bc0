/*
 * Wraps one captured object and an integer selector into a no-argument function, so a single class
 * can stand in for many different deferred actions. Each invoke casts the captured object to the
 * type its branch expects, then either returns a computed value or performs a side effect and
 * returns Unit. The cast happens only when invoke runs, so pairing an object with the wrong
 * classId fails at call time, not at construction. Any classId not matched, including negatives
 * and values above 28, is handled as the recharge confirm dialog case.
 */
package unnamed

import android.app.ActivityManager

import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.DropdownMenuPopupPositionProvider
import androidx.compose.material3.H
import androidx.compose.material3.adaptive.navigationsuite.B
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldStateImpl
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.tooling.animation.ClockInfo
import androidx.compose.ui.tooling.animation.search.InfiniteTransitionSearchInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.cast.MediaRouteButtonState
import androidx.navigation3.runtime.NavKey
import androidx.paging.LivePagedList

import coil3.ImageLoader
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache

import com.selretix.chanjing.ext.ui.MyAudioFragment
import com.selretix.chanjing.ext.ui.MyAudioFragmentBind1
import com.selretix.chanjing.manager.wx.Platform
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.ui.MainPageDialogManager
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity
import com.selretix.chanjing.ui.activity.login.LoginUIStateManager
import com.selretix.chanjing.ui.activity.vip.discounts.VIpDiscountsDialog
import com.selretix.chanjing.ui.components.EndReleaseState
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.fragment.DialogTaskManager
import com.selretix.chanjing.ui.fragment.editor.MaterialFragment
import com.selretix.chanjing.ui.fragment.editor.MusicFragment
import com.selretix.chanjing.ui.mine.script.MyScriptFragment
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import com.selretix.chanjing.utils.AppUtils
import com.selretix.widget.textview.MarqueeTextView

import kotlin.jvm.internal.KTypeParameterBase
import kotlin.jvm.internal.KotlinGenericDeclaration

import org.koin.core.parameter.a

// Shared no-argument lambda over one captured value; classId selects which body runs.
class DeferredInitializer(
    val `$param`: Any?,
    val classId: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        // Results are returned as Any?, so side-effect branches end with an explicit Unit to give
        // the when expression a value.
        return when (classId) {
            0 -> a(`$param` as ImageCustomPersonFlow)
            1 -> {
                (`$param` as ImageCustomPersonStyleItf).selectStyle(null)
                Unit
            }
            2 -> {
                val builder = `$param` as ImageLoader.Builder
                val cacheBuilder = MemoryCache.Builder()
                val context = builder.a
                // Smaller share of memory on low-RAM devices.
                var percent = 0.2
                // If the ActivityManager lookup or the low-RAM query throws, the exception is
                // dropped and percent stays at 0.2.
                try {
                    if (context.getSystemService(ActivityManager::class.java).isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                // Assigned only on the success path below.
                var memoryCache: Any? = null
                // percent here is always 0.2 or 0.15, both inside [0.0, 1.0], so the range check
                // passes for either value.
                if (0.0 <= percent && percent <= 1.0) {
                    cacheBuilder.a = MemoryCacheSizeFactory(percent, context)
                    // One weak cache instance is passed to both RealStrongMemoryCache and
                    // RealMemoryCache, so they share a single weak store.
                    val weakCache = RealWeakMemoryCache()
                    // Read back from the builder right after being set, so it is non-null here.
                    val sizeFactory = cacheBuilder.a
                    if (sizeFactory != null) {
                        // Whatever the factory returns is converted to a Long and becomes the
                        // strong cache's maximum size.
                        val maxSize = (sizeFactory.invoke() as Number).toLong()
                        val strongCache = RealStrongMemoryCache(maxSize, weakCache)
                        memoryCache = RealMemoryCache(strongCache, weakCache)
                    } else {
                        Checks.stateError("maxSizeBytesFactory == null")
                    }
                } else {
                    Checks.argumentError("percent must be in the range [0.0, 1.0].")
                }
                memoryCache
            }
            3 -> InfiniteTransitionSearchInfo.a(`$param` as ClockInfo)
            4 -> InputMethodManagerImpl.a(`$param` as InputMethodManagerImpl)
            5 -> androidx.compose.foundation.text.input.internal.InputMethodManagerImpl.a(
                `$param` as androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
            )
            6 -> {
                // The branch yields null when the param's V is not a KotlinGenericDeclaration;
                // otherwise it returns the result of findJavaDeclaration.
                val container = (`$param` as KTypeParameterBase).V
                val declaration = if (container is KotlinGenericDeclaration) container else null
                declaration?.findJavaDeclaration()
            }
            7 -> LegacyTextInputMethodRequest.a(`$param` as LegacyTextInputMethodRequest)
            8 -> LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry.a(
                `$param` as LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry
            )
            9 -> {
                (`$param` as LivePagedList<*, *>).a(true)
                Unit
            }
            10 -> {
                val state = `$param` as EndReleaseState
                // The values are read when invoke runs, so each call returns the current
                // scroll-in-progress flag, can-scroll-forward flag and overshootRaw, in that
                // order.
                Triple(state.listState.isScrollInProgress, state.listState.canScrollForward, state.overshootRaw)
            }
            // Returns whether the package named by Platform.WECHAT is installed, checked through
            // the manager's context.
            11 -> AppUtils.isPackageInstalled((`$param` as LoginUIStateManager).context, Platform.WECHAT.packageName)
            12 -> {
                val mainPageDialogManager = `$param` as MainPageDialogManager
                val canPresent = mainPageDialogManager.canPresent
                val currentActivity = mainPageDialogManager.context
                // When canPresent returns false, the dismissal is reported to DialogTaskManager
                // without showing anything. When presenting is allowed but the context is not a
                // FragmentActivity, no dialog is shown and no dismissal is reported.
                if (!canPresent.invoke()) {
                    DialogTaskManager.instance.onDialogDismissed()
                } else if (currentActivity is FragmentActivity) {
                    val dialog = VIpDiscountsDialog(currentActivity)
                    // The countdown starts before the dismiss listener is attached.
                    dialog.startCountdown()
                    dialog.setOnDismissListener(DismissListener(1))
                }
                Unit
            }
            13 -> MarqueeTextView.lazyInit(`$param` as MarqueeTextView)
            14 -> {
                (`$param` as MaterialFragment).viewModel.stopPlay(null)
                Unit
            }
            15 -> MediaRouteButtonState.a(`$param` as MediaRouteButtonState)
            16 -> H(`$param` as DropdownMenuPopupPositionProvider)
            17 -> ModifierLocalManager.a(`$param` as ModifierLocalManager)
            18 -> {
                (`$param` as MusicDialogItf).onStop()
                Unit
            }
            19 -> {
                (`$param` as MusicFragment).getMusicViewModel().stopPlay(null)
                Unit
            }
            20 -> MyAudioFragmentBind1.startVoiceClone(`$param` as MyAudioFragment)
            // A ViewModelProvider scoped to the host activity returns that activity's existing
            // AuthRealNameViewModel if there is one, so fragments of the same activity share it.
            // requireActivity throws if the fragment is not attached.
            21 -> ViewModelProvider((`$param` as MyScriptFragment).requireActivity())
                .get(AuthRealNameViewModel::class.java)
            // Each call creates a new MutableState seeded with the given key.
            22 -> mutableStateOf(`$param` as NavKey)
            23 -> B(`$param` as NavigationSuiteScaffoldValue)
            24 -> NavigationSuiteScaffoldStateImpl.a(`$param` as NavigationSuiteScaffoldStateImpl)
            25 -> NestedScrollDispatcher.a(`$param` as NestedScrollDispatcher)
            26 -> NestedScrollNode.b(`$param` as NestedScrollNode)
            27 -> (`$param` as ImageLoader).diskCache
            28 -> {
                val activity = `$param` as NewBeanRechargeActivity
                // This branch and the fallback branch both start payment through their own
                // viewModel, passing their own aliPayManager.
                activity.viewModel.startPay(activity.aliPayManager)
                Unit
            }
            else -> {
                val dialog = `$param` as NewBeanRechargeConfirmDialog
                dialog.viewModel.startPay(dialog.aliPayManager)
                Unit
            }
        }
    }
}
