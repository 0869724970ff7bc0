/*
 * Maps an upstream UserInfoData flow to (userId, epId, token) triples. Each collect call collects
 * upstream through UserInfoTripleCollector and forwards values in order.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import com.selretix.chanjing.entity.user.UserInfoData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoTripleFlow(
    private val upstream: Flow<UserInfoData?>,
) : Flow<Triple<Long?, String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Triple<Long?, String?, String?>>) {
        upstream.collect(UserInfoTripleCollector(collector))
    }
}
