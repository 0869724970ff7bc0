/*
 * Keys each AppSetting entry by toString, so equal strings collide.
 */
package com.selretix.chanjing.nav

val NavEntriesDefault18Key: (AppSetting) -> Any = { arg -> arg.toString() }
