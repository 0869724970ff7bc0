/*
 * Looks up a status page by id in the given map, returning null when absent.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.ui.navigation.comfyui.StatusAppPage

internal class ComfyuiRpStatusAppScreen1 {
    suspend operator fun invoke(id: Long, pages: Map<Long, StatusAppPage>): StatusAppPage? {
        return pages[id]
    }
}
