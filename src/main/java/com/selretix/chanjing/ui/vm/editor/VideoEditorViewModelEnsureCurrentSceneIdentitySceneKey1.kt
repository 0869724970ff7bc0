/*
 * Returns a new StringUtils.generateRandom16String value on each call; the override never returns
 * null, although the function type allows it.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.utils.StringUtils

internal class VideoEditorViewModelEnsureCurrentSceneIdentitySceneKey1 : () -> String? {
    override fun invoke(): String {
        return StringUtils.generateRandom16String()
    }
}
