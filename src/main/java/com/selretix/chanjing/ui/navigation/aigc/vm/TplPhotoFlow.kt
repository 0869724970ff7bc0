/*
 * Exposes a template flow as photo strings; each upstream value yields one string, null templates
 * included.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TplPhotoFlow(private val source: Flow<AigcTpl?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TplPhotoCollector(collector))
    }
}
