/*
 * Binds a field to onSelect, so a one-argument value callback reports each value, null included,
 * together with that field.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AigcModelsList

internal class CreativeConfigurationPanelValueSelect(
    private val onSelect: (AigcModelsList.Model.Field, Any?) -> Unit,
    private val field: AigcModelsList.Model.Field
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        onSelect(field, p1)
    }
}
