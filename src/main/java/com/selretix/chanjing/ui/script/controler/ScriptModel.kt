/*
 * An Epoxy model for one finished script card, rewritten completely from its attributes on each
 * bind. Edit mode is controlled from outside: the edit button only notifies the listener, and edit
 * controls appear when the controller sets editing to true. Save and cancel report through
 * onTextUpdated. The save-to-db button calls onSaveScript or onCancelSave depending on saved.
 * Nothing is bound while script is null.
 */
package com.selretix.chanjing.ui.script.controler

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemLayoutScriptResultBinding
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter

@SuppressLint("SetTextI18n")
@EpoxyModelClass
abstract class ScriptModel: ViewBindingEpoxyModelWithHolder<ItemLayoutScriptResultBinding>(){
    @EpoxyAttribute
    var script: ScriptTask? = null

    /**
     * When true, the bind unlocks and focuses the field, moves the cursor to the end, shows the
     * edit actions and requests the keyboard.
     */
    @EpoxyAttribute
    var editing: Boolean = false

    @EpoxyAttribute
    var fromEditor: Boolean = false

    @EpoxyAttribute
    var listener: ScriptResultAdapter.OnItemActionListener? = null

    /**
     * The 1-based number shown in the tag; the controller passes index+1.
     */
    @EpoxyAttribute
    var indexNumber = 1

    @EpoxyAttribute
    var saved = false

    override fun bindViewBinding(binding: ItemLayoutScriptResultBinding) {
        with(binding){
            script?.let {script->
                tvScriptTag.text = "创作${indexNumber}"
                tvTitle.text = script.title
                // Each bind resets the field to script.text, so any typing not yet reported
                // through the listener is replaced on rebind.
                tvContent.setText(script.text)

                btnSaveTodb.text = if(saved)"已保存"else"保存"


                tvContent.isEnabled = editing
                tvContent.isCursorVisible = editing
                if (editing) {
                    llNormalActions.visibility = View.GONE
                    llEditActions.visibility = View.VISIBLE
                } else {
                    llNormalActions.visibility = View.VISIBLE
                    llEditActions.visibility = View.GONE
                }

                if(editing){
                    with(tvContent){
                        requestFocus()
                        isCursorVisible = true
                        setSelection(text.length)
                    }
                    with(binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager){
                        showSoftInput(tvContent, InputMethodManager.SHOW_IMPLICIT)
                    }
                    // Scrolls the content container to the bottom 200 ms after the keyboard
                    // request.
                    tvContent.postDelayed( {
                        scrollView6.fullScroll(View.FOCUS_DOWN )
                    }, 200)
                }

                llStructure.removeAllViews()
                // The chips are rebuilt from scratch each bind. For example, "A + B" gives chips A
                // and B with one "+" between them, while an empty structure gives a single empty
                // chip.
                script.structure.split("+")
                    .forEachIndexed { index, part ->
                        val tv = LayoutInflater.from(binding.root.context)
                            .inflate(R.layout.item_worddetail_structure, llStructure, false) as TextView
                        tv.text = part.trim()
                        llStructure.addView(tv)
                        if (index < script.structure.split("+").size - 1) {
                            val plus = TextView(binding.root.context)
                            val lp = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            lp.marginStart = 4.dp.toInt()
                            lp.marginEnd = 4.dp.toInt()
                            plus.layoutParams = lp
                            plus.text = "+"
                            plus.setTextColor(
                                binding.root.context.getColor(
                                    R.color.text_999999
                                )
                            )
                            plus.textSize = 12f
                            llStructure.addView(plus)
                        }
                    }
                btnCreateVideo.text = if(fromEditor)"使用"else"创作视频"


                // Uses the saved value from this bind: a saved card calls onCancelSave, and an
                // unsaved card calls onSaveScript.
                btnSaveTodb.setOnClickListener {
                    if (saved) listener?.onCancelSave(script) else listener?.onSaveScript(script)
                }
                btnCopy.setOnClickListener {
                    listener?.onCopyScript(script)
                }
                btnEdit.setOnClickListener {
                    listener?.onEditScript(script)
                }
                btnCreateVideo.setOnClickListener {
                    listener?.onCreateVideoClick(script)
                }
                // Restores the stored text and reports it with confirm false. Leaving edit mode
                // needs the controller to rebuild with editing false.
                btnCancelEdit.setOnClickListener{
                    tvContent.setText(script.text)
                    listener?.onTextUpdated(script.text, false)
                }

                // Reports the field's current text with confirm true.
                btnSave.setOnClickListener {
                    listener?.onTextUpdated(tvContent.text.toString(), true)
                }
            }
        }
    }

    override fun getDefaultLayout() = R.layout.item_layout_script_result
}
