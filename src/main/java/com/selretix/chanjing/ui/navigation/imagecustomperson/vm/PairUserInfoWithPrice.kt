/*
 * Pairs the user info, which may be null, with the total price unchanged.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.entity.user.UserInfoData

private fun pairUserInfoWithPrice(
    userInfo: UserInfoData?,
    totalPrice: Long,
): Pair<UserInfoData?, Long> = userInfo to totalPrice
