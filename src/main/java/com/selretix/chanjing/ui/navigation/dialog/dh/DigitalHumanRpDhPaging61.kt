/*
 * Suspend mapper that wraps each public SPU row in DigitalHumanListItem.Public, leaving the row
 * unchanged.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo

internal class DigitalHumanRpDhPaging61 : suspend (PublicDigitalHumanSpuListItemPojo) -> DigitalHumanListItem {

    override suspend fun invoke(it: PublicDigitalHumanSpuListItemPojo): DigitalHumanListItem = DigitalHumanListItem.Public(it)
}
