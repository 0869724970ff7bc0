/*
 * Runs doAfter once, straight away, with no routing step around it.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

private fun AigcDialogRp.updateRouteAfter(doAfter: () -> Unit) {
    doAfter.invoke()
}
