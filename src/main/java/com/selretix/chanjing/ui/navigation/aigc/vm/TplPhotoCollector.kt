/*
 * Maps each template to its photo, emitting an empty string when the template or photo is null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl

import kotlinx.coroutines.flow.FlowCollector

internal class TplPhotoCollector(private val collector: FlowCollector<String>) :
    FlowCollector<AigcTpl?> {
    override suspend fun emit(tpl: AigcTpl?) {
        collector.emit(tpl?.photo.orEmpty())
    }
}
