/*
 * Returns a display row's key string, as a function object for code that takes a key selector.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigDisplayRow

private object RowKeySelector : (TextImageConfigDisplayRow) -> String {
    override fun invoke(
        row: TextImageConfigDisplayRow
    ): String = row.key
}
