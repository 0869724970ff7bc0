/*
 * Wraps each downstream collector in SessionPrefixCollector, so sessions become prefix strings
 * only while the wrapped flow is collected.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 将会话流映射为“缓存前缀:session:代次”形式的字符串流。 */
internal class SessionPrefixFlow(
    private val flow: Flow<CreativeSession>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SessionPrefixCollector(collector))
    }
}
