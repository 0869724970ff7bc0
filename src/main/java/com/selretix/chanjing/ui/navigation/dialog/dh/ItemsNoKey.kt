/*
 * Key or type function that returns null for every list item.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

object ItemsNoKey : Function1<DigitalHumanListItem, Any?> {
    @Override
    override fun invoke(i: DigitalHumanListItem): Any? {
        return null
    }
}
