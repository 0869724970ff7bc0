package com.selretix.chanjing.ui.navigation.dialog.vipdelight

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.common.ui.popUpTo
import com.selretix.chanjing.nav.MineCenter

/** The perk card's button: closes the card onto the Mine tab, where the account's VIP status shows. */
fun Navigator.navigateToVipDelightCheck() {
    popUpTo(MineCenter::class, false, PopBackMatch.Last, null)
}
