/*
 * Turns the adapter's positionOf into a plain (String) -> Int function bound to that adapter.
 */
package com.selretix.chanjing.ui.activity.vip

internal fun positionOfReference(adapter: VipProductAdapter): (String) -> Int =
    adapter::positionOf
