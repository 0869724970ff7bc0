/*
 * Builds a no-argument click action for home entries. The first public constructor sets mode 0,
 * which passes the activity, link and source to ComplianceLabelUtil. The second sets mode 1, which
 * takes the appId from the link for two analytics events, expands the link into a full URL,
 * rewrites commercializationFrom for HotFollow targets and dispatches the result through
 * DeepLinkDispatcher.
 */
package unnamed

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.首页创作工具按钮点击
import com.selretix.chanjing.ext.不同创作工具入口页面展示
import com.selretix.chanjing.ext.首页爆款跟创入口点击
import com.selretix.chanjing.ui.navigation.hotfollow.isHotFollowPath
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.utils.DeepLinkDispatcher

import timber.log.Timber

/**
 * 首页入口的点击动作
 * mode 0：交给 ComplianceLabelUtil 处理素材
 * mode 1：link 可能不包含完整前缀，这里统一补齐后再交给 DeepLinkDispatcher 跳转
 */
class OpenCreativeLinkAction private constructor(
    private val mode: Int,
    private val activity: FragmentActivity,
    private val link: String,
    private val source: String,
) : () -> Unit {

    constructor(activity: FragmentActivity, link: String, source: String) : this(0, activity, link, source)

    constructor(link: String, source: String, viewModel: HomeViewModel, activity: FragmentActivity) :
        this(1, activity, link, source)

    override fun invoke() {
        when (mode) {
            0 -> ComplianceLabelUtil.downloadAiWaterMaskMedia(activity,link,source)
            else -> {
                Timber.d("看看具体的字段 输入的id:$link")
                val appIdRegex = Regex("appId=(\\d+)")
                val match = appIdRegex.find(link)
                // Only the first digit run after "appId=" counts, so "def/x?appId=42&y=1" gives
                // "42"; with no match the events get an empty value.
                val appIdLocal = match?.groupValues?.getOrNull(1).orEmpty()
                首页创作工具按钮点击.copy(optValue = appIdLocal, optLabel = source).reportEvent()
                不同创作工具入口页面展示.copy(optValue = appIdLocal, optLabel = "首页").reportEvent()
                // A blank or whitespace-only link becomes null, so nothing is dispatched, although
                // both click events above are still reported.
                val raw = link.trim().takeIf { it.isNotBlank() }
                val normalized = raw?.let { path ->
                    when {
                        path.startsWith("https://") || path.startsWith("http://") -> path
                        path.startsWith("def/") || path.startsWith("append/") || path.startsWith("deep/") ->
                            "https://www.studio.example/$path"

                        path == "HotFollow" || path.startsWith("HotFollow?") ->
                            "https://www.studio.example/def/$path"

                        else -> "app://$path"
                    }
                }
                normalized?.let { target ->
                    if (isHotFollowPath(target)) {
                        首页爆款跟创入口点击.copy(optValue = "source：按钮").reportEvent()
                    }
                    val finalLink = if (isHotFollowPath(target)) {
                        val uri = Uri.parse(target)
                        // The query is cleared and rebuilt, so every other parameter keeps all of
                        // its values while any existing commercializationFrom is dropped and then
                        // added back once with the creative-tool value.
                        uri.buildUpon().clearQuery().apply {
                            // 保留除 commercializationFrom 以外的原有参数
                            uri.queryParameterNames
                                .filter { it != "commercializationFrom" }
                                .forEach { paramName ->
                                    uri.getQueryParameters(paramName).forEach { paramValue ->

                                        appendQueryParameter(paramName, paramValue)

                                    }
                                }
                        }.appendQueryParameter("commercializationFrom", "创作工具").build().toString()
                    } else {
                        target
                    }
                    DeepLinkDispatcher.handleLink(activity, finalLink)
                }
            }
        }
    }
}
