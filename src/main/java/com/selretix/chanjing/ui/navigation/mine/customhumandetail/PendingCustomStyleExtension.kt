/*
 * Pairs a PersonStyleExtension route with the DBAttributes value kept as its entry click event.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.nav.PersonStyleExtension

internal data class PendingCustomStyleExtension(
    val route: PersonStyleExtension,
    val entryClickEvent: DBAttributes,
)
