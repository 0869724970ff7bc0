/*
 * Copies every emitted privilege check result, null included, into userRp's userLevelCheck, so it
 * always holds the latest value.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.ext.net.PrivilegeCheckDto
import com.selretix.chanjing.ext.rp.UserRp
import kotlin.Lazy
import kotlinx.coroutines.flow.FlowCollector

class UserLevelCollector(val userRp: Lazy<UserRp>) : FlowCollector<PrivilegeCheckDto.UserCheckDto?> {
    override suspend fun emit(value: PrivilegeCheckDto.UserCheckDto?) {
        userRp.value.userLevelCheck.value = value
    }
}
