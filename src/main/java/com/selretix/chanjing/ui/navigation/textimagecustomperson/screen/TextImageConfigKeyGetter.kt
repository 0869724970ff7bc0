/*
 * Key selector that returns a display row's own key string unchanged; it holds no state, so one
 * shared object works.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigDisplayRow

internal object TextImageConfigKeyGetter : (TextImageConfigDisplayRow) -> String {
    override fun invoke(row: TextImageConfigDisplayRow) = row.key
}
