/*
 * Maps each emitted Preferences snapshot to the SHOW_REGISTER_GIFT_TIP flag and forwards it
 * downstream, sending true when the key is unset.
 */
package com.selretix.chanjing.utils.extension

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.datastore.AppDataStore
import kotlinx.coroutines.flow.FlowCollector

internal class ShowRegisterGiftTipCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppDataStore.PreferencesKeys.SHOW_REGISTER_GIFT_TIP] ?: true)
    }
}
