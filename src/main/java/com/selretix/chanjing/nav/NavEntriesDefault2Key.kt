/*
 * Keys AICreativeAssets entries by toString, so equal strings share a key.
 */
package com.selretix.chanjing.nav

val NavEntriesDefault2Key: (AICreativeAssets) -> Any = { arg -> arg.toString() }
