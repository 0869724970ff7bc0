/*
 * Adapts a two-argument onSelect into a one-argument option callback by fixing the field, so each
 * chosen option is reported together with it.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AigcModelsList

internal class CreativeConfigurationPanelOptionSelect(
    private val onSelect: (AigcModelsList.Model.Field, AigcModelsList.Model.Option) -> Unit,
    private val field: AigcModelsList.Model.Field
) : (AigcModelsList.Model.Option) -> Unit {
    override fun invoke(p1: AigcModelsList.Model.Option) {
        onSelect(field, p1)
    }
}
