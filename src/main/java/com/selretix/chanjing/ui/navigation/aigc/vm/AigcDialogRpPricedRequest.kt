/*
 * Completes a request by swapping its inItems for items and adding amount; a null request stays
 * null and the user data passes through.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit

suspend fun pricedRequest(
    pair: Pair<AiCreationTaskSubmit.Request?, UserInfoData?>,
    items: List<String>,
    amount: Long
): Triple<
    AiCreationTaskSubmit.Request?,
    UserInfoData?,
    Long
> {
    return Triple(pair.first?.copy(inItems = items), pair.second, amount)
}
