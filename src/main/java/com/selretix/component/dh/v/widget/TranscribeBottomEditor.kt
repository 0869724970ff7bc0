package com.selretix.component.dh.v.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selretix.component.dh.databinding.DhViewTranscribeBottomEditorBinding

/**
 * The tool row under the shooting button: opens the beauty panel and shows or hides the script
 * (teleprompter). The screen sets onOpenBeauty / onToggleScript.
 */
class TranscribeBottomEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: DhViewTranscribeBottomEditorBinding =
        DhViewTranscribeBottomEditorBinding.inflate(LayoutInflater.from(context), this)

    var onOpenBeauty: ((View) -> Unit)? = null
    var onToggleScript: ((View) -> Unit)? = null

    init {
        binding.flOpenBeauty.setOnClickListener { onBeautyClick(this, it) }
        binding.llOpenScript.setOnClickListener { onScriptClick(this, it) }
    }

    /** Shows or hides the beauty entry (hidden while beauty is switched off). */
    fun isVisibleBeauty(visible: Boolean) {
        binding.flOpenBeauty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /** Click on the beauty entry. */
        @JvmStatic
        fun onBeautyClick(editor: TranscribeBottomEditor, view: View) {
            editor.onOpenBeauty?.invoke(view)
        }

        /** Click on the script entry. */
        @JvmStatic
        fun onScriptClick(editor: TranscribeBottomEditor, view: View) {
            editor.onToggleScript?.invoke(view)
        }
    }
}
