/*
 * Builds a state-update function that either hands stored text-editing arguments to f together
 * with a TextFieldBuffer, or produces a new TeamAssetAudioViewState from a loaded page of audio.
 * The constructor used fixes mode, and invoke reads it to decide how to cast both the stored
 * response and its input.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.f
import com.airbnb.mvrx.Success
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

class AudioStateReducer : (Any?) -> Any? {
    /**
     * Set to 1 by the DataResponse constructor and 0 by the String one; invoke sends any non-zero
     * value to the state-copy branch.
     */
    val mode: Int
    val index: Int
    val items: List<*>
    val flag: Boolean
    val response: Any?

    constructor(index: Int, response: DataResponse, items: List<*>, flag: Boolean) {
        this.mode = 1
        this.index = index
        this.items = items
        this.flag = flag
        this.response = response
    }

    constructor(index: Int, s: String, items: List<*>, flag: Boolean) {
        this.mode = 0
        this.index = index
        this.items = items
        this.flag = flag
        this.response = s
    }

    override fun invoke(input: Any?): Any? {
        when (this.mode) {
            0 -> {
                return f(
                    this.response as String,
                    this.items,
                    this.index,
                    this.flag,
                    input as TextFieldBuffer
                )
            }

            else -> {
                // The stored index moves forward by one, so index 2 is stored as 3.
                val nextPage = (this.index + 1)
                val state = input as TeamAssetAudioViewState
                val audioList = this.items
                val success = Success((this.response as DataResponse).data)
                // Fields not being updated keep the state's current values.
                return state.copy(
                    audioList, false, false, false, this.flag,
                    nextPage, state.component7(), null, state.component9(), true,
                    state.component11(), success, state.component13(), state.component14(), state.component15()
                )
            }
        }
    }
}
