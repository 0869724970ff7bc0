/*
 * The entry key is the destination's toString, so equal strings share one key.
 */
package com.selretix.chanjing.nav

val NavEntriesDefault19Key: (PubTemplateVideoDetail) -> Any = { arg -> arg.toString() }
