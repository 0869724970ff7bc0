package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

// Maps each user info update to its (userId, epId, token) triple.
class MappedCollector(private val downstream: FlowCollector<Triple<Long?, String?, String?>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value other than UserInfoData or null throws ClassCastException; null becomes three
        // nulls.
        val data = value as UserInfoData?
        downstream.emit(
            Triple(
                data?.userId,
                data?.epId,
                data?.token
            )
        )
    }
}
