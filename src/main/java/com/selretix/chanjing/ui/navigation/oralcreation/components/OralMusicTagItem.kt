/*
 * Renders one music tag of a lazy list as a category label. The label shows as selected when the
 * shared selected id equals the tag's id, and its click action is built from rp and the tag.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.selretix.chanjing.db.pojo.music.MusicTag
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp

class OralMusicTagItem(
    private val tags: List<MusicTag>,
    private val rp: MusicRp,
    private val selectedId: State<String?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val tag = tags[index]
        val name = tag.name
        val isSelected = selectedId.value == tag.id
        // Keyed on rp and tag, so the same action object survives recompositions. The index must
        // lie within tags, or the lookup above throws.
        val clickLambda = remember(rp, tag) {
            SelectMusicTagAction(rp, tag)
        }
        OralCategoryLabel(
            name,
            isSelected,
            clickLambda,
        )
    }
}
