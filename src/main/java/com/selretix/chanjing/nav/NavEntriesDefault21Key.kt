/*
 * Keys each AboutUs entry by toString, so equal strings share a key.
 */
package com.selretix.chanjing.nav

val NavEntriesDefault21Key: (AboutUs) -> Any = { arg -> arg.toString() }
