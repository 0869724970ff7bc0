/*
 * Returns the key pair exactly as given, so the result never depends on the contents of
 * priceSource.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.entity.user.UserInfoData

private fun selectPersonVideoPricing(
    key: Pair<PersonVideoPricingInput?, Throwable?>,
    priceSource: Pair<UserInfoData?, Long>,
): Pair<PersonVideoPricingInput?, Throwable?> = key
