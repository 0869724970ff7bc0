/*
 * Suspend mapper that wraps each editor favorite runtime row in
 * DigitalHumanListItem.EditorFavorite, leaving the row itself unchanged.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.EditorPublicFavoriteRuntimeListItemPojo

internal class DigitalHumanRpDhPaging81 : suspend (EditorPublicFavoriteRuntimeListItemPojo) -> DigitalHumanListItem {

    override suspend fun invoke(it: EditorPublicFavoriteRuntimeListItemPojo): DigitalHumanListItem = DigitalHumanListItem.EditorFavorite(it)
}
