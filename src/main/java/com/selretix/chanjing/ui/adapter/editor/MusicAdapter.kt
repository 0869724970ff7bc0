/*
 * Shows music rows with a name, an mm:ss duration and a wave animation on the playing track. The
 * selected row also expands an edit panel with a use button and a volume slider. The selected id
 * and the playing id are held separately and are set by the host. Each setter rebinds only the
 * previous row and the new row, found by id in currentList. A tap changes no state here; it goes
 * to Callback. The highlight and the wave therefore change only when the host calls the setters
 * back.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorMusicModel
import com.selretix.widget.view.news.FiveBarWaveView
import com.google.android.material.slider.Slider

class MusicAdapter(
    private val callback: Callback? = null
) : ListAdapter<EditorMusicModel, MusicAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Id of the expanded row, which shows the use button, the edit panel and the indicator.
     */
    private var selectedMusicId: String? = null
    /**
     * Written into the slider on each bind. Assigning it does not rebind any row, so the new value
     * shows at the selected row's next bind. It must lie within the slider's range.
     */
    var volume: Int = 70

    /**
     * Kept apart from selection, so a row can be selected while not playing, which shows stopIcon.
     */
    private var playingMusicId: String? = null


    interface Callback {
        fun onMusicSelected(music: EditorMusicModel)
        fun onMusicDownload(music: EditorMusicModel)
        fun onCancelClick()
        fun onVolumeChanged(volume: Float)
        fun onPlayToggle()
    }

    /** 设置播放中 id */
    fun setPlayingMusicId(id: String?) {
        // The old and new rows are both rebound even when the id is unchanged; passing null only
        // clears the old row.
        val before = playingMusicId
        playingMusicId = id

        before?.let { oldId ->
            val oldIndex = currentList.indexOfFirst { it.id == oldId }
            if (oldIndex != -1) notifyItemChanged(oldIndex)
        }

        id?.let { newId ->
            val newIndex = currentList.indexOfFirst { it.id == newId }
            if (newIndex != -1) notifyItemChanged(newIndex)
        }
    }

    fun setSelectedMusicId(musicId: String?) {
        // 取消上一个
        val oldId = selectedMusicId
        selectedMusicId = musicId

        oldId?.let { id ->
            val oldIndex = currentList.indexOfFirst { it.id == id }
            if (oldIndex != -1) notifyItemChanged(oldIndex)
        }

        // 选中新的
        musicId?.let { id ->
            val newIndex = currentList.indexOfFirst { it.id == id }
            if (newIndex != -1) notifyItemChanged(newIndex)
        }
    }

    fun getSelectedMusicId() = selectedMusicId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_view, parent, false)
        return ViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val music = getItem(position)
        val isPlaying = (playingMusicId == music.id)
        val isSelected = (selectedMusicId == music.id)

        holder.itemView.isSelected = isSelected
        holder.selectedIndicator.isSelected = isSelected

        holder.selectedIndicator.visibility =
            if (isSelected) View.VISIBLE else View.GONE
        holder.nameText.text = music.name

        // Duration is in seconds and minutes are not capped at 59: 125 gives "02:05", and 3725
        // gives "62:05".
        val minutes = music.duration / 60
        val seconds = music.duration % 60
        holder.durationText.text = String.format("%02d:%02d", minutes, seconds)

        holder.playIcon.setImageResource(R.drawable.btn_play)

        if (isPlaying) {
            holder.waveView.visibility = View.VISIBLE
            holder.waveView.startWaveAnim()
        } else {
            holder.waveView.visibility = View.GONE
            holder.waveView.stopWaveAnim()
        }
        // The listener captures isSelected from this bind. A tap on an unselected row calls
        // onMusicSelected and then onPlayToggle; a tap on the selected row only calls
        // onPlayToggle.
        holder.itemView.setOnClickListener {
            if (isSelected) {
                callback?.onPlayToggle()
            } else {
                callback?.onMusicSelected(music)
                callback?.onPlayToggle()
            }

        }

        // 编辑模式下对钩按钮
        holder.stopIcon.visibility =
            if (isSelected && !isPlaying) View.VISIBLE else View.GONE

        // 应用按钮
        holder.useButton.setOnClickListener {
            // The use button reports through onMusicDownload, not onMusicSelected.
            callback?.onMusicDownload(music)
        }

        // 音量滑块初始化
        holder.volumeSlider.value = volume.toFloat()

        // Recycled holders would otherwise pile up listeners from earlier binds, each firing for
        // the wrong row. fromUser skips programmatic changes. The new value is passed to the
        // callback and not written back into volume.
        holder.volumeSlider.clearOnChangeListeners()
        holder.volumeSlider.addOnChangeListener { slider, _, fromUser ->
            if (fromUser) {
                callback?.onVolumeChanged(slider.value)
            }
        }
        holder.useButton.visibility =
            if (isSelected) View.VISIBLE else View.GONE
        holder.editPanel.visibility = if (isSelected) View.VISIBLE else View.GONE


    }


    
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById fails at holder creation if the layout lacks the id, instead of
         * returning null.
         */
        val playIcon: ImageView = itemView.requireViewById(R.id.playIcon)
        val nameText: TextView = itemView.requireViewById(R.id.nameText)
        val durationText: TextView = itemView.requireViewById(R.id.durationText)
        val useButton: TextView = itemView.requireViewById(R.id.useButton)
        val volumeSlider: Slider = itemView.requireViewById(R.id.volumeSlider)
        val editPanel: androidx.constraintlayout.widget.ConstraintLayout =
        itemView.requireViewById(R.id.editPanel)
        
        val stopIcon: ImageView = itemView.requireViewById(R.id.stopIcon)
        val bgView: FrameLayout = itemView.requireViewById(R.id.bgView)
        val selectedIndicator: FrameLayout = itemView.requireViewById(R.id.selectedIndicator)
        val waveView: FiveBarWaveView = itemView.requireViewById(R.id.waveView)
    }
    
    /**
     * Same rule as for fonts: rows match by id and are rebound when equals reports a difference.
     */
    class DiffCallback : DiffUtil.ItemCallback<EditorMusicModel>() {
        override fun areItemsTheSame(oldItem: EditorMusicModel, newItem: EditorMusicModel): Boolean {
            return oldItem.id == newItem.id
        }
        
        override fun areContentsTheSame(oldItem: EditorMusicModel, newItem: EditorMusicModel): Boolean {
            return oldItem == newItem
        }
    }
}
