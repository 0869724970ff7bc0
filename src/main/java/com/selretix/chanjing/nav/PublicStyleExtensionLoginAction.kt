/*
 * Builds a pending public style extension from an entry tap and passes applying it to
 * ExtensionApplyAction behind checkLoginAndDo; the class is itself the (source, assetId, from,
 * isSys) -> Unit callback.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * 公共形象扩展入口：检查登录后应用待处理的形象扩展。
 */
internal class PublicStyleExtensionLoginAction(
    private val activity: FragmentActivity,
    private val scope: CoroutineScope,
    private val handler: CoroutineExceptionHandler,
    private val state: MutableState<*>,
    private val navigator: Navigator,
    private val sourceId: String,
    private val aigcDao: AigcDao,
    private val digitalHumanRp: DigitalHumanRp,
    private val pendingState: MutableState<PendingPublicStyleExtension?>,
) : (StyleExtensionSource, String, String, Boolean) -> Unit {
   override fun invoke(source: StyleExtensionSource, assetId: String, from: String, isSys: Boolean) {
        // The route's source is always PUBLIC_SKU; the source argument is not read here.
        val ext = PersonStyleExtension(
            source = StyleExtensionSource.PUBLIC_SKU,
            assetId = assetId,
            from = from,
        )
        // from serves both as the analytics source and as the checkLoginAndDo argument, while
        // isSys feeds newBadgeVisible.
        val attrs = StyleExtensionAnalytics.entryClick(source = from, newBadgeVisible = isSys)
        val pending = PendingPublicStyleExtension(
            route = ext,
            entryClickEvent = attrs
        )
        // Built on every tap but run only from the lambda handed to checkLoginAndDo; pendingState
        // is forwarded to it, not written here.
        val applyAction = ExtensionApplyAction(
            pending,
            scope,
            handler,
            state,
            navigator,
            sourceId,
            aigcDao,
            digitalHumanRp,
            pendingState
        )
        activity.checkLoginAndDo(
            from,
            action = { applyAction.invoke() }
        )
    }
}
