/*
 * Shows scene thumbnails followed by one trailing "add" tile. Each scene row layers a background
 * image and a person image. The person's rectangle is given in 1080x1920 canvas coordinates and is
 * scaled and letterboxed into the row's current size. Selection is held as a position.
 * setSelectedIndex rebinds the old and new rows and forwards the scene to viewModel.selectScene.
 * submitList replaces the whole list and, while nothing is selected, selects the first scene.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel

class SceneAdapter(
    internal val viewModel: VideoEditorViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only submitList replaces the list; any position past its last index is the add tile.
     */
    var dataList: List<EditorSceneModel> = emptyList()
        private set
    /**
     * -1 means nothing is selected. Selection is tracked by position, not id, and submitList
     * leaves any other value as it is.
     */
    private var selectedIndex: Int = -1
    var popupWindow: PopupWindow? = null

    companion object {
        private const val TYPE_SCENE = 0
        private const val TYPE_ADD = 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 scenes, positions 0 to 2 are scenes and position 3 is the add tile.
        return if (position < dataList.size) TYPE_SCENE else TYPE_ADD
    }

    /**
     * The extra slot is the add tile, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = dataList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SCENE) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_scene, parent, false)
            SceneViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_add_scene, parent, false)
            AddSceneViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SceneViewHolder) {
            val scene = dataList[position]
            val isSelected = position == selectedIndex

            // 清空旧资源
            holder.coverImage.setImageDrawable(null)
            holder.personImage.setImageDrawable(null)

            // 1. 加载背景图
            val coverUrl = scene.tracks?.find { it.type == "background" }?.obj?.firstOrNull()?.url
            if (!coverUrl.isNullOrEmpty()) {
                Glide.with(holder.itemView.context).load(coverUrl).into(holder.coverImage)
            }

            // 2. 处理人物图层
            val personObj = scene.tracks?.find { it.type == "person" }?.obj?.firstOrNull()
            if (personObj != null) {
                // 获取 ItemView 的尺寸
                val containerW = holder.itemView.width
                val containerH = holder.itemView.height

                // 简单居中适配 (AspectFit)
                val imgRatio = 1080f / 1920f
                val containerRatio = containerW.toFloat() / containerH.toFloat()

                var scaleFactor = 0f
                var offsetX = 0
                var offsetY = 0

                // 以 1080x1920 为基准计算缩放
                if (imgRatio > containerRatio) {
                    scaleFactor = containerW.toFloat() / 1080f
                    val imgViewHeight = (1920 * scaleFactor).toInt()
                    offsetY = (containerH - imgViewHeight) / 2
                } else {
                    scaleFactor = containerH.toFloat() / 1920f
                    val imgViewWidth = (1080 * scaleFactor).toInt()
                    offsetX = (containerW - imgViewWidth) / 2
                }

                // The cast requires the parent layout to supply margin params; reassigning them
                // below requests a new layout.
                val lp = holder.personImage.layoutParams as ViewGroup.MarginLayoutParams
                lp.width = (personObj.width * scaleFactor).toInt()
                lp.height = (personObj.height * scaleFactor).toInt()
                lp.leftMargin = offsetX + (personObj.x * scaleFactor).toInt()
                lp.topMargin = offsetY + (personObj.y * scaleFactor).toInt()
                holder.personImage.layoutParams = lp

                Glide.with(holder.itemView.context)
                    .load(personObj.url)
                    .into(holder.personImage)

                holder.personImage.visibility = View.VISIBLE
            } else {
                holder.personImage.visibility = View.GONE
            }

            // 3. 选中状态 UI
            holder.highlightView.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.selectedBorder.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.selectedMark.visibility = if (isSelected) View.VISIBLE else View.GONE
            // A tap on the row that was selected at bind time does nothing. The position is read
            // at tap time, because rows can shift after binding.
            holder.itemView.setOnClickListener {
                    if (isSelected) {
                        return@setOnClickListener
                    }
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        setSelectedIndex(adapterPosition)
                    }
                }
        } else if (holder is AddSceneViewHolder) {
            holder.itemView.setOnClickListener {
                // TODO 新建事件
            }
        }
    }


    /**
     * index must be a valid dataList position, because the model is read from it. Both rows are
     * notified before the view model is told.
     */
    fun setSelectedIndex(index: Int) {
        val oldIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
        val model = dataList[index]
        viewModel.selectScene(model)
    }

    /**
     * There is no diffing, so every row is rebound. The first non-empty list selects position 0
     * directly, without going through setSelectedIndex.
     */
    fun submitList(data: List<EditorSceneModel>) {
        dataList = data
        notifyDataSetChanged()
        if (dataList.isNotEmpty() && selectedIndex == -1) {
            selectedIndex = 0
            viewModel.selectScene(dataList[0])
        }
    }

    inner class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById with !! throws at holder creation if the layout lacks the id.
         */
        val coverImage: ImageView = itemView.findViewById(R.id.cover_image)!!
        val personImage: ImageView = itemView.findViewById(R.id.person_image)!!
        val selectedBorder: View = itemView.findViewById(R.id.selected_border)!!
        val highlightView: View = itemView.findViewById(R.id.highlight_view)!!
        val selectedMark: ImageView = itemView.findViewById(R.id.selected_mark)!!
    }

    inner class AddSceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
