/*
 * Records that the signed-in user agreed to the AIGC disclaimer, then opens the pending public
 * style extension if it is still the one waiting. The database write runs on the IO dispatcher,
 * and the shared pendingStyleExtension state keeps a replaced or cleared entry from being opened.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.HomeUiLambdas

internal suspend fun confirmPendingStyle(
    pending: PendingPublicStyleExtension,
    aigcDao: AigcDao,
    pendingStyleExtension: MutableState<PendingPublicStyleExtension?>,
    vm: DigitalHumanRp,
    navigator: Navigator,
) {
    try {
        // A missing or non-positive user id throws here and lands in the generic catch below,
        // which clears the pending entry and shows a toast.
        val userId = UserManager.userId?.takeIf { it > 0L } ?: error("\u8bf7\u5148\u767b\u5f55")
        withContext(Dispatchers.IO) {
            saveUserStateAndClearCache(aigcDao, userId)
        }
        // Checked after the suspending write, so an entry replaced meanwhile is neither cleared
        // nor opened.
        if (pendingStyleExtension.value == pending) {
            pendingStyleExtension.value = null
            reportEvent(pending.entryClickEvent)
            vm.onExtensionEntryClick()
            navigator.navigate(pending.route) { HomeUiLambdas(1).invoke(this) }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (pendingStyleExtension.value != pending) return
        pendingStyleExtension.value = null
        toast("\u514d\u8d23\u58f0\u660e\u72b6\u6001\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
    }
}
