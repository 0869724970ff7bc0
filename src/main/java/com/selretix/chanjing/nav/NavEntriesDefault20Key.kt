/*
 * Keys TeamEditorTemplateDetail entries by toString, so equal strings map to one entry key.
 */
package com.selretix.chanjing.nav

val NavEntriesDefault20Key: (TeamEditorTemplateDetail) -> Any = { arg -> arg.toString() }
