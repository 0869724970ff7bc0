/*
 * Turns a Preferences flow into a Boolean flow by collecting the source through
 * ShowRegisterGiftTipCollector; isShowRegisterGiftTip reads only its first value.
 */
package com.selretix.chanjing.utils.extension

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description: DataStore Preferences in Flow
 */

internal class ShowRegisterGiftTipFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(ShowRegisterGiftTipCollector(collector))
    }
}
