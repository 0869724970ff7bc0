/*
 * Shows a team's uploaded audio clips in a paged list with pull-to-refresh, load-more and in-list
 * playback. onViewCreated connects the list to TeamAssetAudioController and gives the controller
 * the view model, the player and a context. It also subscribes to single fields of
 * TeamAssetAudioViewState, and each field goes to its own handler. Every state change calls
 * invalidate, which asks the controller to rebuild its rows. A playback flow built from the player
 * clears the playing id when a clip ends, and onStop stops the player when the fragment leaves the
 * screen.
 */
package com.selretix.chanjing.ui.fragment.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.FragmentTeamAssetMyAudioBinding
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent

@AndroidEntryPoint
class TeamAssetAudioFragment :
    Hilt_TeamAssetAudioFragment<FragmentTeamAssetMyAudioBinding>() {
    val viewModel: TeamAssetAudioViewModel by fragmentViewModel()
    /**
     * The player comes from the Koin container and not from Hilt injection, and this fragment and
     * its controller share the same instance.
     */
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    /**
     * The controller is created once per fragment instance, so every new view in onViewCreated
     * reattaches this same controller and sets its fields again.
     */
    internal val controller: TeamAssetAudioController = TeamAssetAudioController()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTeamAssetMyAudioBinding =
        FragmentTeamAssetMyAudioBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the binding is null at this point.
        val binding = binding!!
        binding.rvCopyWriting.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCopyWriting.adapter = controller.adapter
        binding.rvCopyWriting.setController(controller)
        // The callback holds a reference to this fragment.
        controller.callback = TeamAssetAudioFragmentCallback(this)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadAudioList(refresh = true) }
        // The next page is asked for only while more exist and no load is running.
        binding.refreshLayout.setOnLoadMoreListener {
            // withState reads the current state once. If no page is requested, the footer is
            // closed at once so it does not stay in its loading state.
            withState(viewModel) { state ->
                if (state.hasMore && !state.isLoading) viewModel.loadAudioList(refresh = false)
                else binding.refreshLayout.finishLoadMore()
            }
        }
        binding.emptyStateView.setEmptyTitle(R.string.empty_upload_text)
        binding.emptyStateView.setEmptyDesc(getString(R.string.empty_upload_desc))
        binding.emptyStateView.setEmptyIconRes(R.drawable.ic_upload_empty)
        // These fields are set only after the adapter and controller are attached to the list.
        controller.viewModel = viewModel
        controller.player = player
        controller.context = requireContext()

        viewModel.onEach(TeamAssetAudioViewState::audioList) { updateAudioList(it) }
        // A null playing id is passed on as an empty string.
        viewModel.onEach(TeamAssetAudioViewState::playingAudioId) { updatePlayingAudioId(it.orEmpty()) }
        viewModel.onEach(TeamAssetAudioViewState::isEditMode) { onEditModeChanged(it) }
        viewModel.onEach(TeamAssetAudioViewState::selectedAudioIds) { onSelectedAudioIdsChanged(it) }
        viewModel.onEach(TeamAssetAudioViewState::loadAudioListRequest) { updateLoadAudioListState(it) }
        viewModel.onEach(TeamAssetAudioViewState::loadMoreAudioListRequest) { updateLoadMoreAudioListState(it) }
        viewModel.onEach(TeamAssetAudioViewState::deleteAudioRequest) { updateDeleteAudioState(it) }
        viewModel.onEach(TeamAssetAudioViewState::renameAudioRequest) { updateRenameAudioState(it) }
        viewModel.onEach(TeamAssetAudioViewState::error) { showAudioToast(it) }
        // A page load has ended: close the load-more footer, or mark the end once no more exist.
        viewModel.onEach(TeamAssetAudioViewState::isLoading) {
            if (it.not()) this.binding?.refreshLayout?.finishLoadMore()
        }
        viewModel.onEach(TeamAssetAudioViewState::hasMore) {
            if (it.not()) this.binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
        // When a clip plays to its end, nothing is playing any more.
        PlaybackStateFilterFlow(callbackFlow { observePlayerState(this) })
            .onEach { clearPlayingAudioId(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun invalidate() {
        // The state is not read here, and this call only requests a controller model build for
        // each state change.
        withState(viewModel) { controller.requestModelBuild() }
    }

    fun showToast(message: String) {
        ToastUtil.showToast(message)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops playback and clears the playing id.
        player.stop()
        viewModel.setPlayingAudioId(null)
    }

    companion object
}
