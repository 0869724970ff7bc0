package com.selretix.chanjing.ui.fragment.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.base.ui.BaseAppThemeFragment
import com.selretix.chanjing.databinding.FragmentTeamAssetMyAudioBinding
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState
import com.selretix.chanjing.utils.extension.resourceIconRes
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent
import unnamed.TeamAssetAudioRefreshListener

@AndroidEntryPoint
class TeamAssetAudioFragment :
    BaseAppThemeFragment<FragmentTeamAssetMyAudioBinding>(),
    MavericksView {
    val viewModel: TeamAssetAudioViewModel by fragmentViewModel()
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    internal val controller: TeamAssetAudioController = TeamAssetAudioController()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTeamAssetMyAudioBinding =
        FragmentTeamAssetMyAudioBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCopyWriting.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCopyWriting.adapter = controller.adapter
        binding.rvCopyWriting.setController(controller)
        controller.callback = SetupViewsCallback(this)
        binding.refreshLayout.setOnRefreshListener(TeamAssetAudioRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(TeamAssetAudioRefreshListener(this))
        binding.emptyStateView.emptyTitle = R.string.empty_upload_text
        binding.emptyStateView.emptyDesc = getString(R.string.empty_upload_desc)
        binding.emptyStateView.emptyIconRes = resourceIconRes(R.drawable.ic_upload_empty)
        controller.viewModel = viewModel
        controller.player = player
        controller.context = requireContext()
        controller.onCustomizeClick = this::onCustomizeClick

        viewModel.onEach(TeamAssetAudioViewState::audioList) { controller.items = it }
        viewModel.onEach(TeamAssetAudioViewState::isLoading) { isLoading ->
            when (isLoading) {
                // While loading, any pending build is cancelled; once loading ends, it is
                // cancelled only when the list is empty.
                true -> controller.cancelPendingModelBuild()
                else -> if (withState(viewModel) { it.audioList }.isEmpty()) controller.cancelPendingModelBuild()
            }
        }
        viewModel.onEach(TeamAssetAudioViewState::text2voiceCount) { binding.layoutTitle.tvTitle.text= "在线制作记录($it)" }
        viewModel.onEach(TeamAssetAudioViewState::canAddText2VoiceTask) {  }
        viewModel.onEach(TeamAssetAudioViewState::canFinishText2VoiceTask) {  }
        viewModel.onEach(TeamAssetAudioViewState::isRefreshing) {
            if (it.not()) binding.refreshLayout.finishRefresh() // 刷新状态变化
        }
        viewModel.onEach(TeamAssetAudioViewState::isLoadingMore) {
            if (it.not()) {
                // hasMore is read at the moment loading more finishes, to choose between the
                // normal footer and the no-more-data footer.
                if (withState(viewModel) { state -> state.hasMore }) {
                    binding.refreshLayout.finishLoadMore() // 仍有更多数据, 显示加载更多
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData() // 没有更多数据了, 显示没有更多数据
                }
            }
        }
        // The no-more-data footer is also set whenever hasMore turns false, whether or not a
        // load-more was running.
        viewModel.onEach(TeamAssetAudioViewState::hasMore) {
            if (it.not()) { // 只有当没有更多数据时才调用
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.onEach(TeamAssetAudioViewState::error) {
            if (!it.isNullOrEmpty()) {
                showToast(it)
            }
        }
        viewModel.onEach(TeamAssetAudioViewState::isDeleting) { }
        viewModel.onEach(TeamAssetAudioViewState::isSelecting) { }
        viewModel.onEach(TeamAssetAudioViewState::playingAudioId) { playingAudioId ->
            if (playingAudioId.isNullOrBlank() && player.isPlaying) player.stop()
        }
        viewModel.onEach(TeamAssetAudioViewState::playingLocalPath) { playingLocalPath ->
            if (playingLocalPath.isNullOrBlank()) {
                player.stop()
            } else {
                // A non-blank path replaces the whole queue with this single item and starts
                // playback at once.
                player.clearMediaItems()
                player.addMediaItem(MediaItem.fromUri(playingLocalPath.toUri()))
                player.prepare()
                player.play()
            }
        }
        // Bridges player callbacks into a flow tied to the view lifecycle; awaitClose removes the
        // listener when that scope is cancelled, so it never outlives the view.
        callbackFlow {
            val listener = object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    trySend(events)
                }
            }
            player.addListener(listener)
            awaitClose { player.removeListener(listener) }
        }
            .filter { it.containsAny(Player.EVENT_IS_LOADING_CHANGED, Player.EVENT_IS_PLAYING_CHANGED) }
            .onEach {
                // While the player is buffering (loading but not playing), the list is left
                // untouched so the item keeps its loading state.
                if (player.isPlaying.not() && player.isLoading) {
                    // 播放缓冲中...
                } else {
                    delay(50)
                    withState(viewModel) { state ->
                        val playingAudioId = state.playingAudioId

                        // Only an item that is no longer loading and whose asset id matches the
                        // playing id is toggled; if none matches, both playback fields are
                        // cleared.
                        val index = state.audioList.indexOfFirst { !it.playLoading && it.asset.id == playingAudioId }

                        if (index != -1) {
                            viewModel.toggleItem(state.audioList, index)
                            // A fresh refreshTime makes the state differ, which triggers
                            // invalidate and a model rebuild.
                            viewModel.updateState { this.copy(refreshTime = System.currentTimeMillis()) }
                        } else {
                            // 项目不存在
                            viewModel.updateState { this.copy(playingAudioId = null, playingLocalPath = null) }
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.onEach(TeamAssetAudioViewState::shouldRefresh) { if (it) viewModel.getAudioListByPage() }
    }

    private fun onCustomizeClick(model: Text2Voice) {
        when {
            // Only completed items with no task navigate; every other click does nothing.
            model.status == Text2Voice.STATUS_COMPLETED && model.task == null -> {
                navManager().navTextToSpeech(top= true)
            }
        }
    }

    override fun invalidate() {
        withState(viewModel) { controller.requestModelBuild() }
    }

    fun showToast(message: String) {
        ToastUtil.showToast(message)
        viewModel.showToast()
    }

    override fun onResume() {
        super.onResume()
        // The count is reloaded on every resume so the title count stays current.
        viewModel.getMyAudioAssetsCount()
    }

    override fun onStop() {
        super.onStop()
        // stop() returns Unit, which is non-null, so the also block always runs and the playing id
        // is cleared on every stop.
        player.stop()?.also { viewModel.setPlayingAudioId(null) }
    }

    companion object
}
