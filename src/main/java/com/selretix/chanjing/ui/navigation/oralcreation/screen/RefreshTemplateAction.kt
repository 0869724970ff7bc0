/*
 * Exposes OralCreationRp's template-effect refresh as a no-argument callback for the screen.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

/** 刷新模板效果。 */
internal class RefreshTemplateAction(private val rp: OralCreationRp) : () -> Unit {
    override fun invoke() {
        rp.refreshTemplateEffect()
    }
}
