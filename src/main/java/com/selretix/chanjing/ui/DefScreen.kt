/*
 * DefScreen draws nothing and only runs four long-lived effects. They replay queued creation
 * requests while the activity is resumed, route incoming links, show the update dialog, and react
 * to user-state changes. All four use the navigator, context and activity read from composition
 * locals. The view model is scoped to the hosting activity, so other screens sharing that owner
 * see the same flows. Effects keyed on Unit run once per composition, while the first restarts if
 * the activity or navigator changes.
 */
package com.selretix.chanjing.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localDeepLink
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.common.ui.navigateTo
import com.selretix.chanjing.common.ui.openDeepLink
import com.selretix.chanjing.common.ui.popUpTo
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcClt
import com.selretix.chanjing.nav.Material
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.nav.VipDelightCheck
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.dialog.AppUpdateAlertDialog
import com.selretix.chanjing.ui.dialog.UnderageRemindDialog
import com.selretix.chanjing.ui.vm.MainViewModel
import com.selretix.chanjing.utils.DeepLinkDispatcher
import com.selretix.chanjing.utils.IntentUtil
import com.selretix.lib_base.util.MMKVUtils
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import org.koin.compose.viewmodel.koinViewModel
import timber.log.Timber

@Composable
fun DefScreen() {
    val navigator = localNavController.current
    val rp = localDeepLink.current
    val context = LocalContext.current
    // The cast throws if the host is not a FragmentActivity, whose supportFragmentManager the
    // dialogs below need.
    val activity = LocalActivity.current as FragmentActivity
    val model = koinViewModel<MainViewModel>(viewModelStoreOwner = activity)

    LaunchedEffect(activity, navigator) {
        (activity as? MainActivity)?.let {
            // The block runs only while the activity is at least RESUMED; it is cancelled when the
            // activity leaves that state and started again on the next resume.
            it.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                for (creation in MainActivity.oralCreationRequests) navigator.navigate(creation) { }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Links are handled one at a time, so a slow handler delays the next link; null emissions
        // are dropped.
        rp.deepLinkFlow.filterNotNull().collect { uri ->
            runCatching {
                // Any exception in this block is caught and its message toasted, so a URI with no
                // scheme ends in a toast from requireNotNull instead of stopping the collector.
                val linkUrl = uri.toString()
                val t = requireNotNull(uri.scheme)
                val host = uri.host.orEmpty()
                val path = uri.path.orEmpty()
                Timber.d("看看")
                // 1. 检查是 deepLink 还是普通 WebLink
                if ((host.equals("www.studio.example", ignoreCase = true) || host.equals("www.app.example", ignoreCase = true)) &&
                    (path.contains("/def/") || path.contains("/append/") || path.contains("/deep/"))
                ) {
                    // Links on these hosts skip the scheme dispatch below (settings and other
                    // screens build their page links on www.app.example).
                    navigator.openDeepLink(uri)
                    // This ends handling of this link only; collection goes on with the next one.
                    return@runCatching
                }
                // 2. 特殊 deepLink
                when (t) {
                    "weixin" -> {
                        // The check runs on the whole string, so a URI that includes the scan path
                        // opens the scanner, while any other URI with this scheme only launches
                        // the bare scheme.
                        if (linkUrl.contains("weixin://scanqrcode")) IntentUtil.openScanner(context)
                        else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")))
                    }
                    "chanjing" -> {
                        // Unlike step 1, these host names are compared case-sensitively, and any
                        // host not listed falls through to DeepLinkDispatcher.
                        when (uri.host) {
                            "jingXuan" -> navigator.navigateTo(Material::class) { }
                            "tempaigc" -> navigator.navigateTo(AigcClt::class)
                            else -> DeepLinkDispatcher.handleChanJingSchema(activity, linkUrl)
                        }
                    }
                    "http", "https" -> NewWebViewActivity.start(context, linkUrl)
                    else -> {
                        if (path.isNotEmpty()) IntentUtil.openUrl(linkUrl)
                        else LogPrinter.logMessageNoThrowable("linkUrl:异常")
                    }
                }
            }.onFailure { it.message?.let { msg -> msg.toast() } }
        }
    }

    // 监听 App 升级事件
    LaunchedEffect(Unit) {
        // A null dto still shows the dialog, only with no arguments set.
        model.onShowAppUpdateInfo.collectLatest { dto ->
            AppUpdateAlertDialog().apply {
                dto?.let {
                    arguments = Bundle().apply {
                        // 标题
                        putString("title", it.title)
                        // 是否强制更新
                        putBoolean("isForceUpdate", it.action == "force")
                        // 更新内容
                        putString("desc", it.body)
                        // 取消按钮的文本内容
                        putString("cancelButtonText", it.btn.firstOrNull { x -> x.type == "close" }?.name)
                        // 确定按钮的文本内容
                        putString("updateButtonText", it.btn.firstOrNull { x -> x.type == "upgrade" }?.name)
                    }
                }
            }
                .show(activity.supportFragmentManager, "AppUpdateAlert")
        }
    }

    // 每次 app 开启时，监听用户状态变化
    LaunchedEffect(Unit) {
        // These variables live as long as the effect and keep their values across emissions; the
        // first emission only records a baseline, so it never triggers navigation.
        var first = true
        var lastToken: String? = null
        var lastExtraKey: String? = null
        var pendingToken: String? = null
        var recentExtraKey: String? = null

        // Equal consecutive users are skipped, and debounce passes on only the last value of a
        // burst, so states replaced within 200 ms are never seen.
        UserManager.preferenceStore.userFlow
            .distinctUntilChanged()
            .debounce(200.milliseconds)
            .collect { user ->
                val token = user?.token?.takeIf { it.isNotBlank() }
                // extraKey is null when there is no user or every identity field is zero or blank;
                // with userId 42 and showId "a" it becomes "42|a|||".
                val extraKey = user
                    ?.takeIf { it.userId != 0L || it.showId.isNotBlank() || it.mobile.isNotBlank() || it.epId.isNotBlank() || it.epName.isNotBlank() }
                    ?.let { listOf(it.userId, it.showId, it.mobile, it.epId, it.epName).joinToString("|") }

                if (first) {
                    lastToken = token
                    lastExtraKey = extraKey
                    first = false
                } else if (token != lastToken) {
                    // This runs on any token change and keeps the identity key from before it, so
                    // the new token becomes pending, or null on logout.
                    recentExtraKey = lastExtraKey
                    lastToken = token
                    pendingToken = token
                }

                user?.let { u ->
                    MMKVUtils.encodeValue(u.token, "token")
                    // The dialog is shown on every distinct debounced emission with the flag set,
                    // not once per session.
                    if (u.isUnderage) {
                        UnderageRemindDialog().show(activity.supportFragmentManager, "underage_remind")
                    }

                    // 只有在 token 真正变化之后、且 extraKey 与之前不同的情况下才跳转
                    val shouldOpenQrcode = pendingToken != null && pendingToken == token && recentExtraKey != extraKey

                    // Example: logged out (token null, key K0), then login emits token "abc" with
                    // key K1; pendingToken is "abc" and K0 differs from K1, so navigation fires.
                    // If the key were still K0, nothing fires until a later emission with "abc"
                    // and a different key.
                    if (shouldOpenQrcode) {
                        if (!u.epCustomizationName.isNullOrBlank()) {
                            // A non-blank customization name leads to VipDelightCheck carrying
                            // that name; otherwise the back stack is popped to MineCenter.
                            navigator.navigate(VipDelightCheck(u.epCustomizationName)) { }
                        } else {
                            navigator.popUpTo(MineCenter::class, false, PopBackMatch.Last, null)
                        }
                        // 处理完后清理标记，避免重复触发
                        pendingToken = null
                        recentExtraKey = null
                    }

                    // 更新 extra 基准（即使没有 pendingToken）
                    if (recentExtraKey != extraKey) {
                        // 表示 extra 在此次变化后与之前不同：更新基准以便后续判断
                        lastExtraKey = extraKey
                    }
                } ?: run {
                    // user == null 时，清理状态
                    pendingToken = null
                    // On logout the branch above has already set lastToken to null, so the next
                    // login with a non-blank identity counts as a change and opens navigation.
                    recentExtraKey = null
                    lastExtraKey = null
                }
            }
    }
}
