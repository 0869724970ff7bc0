/*
 * Renders one saved script as a card that switches between a read view and an inline editor. The
 * controller supplies the script, its position, the editing flag and a listener. Binding fills the
 * texts, builds chips from the structure string, and routes every button to the listener. Edit
 * mode enables the field, swaps the action bars and asks for the soft keyboard.
 */
package com.selretix.chanjing.ui.mine.script

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemMyScriptBinding
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.db.entity.MyScriptEntity

@EpoxyModelClass
abstract class MyScriptModel :
    ViewBindingEpoxyModelWithHolder<ItemMyScriptBinding>() {

    private companion object {
        private const val MARGIN = 4
    }

    /**
     * The card only reports actions; saving, deleting and switching edit mode are left to the
     * implementer.
     */
    interface OnItemActionListener {

        fun onCopy(data: MyScriptEntity)

        fun onEdit(data: MyScriptEntity)

        fun onCreateVideo(data: MyScriptEntity)

        fun onAddNew()

        fun onDelete(data: MyScriptEntity)

        fun onSave(isTemple: Boolean, content: String, data: MyScriptEntity)

        fun onAiEdit(data: MyScriptEntity)
    }

    override fun getDefaultLayout(): Int = R.layout.item_my_script

    @EpoxyAttribute
    var script: MyScriptEntity? = null

    @EpoxyAttribute
    var editing: Boolean = false

    @EpoxyAttribute
    var listener: OnItemActionListener? = null

    @EpoxyAttribute
    var indexNumber: Int = 1

    override fun bindViewBinding(viewBinding: ItemMyScriptBinding) {
        with(viewBinding) {
            // A null script leaves every view and click handler as it was.
            script?.let { script ->
                tvTitle.text = script.title
                // This runs on every bind, so a rebind replaces any unsaved text in the field with
                // the stored text.
                etContent.setText(script.text)
                etContent.isEnabled = editing
                etContent.isCursorVisible = editing
                llNormalActions.isVisible = !editing
                llEditActions.isVisible = editing
                if (editing) {
                    etContent.requestFocus()
                    etContent.isCursorVisible = true
                    // Puts the cursor at the end; a 120-character text gets selection 120.
                    etContent.setSelection(etContent.text.length)
                    (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        etContent, InputMethodManager.SHOW_IMPLICIT
                    )
                    // After 200 ms, if any line holds non-blank text, the field scrolls back to
                    // the top. A long text therefore opens at its start while the cursor stays at
                    // its end.
                    etContent.postDelayed({
                        val paragraphs = etContent.text.split("\n")
                        if (paragraphs.indexOfFirst { it.isNotBlank() } != -1) {
                            etContent.scrollTo(0, 0)
                            return@postDelayed
                        }
                    }, 200)
                }
                tvTime.text = script.updateTimeUs
                tvSource.text =
                    "来源：${if (script.source == "ai_create") "文案生成" else "历史作品"}"


                val collectionClus = script.structure.split("+")
                // split always returns at least one element, so in practice the structure check
                // decides. An empty structure hides the label row, and "A+B" yields two parts.
                if (script.structure.isEmpty() || collectionClus.isEmpty()) {
                    hsvLabel.isVisible = false
                } else {
                    hsvLabel.isVisible = true
                    // Clearing first keeps chips from a recycled view from piling up alongside the
                    // new ones.
                    llStructure.removeAllViews()
                    collectionClus.forEachIndexed { index, cluster ->
                        val chip = LayoutInflater.from(root.context)
                            .inflate(R.layout.item_topic_chip, llStructure, false) as TextView

                        chip.setTextColor(root.context.getColor(R.color.color_3F5AFF))
                        chip.setBackgroundResource(R.drawable.bg_creat_topic_label)
                        // trim turns "Hook + Body" into "Hook" and "Body"; an empty part, as in
                        // "A++B", gives an empty chip.
                        chip.text = cluster.trim()
                        llStructure.addView(chip)
                        // Plus signs go only between chips, so three parts give three chips and
                        // two signs.
                        if (index < collectionClus.size - 1) {
                            val plusSign = TextView(root.context).apply {
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                params.marginStart = MARGIN.dp.toInt()
                                params.marginEnd = MARGIN.dp.toInt()
                                layoutParams = params
                                text = "+"
                                setTextColor(root.context.getColor(R.color.color_666666))
                                textSize = 12F
                            }
                            llStructure.addView(plusSign)
                        }
                    }
                }

                btnCopy.setOnClickListener {
                    listener?.onCopy(script)
                }
                btnEdit.setOnClickListener {
                    listener?.onEdit(script)
                }
                btnCreateVideo.setOnClickListener {
                    listener?.onCreateVideo(script)
                }
                // Cancel restores the stored text and reports onEdit, the same callback as the
                // edit button, so leaving edit mode depends on the listener.
                btnCancelEdit.setOnClickListener {
                    etContent.setText(script.text)
                    listener?.onEdit(script)
                }
                btnSave.setOnClickListener {
                    // Save sends the field's current text rather than script.text, with isTemple
                    // false.
                    listener?.onSave(false, etContent.text.toString(), script)
                    etContent.clearFocus() // 移除焦点
                }
                ivDelete.setOnClickListener {
                    listener?.onDelete(script)
                }
                btnAIEdit.setOnClickListener {
                    listener?.onAiEdit(script)
                }
            }
        }
    }

}
