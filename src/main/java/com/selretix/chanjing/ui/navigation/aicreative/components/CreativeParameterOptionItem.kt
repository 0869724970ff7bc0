/*
 * Renders one option of a parameter field as a lazy list item. It looks the option up by its index
 * in the held list and passes the shared field, state and select callback along with it.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState

class CreativeParameterOptionItem(
    private val options: List<AigcModelsList.Model.Option>,
    private val field: AigcModelsList.Model.Field,
    private val state: CreativeState,
    private val onSelect: (AigcModelsList.Model.Option) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Each option is laid out at least 72 dp wide, whatever the length of its label.
        showParameterOptionDirect(
            field = field,
            option = options[index],
            state = state,
            optionModifier = Modifier.widthIn(min = 72.dp),
            onSelect = onSelect,
        )
    }
}
