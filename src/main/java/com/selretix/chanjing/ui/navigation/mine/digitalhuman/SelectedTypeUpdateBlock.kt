/*
 * Stores the new digital person type in the shared state, then reloads the custom list with
 * refresh so that it matches the new filter.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import kotlinx.coroutines.flow.update

internal class SelectedTypeUpdateBlock(
    private val model: DigitalHumanResourceViewModel,
    private val digitalPersonType: CustomDigitalPersonRepository.DigitalPersonType,
) {

    operator fun invoke() {
        model.mutableState.update { it.copy(selectedDigitalHumanType = digitalPersonType) }
        model.loadDigitalHuman(refresh = true)
    }
}
