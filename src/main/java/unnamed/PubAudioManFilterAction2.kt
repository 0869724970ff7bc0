/*
 * Applies one edit to the view model's mutableVoiceFilter, chosen by caseIndex: toggle the panel,
 * set boy to true or false, reset, or confirm. Each edit goes through update, which replaces the
 * state with a changed copy instead of mutating it. Only the confirming branch reloads data, and
 * only when a condition is chosen. The other branches just change state.
 */
package unnamed

import com.selretix.chanjing.ui.navigation.material.audioman.bean.PubAudioManFilter
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import kotlinx.coroutines.flow.update

class PubAudioManFilterAction2(
    private val viewModel: PubAudioManViewModel,
    private val caseIndex: Int,
) : Function0<Any> {
    @Override
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                viewModel.mutableVoiceFilter.update {
                    it.copy(
                        uiShow = !it.uiShow,
                    )
                }
            }

            // Cases 1 and 2 set boy, and the confirming branch below reads null as no gender
            // chosen.
            1 -> {
                viewModel.mutableVoiceFilter.update {
                    it.copy(
                        boy = true,
                    )
                }
            }

            2 -> {
                viewModel.mutableVoiceFilter.update {
                    it.copy(
                        boy = false,
                    )
                }
            }

            // Resets to a fresh filter that only keeps the panel open, and every other field takes
            // its default.
            3 -> {
                viewModel.mutableVoiceFilter.update {
                    PubAudioManFilter(
                        uiShow = true,
                    )
                }
            }

            else -> {
                // Example: with boy null and no scene names, enable becomes false and the panel
                // closes with no request. With boy true, enable becomes true, the panel closes and
                // both lists reload.
                val filter = viewModel.mutableVoiceFilter.value
                // Only trigger a new request when some filter condition is selected
                if (filter.boy == null && filter.sceneNames.isEmpty()) {
                    viewModel.mutableVoiceFilter.update {
                        it.copy(
                            enable = false,
                            uiShow = false,
                        )
                    }
                } else {
                    viewModel.mutableVoiceFilter.update {
                        it.copy(
                            enable = true,
                            uiShow = false,
                        )
                    }
                    // The flag is set before reloading, so both reloads see enable as true.
                    viewModel.requestPublicAudiosByFilter(true)
                    viewModel.requestCollectPublicAudiosByFilter(true)
                }
            }

        }
        return Unit
    }
}
