/*
 * Shows music tracks by category in a bottom-sheet dialog, lets the user pick one as background
 * music, previews it with an ExoPlayer kept on the view model, and sets its volume. The fragment
 * writes selection and volume into the view model's mutableUiState. A collector started in
 * onViewCreated redraws the category buttons, the track list, the paging status and the empty view
 * from each uiState emission. The adapter reports taps through MusicAdapter.Callback. Selecting,
 * clearing, toggling and dismissing each call releasePlayer before doing anything else, and volume
 * is kept as an integer and divided by 100 for the player.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.PanelEditorMusicBinding
import com.selretix.chanjing.entity.editor.EditorMusicModel
import com.selretix.chanjing.ui.adapter.editor.MusicAdapter
import com.selretix.chanjing.ui.vm.editor.MusicViewModel
import com.selretix.chanjing.ui.vm.editor.PlaybackStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.MusicListRefreshListener

@AndroidEntryPoint
class MusicFragment :
    Hilt_MusicFragment<PanelEditorMusicBinding>(),
    MusicAdapter.Callback {

    companion object {}

    val viewModel: MusicViewModel by viewModels()
    /**
     * Created with the fragment rather than the view, with the fragment as its callback, so the
     * same adapter is reattached each time onViewCreated runs.
     */
    private val musicAdapter = MusicAdapter(this)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PanelEditorMusicBinding =
        PanelEditorMusicBinding.inflate(inflater, container, false)

    /**
     * Builds one category tab; its selected look comes from the color state list, which follows
     * isSelected as set by the collector.
     */
    private fun createCategoryView(title: String, onClick: () -> Unit): TextView {
        return TextView(requireContext()).apply {
            text = title
            setTextColor(resources.getColorStateList(R.color.panel_editor_category_color, null))
            setTextSize(14f)
            val padding = resources.getDimensionPixelSize(R.dimen.category_button_padding)
            setPadding(padding, 0, padding, 0)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener { onClick() }
        }
    }

    /**
     * Tapping the track already being previewed stops the preview; tapping any other track starts
     * a new one. Volume is kept only when the same track is picked again: with volume 40 on track
     * "a", picking "a" keeps 40 and picking "b" resets it to 70.
     */
    private fun selectMusic(music: EditorMusicModel) {
        musicAdapter.setPlayingMusicId(music.id)

        viewModel.mutableUiState.update { currentState ->
            currentState.copy(
                selectedMusic = music,
                musicVolume = currentState.musicVolume.takeIf { music.id == currentState.selectedMusic?.id } ?: 70
            )
        }
        musicAdapter.setSelectedMusicId(music.id)

        val context = requireContext()
        // previewUrl holds the id of the previewed track, not its URL, so this test detects a
        // second tap on the same row.
        if (viewModel.previewUrl == music.id) {
            viewModel.releasePlayer()
            musicAdapter.setPlayingMusicId(null)
        } else {
            // The old player is released before a new one is built, so the view model never holds
            // two players.
            viewModel.releasePlayer()
            val player = ExoPlayer.Builder(context).build().apply {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build()
                // Passing true lets the player handle audio focus for media playback.
                setAudioAttributes(audioAttributes, true)
                // Uses the volume that was just written: a new track gets 70, which becomes 0.7f.
                setVolume(viewModel.mutableUiState.value.musicVolume / 100f)
                addListener(PlaybackStateListener(this, viewModel))
                setMediaItem(MediaItem.fromUri(music.url))
                prepare()
            }

            viewModel.player = player
            viewModel.previewUrl = music.id
        }
        // Dims the clear button when the picked track has an empty id.
        updateClearButton(music.id.isNotEmpty())
    }

    /**
     * Resets to the same defaults a new selection uses: no track, volume 70. The adapter is told
     * directly because the collector only pushes a selection when one is non-null.
     */
    private fun clearMusic() {
        LogPrinter.logMessage("MusicFragment.setupViews - Clear button clicked")
        LogPrinter.logMessage("MusicViewModel.clearMusic - Clearing current music")
        viewModel.releasePlayer()
        viewModel.mutableUiState.update { currentState ->
            currentState.copy(selectedMusic = null, musicVolume = 70)
        }
        musicAdapter.setSelectedMusicId(null)
        updateClearButton(false)
        musicAdapter.setPlayingMusicId(null)
    }

    private fun updateClearButton(visible: Boolean) {
        // Only the alpha changes; the click listener stays attached, so a dimmed button still
        // calls clearMusic.
        binding.btnClearMusic.alpha = if (visible) 1f else 0.3f
    }

    // MusicAdapter.Callback implementation
    override fun onMusicSelected(music: EditorMusicModel) {
        selectMusic(music)
    }

    override fun onVolumeChanged(volume: Float) {
        // Truncates, so 45.8 becomes 45 in state and 0.45f on a player, if one exists.
        val newVolume = volume.toInt()
        viewModel.mutableUiState.update { currentState ->
            currentState.copy(musicVolume = newVolume)
        }
        viewModel.player?.setVolume(newVolume / 100f)
    }

    override fun onPlayToggle() {
        viewModel.releasePlayer()
        musicAdapter.setPlayingMusicId(null)
    }

    override fun onMusicDownload(music: EditorMusicModel) {
        selectMusic(music)
    }

    override fun onCancelClick() {
        clearMusic()
    }

    /**
     * Stops the preview before the dialog closes so no audio keeps playing after the sheet is
     * gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.releasePlayer()
        musicAdapter.setPlayingMusicId(null)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the clear button's dim state from the view model, because the fragment itself
        // keeps no copy of it.
        updateClearButton(viewModel.uiState.value.selectedMusic?.id?.isNotEmpty() == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogPrinter.logMessage("MusicFragment.onViewCreated")
        // Needs the fragment to be shown as a dialog; the !! throws if dialog or the sheet view is
        // null.
        val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        dialog?.setCanceledOnTouchOutside(true)

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.isDraggable = false // 确保不可拖动关闭
        // Opens fully expanded, and because dragging is off the sheet closes only through a tap
        // outside, confirm or other dismissal.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        updateClearButton(false)

        LogPrinter.logMessage("MusicFragment.setupViews")
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
        binding.btnClearMusic.setOnClickListener {
            clearMusic()
        }

        // 设置RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = musicAdapter
            // With no item animator, notifyItemChanged rebinds a row without the change fade.
            itemAnimator = null
        }

        // 设置RefreshLayout
        binding.refreshLayout.apply {
            // Refresh and load-more each get their own listener instance, both built from this
            // fragment.
            setOnRefreshListener(MusicListRefreshListener(this@MusicFragment))
            setOnLoadMoreListener(MusicListRefreshListener(this@MusicFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                // 更新分类标签
                if (state.categories.size != binding.categoryContainer.childCount) {
                    binding.categoryContainer.removeAllViews()
                    // 全部按钮
                    val allButton = createCategoryView(
                        title = "全部",
                        onClick = { viewModel.selectCategory(null) }
                    )
                    allButton.isSelected = viewModel.uiState.value.selectedCategory == null
                    binding.categoryContainer.addView(allButton)
                    // 分类按钮
                    state.categories.forEach { category ->
                        val button = createCategoryView(
                            title = category.name,
                            onClick = { viewModel.selectCategory(category.id) }
                        )
                        button.isSelected = category.id == viewModel.uiState.value.selectedCategory
                        binding.categoryContainer.addView(button)
                    }
                }

                // 更新适配器数据
                musicAdapter.submitList(state.musics)
                // Nothing happens here when selection is null; clearing updates the adapter itself
                // in clearMusic.
                state.selectedMusic?.let {
                    musicAdapter.setSelectedMusicId(it.id)
                    updateClearButton(it.id.isNotEmpty())
                }
                // 更新刷新和加载状态
                binding.refreshLayout.finishRefresh()
                // With more pages, load-more is finished and the no-more-data flag is reset so a
                // later refresh can page again; otherwise the footer is switched to its end state.
                if (state.hasMore) {
                    Timber.d("加载更多完成，还有下一页")
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    Timber.d("加载更多完成，已经到底了")
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                binding.refreshLayout.finishLoadMore()
                // 更新音量显示
                with(musicAdapter) {
                    // Rebinds only the selected row, and only when the volume actually changed, so
                    // volume changes during slider drags do not redraw the whole list.
                    // indexOfFirst returns -1 when the selected track is not in the current page,
                    // and then nothing is redrawn.
                    if (volume != state.musicVolume) {
                        volume = state.musicVolume
                        currentList.indexOfFirst { it.id == getSelectedMusicId() }
                            .takeIf { it != -1 }
                            ?.let { musicAdapter.notifyItemChanged(it) }
                    }
                }
                // The empty view follows the current page list alone, so it also shows while the
                // first load is still pending.
                binding.emptyView.visibility = if (state.musics.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
