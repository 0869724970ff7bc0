/*
 * Bundles a bean-cost input, user info and a Long into a Triple, read back as first, second and
 * third.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp.BeanCostInput

/**
 * 将成本输入、用户信息与 Long 值组合为 Triple。
 */
private fun beanCostTriple(
    input: BeanCostInput,
    user: UserInfoData,
    version: Long,
): Triple<BeanCostInput, UserInfoData, Long> {
    return Triple(input, user, version)
}
