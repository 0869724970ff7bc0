/*
 * Adapts a collector of (userId, epId, token) triples to receive UserInfoData and forwards each
 * value as one triple. A null value becomes three nulls.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import com.selretix.chanjing.entity.user.UserInfoData

import kotlinx.coroutines.flow.FlowCollector

class UserInfoTripleCollector(
    private val collector: FlowCollector<Triple<Long?, String?, String?>>,
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        collector.emit(Triple(
            first = value?.userId,
            second = value?.epId,
            third = value?.token,
        ))
    }
}
