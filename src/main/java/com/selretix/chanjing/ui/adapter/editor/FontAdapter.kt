/*
 * Shows the editor's font list, drawing each font's name in its own typeface when its file can be
 * loaded from storage, with a download hint when it cannot and a highlight on the selected row.
 * The host passes in the set of downloaded file names, and any change to it rebinds every row.
 * Selection can come from setSelectedFont or from tapping a row. Either way selectedFontId is
 * updated, only the old and new rows are rebound, and a tap then reports the font through
 * onFontSelected.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemTextFontBinding
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.utils.FontPathUtils
import java.io.File

class FontAdapter(
    private val onFontSelected: (EditorFontModel) -> Unit
) : ListAdapter<EditorFontModel, FontAdapter.ViewHolder>(FontDiffCallback()) {
    
    companion object {
        private const val TAG = "FontAdapter"
    }
    
    /**
     * Id of the highlighted font, compared with EditorFontModel.id in each bind; null highlights
     * nothing.
     */
    private var selectedFontId: String? = null
    /**
     * File names the host reports as downloaded; when the font resolves to no name here, the row
     * counts as not downloaded and shows the download icon.
     */
    private var downloadedFontFileNames: Set<String> = emptySet()
    
    fun setDownloadedFontFileNames(fileNames: Set<String>) {
        // Set equality compares contents, so passing a new set with the same names skips the full
        // rebind.
        if (downloadedFontFileNames != fileNames) {
            downloadedFontFileNames = fileNames
            notifyDataSetChanged()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTextFontBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val font = getItem(position)
        holder.binding.tvFontName.text = font.name
        
        // Load font face for preview
        val fontFileName = FontPathUtils.resolveFontFileName(font, downloadedFontFileNames)
        val typeface = if (fontFileName != null) {
            val context = holder.itemView.context
            if (font.fileName.isNotEmpty()) {
                // The name is resolved a second time against the real listing of
                // filesDir/editor_fonts. A name reported as downloaded but absent on disk then
                // yields no path and no typeface. list() returns null for a missing directory,
                // which is treated as an empty set.
                try {
                    // Use validated filename to get font path
                    val validFileName = FontPathUtils.resolveFontFileName(
                        font,
                        File(context.filesDir, "editor_fonts").list()?.toSet() ?: emptySet()
                    )
                    val fontPath = validFileName?.let { FontPathUtils.getFontPath(context, it) }
                    if (fontPath != null) {
                        Typeface.createFromFile(File(fontPath))
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error loading font ${font.name}: ${e.message}", e)
                    null
                }
            } else if (font.id == "system") {
                // System font, use default typeface
                Log.d(TAG, "Using system font for ${font.name}")
                Typeface.DEFAULT
            } else {
                // No font file specified and not the system font
                Log.d(TAG, "No font file specified for ${font.name}")
                null
            }
        } else {
            null
        }
        
        if (typeface != null) {
            holder.binding.tvFontName.typeface = typeface
            holder.binding.icTipDownload.visibility = View.GONE
        } else {
            // Font not loaded, use default typeface and show download icon if not downloaded
            Log.w(TAG, "No typeface available for ${font.name}, using default")
            holder.binding.tvFontName.typeface = Typeface.DEFAULT
            // The icon appears only when the font is not downloaded, so a downloaded font that
            // failed to load shows the default face without the icon.
            holder.binding.icTipDownload.visibility = if (fontFileName == null) View.VISIBLE else View.GONE
        }
        
        // Update selection state using cardView foreground
        holder.binding.cardView.foreground = if (font.id == selectedFontId) {
            // selected state
            holder.itemView.context.getDrawable(R.drawable.bg_font_selected)
        } else {
            // unselected state
            null
        }
    }
    
    fun setSelectedFont(fontId: String?) {
        val oldFontId = selectedFontId
        // Passing the current id again triggers no rebind.
        if (oldFontId != fontId) {
            selectedFontId = fontId
            // Only update changed items
            oldFontId?.let { oldId ->
                val oldPosition = currentList.indexOfFirst { it.id == oldId }
                if (oldPosition != -1) {
                    notifyItemChanged(oldPosition)
                }
            }
            fontId?.let { newId ->
                val newPosition = currentList.indexOfFirst { it.id == newId }
                if (newPosition != -1) {
                    notifyItemChanged(newPosition)
                }
            }
        }
    }
    
    inner class ViewHolder(
        val binding: ItemTextFontBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // NO_POSITION occurs while the item is being removed or the adapter has pending
                // updates, so such taps are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val font = getItem(position)
                    // The highlight is applied before the callback runs.
                    setSelectedFont(font.id)
                    onFontSelected(font)
                }
            }
        }
    }
}
