/*
 * Turns an exception into a failed TeamAssetAudioViewState. Kind 0 marks the delete request
 * failed, kind 1 the audio list load and also clears its three loading flags, and any other kind
 * marks the rename dialog request. Each sets errMessage to the exception's message, or to fixed
 * fallback text when that is null.
 */
package unnamed

import com.airbnb.mvrx.Fail
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

class TeamAssetFailUpdate(
    @JvmField val kind: Int,
    @JvmField val exception: Exception
) : (TeamAssetAudioViewState) -> TeamAssetAudioViewState {
    override fun invoke(state: TeamAssetAudioViewState): TeamAssetAudioViewState {
        return when (kind) {
            0 -> {
                state.copy(deleteAudioRequest = Fail(exception), errMessage = exception.message ?: "删除失败")
            }
            1 -> {
                state.copy(
                    audioLoading = false,
                    refreshing = false,
                    loadingMore = false,
                    audioList = Fail(exception),
                    errMessage = exception.message ?: "加载失败"
                )
            }
            else -> {
                state.copy(renameDialogRequest = Fail(exception), errMessage = exception.message ?: "重命名失败")
            }
        }
    }
}
