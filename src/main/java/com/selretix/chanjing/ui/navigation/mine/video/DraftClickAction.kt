/*
 * Click callback that passes its draft project to the screen interface's onDraftClick; if the
 * interface is null, the click does nothing.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf

internal class DraftClickAction(
    private val itf: MineScreenItf?,
    private val project: VideoDraftProject
) : () -> Unit {
    override fun invoke() {
        itf?.onDraftClick(project)
    }

}
