package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcPublishItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class AigcPublishActions(
    val tplRp: AigcTplRp,
    val coroutineScope: CoroutineScope,
    val inputRp: AigcInputRp,
    val onPublished: () -> Unit
) : AigcPublishItf {

    override fun updateWhiteListResolution(tar: String) {
        // Runs in the given scope. Cancelling that scope can stop the work before the write or the
        // toast.
        coroutineScope.launch {
            // Looked up from Koin on every call. This throws if no UserPreferenceDataStore is
            // registered.
            val userPreferenceDataStore =
                KoinJavaComponent.get<UserPreferenceDataStore>(UserPreferenceDataStore::class.java, null)
            userPreferenceDataStore.updateWhiteListResolution(tar)
            // The toast only appears after the write returns without throwing. The text says the
            // choice applies to later work, not to this publish.
            toast("制作时将统一采用 $tar 分辨率")
        }
    }
}
