/*
 * Renders one configuration field of a lazy list. The index picks a Field from fields, and that
 * field, the shared CreativeState and callbacks bound to the field are passed to
 * showParameterDirect.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selretix.chanjing.net.dto.AigcModelsList.Model.Field
import com.selretix.chanjing.net.dto.AigcModelsList.Model.Option
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState

class ConfigurationFieldItem(
    val fields: List<Field>,
    val state: CreativeState,
    val onChange: (Field, Any?) -> Unit,
    val onSelect: (Field, Option) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
    ) {
        // The index must lie in 0 until fields.size, or the list lookup throws.
        val field = fields[index]

        // 这里每次都new,会导致showParameterDirect的onChange一直变，影响重组跳过
        val onChangeField = remember(onChange, field) {
            CreativeConfigurationPanelValueSelect(onChange, field)
        }
        // This uses the same keyed caching as above. The cached instance is rebuilt only when
        // onSelect or the field changes.
        val onSelectField = remember(onSelect, field) {
            CreativeConfigurationPanelOptionSelect(onSelect, field)
        }

        showParameterDirect(
            field = field,
            state = state,
            onChange = onChangeField,
            onSelect = onSelectField,
        )
    }
}
