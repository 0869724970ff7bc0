/*
 * Moves a two-value window forward, so (3, 4) with 7 gives (4, 7).
 */
package com.selretix.chanjing.ext.ui

internal fun swapPairSecond(last: Pair<Int, Int>, integer: Int): Pair<Int, Int> =
    Pair(last.second, integer)
