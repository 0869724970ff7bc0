/*
 * Shows a list of ScriptTask items in a RecyclerView, with two layouts from the same binding
 * chosen by step. A step below 1 gets a finished script card with copy, edit, save and
 * create-video actions, and step 1 or more gets generation-progress panels. Click handlers are
 * attached once per holder in onCreateViewHolder and read the task from holder.currentScript,
 * which onBindViewHolder sets on every bind. The adapter-wide editingIndex holds the edit state:
 * the edit button sets it, ViewHolder.exitEditing clears it, and binding checks each position
 * against it to restore edit or normal controls.
 */
package com.selretix.chanjing.ui.script.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemScriptResultBinding
import com.selretix.chanjing.repo.script.ScriptTask
import unnamed.MiscUtils

/**
 * isGenerating defaults to a new MutableLiveData(false) and is passed to every binding. fromEditor
 * only changes the create-video button label.
 */
class ScriptResultAdapter(val context: Context,val fromEditor: Boolean,val isGenerating: LiveData<Boolean> = MutableLiveData(false),val listener: OnItemActionListener) : RecyclerView.Adapter<ScriptResultAdapter.ViewHolder>() {

    val TAG = "ScriptResultAdapter"

    internal var scriptTasks: List<ScriptTask> = emptyList()
    /**
     * Position of the item in edit mode, or -1 when none. Because a single field is shared by all
     * holders, at most one row counts as editing.
     */
    internal var editingIndex = -1

    inner class ViewHolder(val binding: ItemScriptResultBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on each bind so that handlers created once in onCreateViewHolder act on the task the
         * holder shows now. It is null before the first bind, and every handler skips in that
         * case.
         */
        var currentScript:ScriptTask? = null
        /**
         * Copy of the content taken when editing starts. Cancel writes it back.
         */
        var tempText = ""

        /**
         * Clears editingIndex for the whole adapter, locks the field, swaps back to the normal
         * actions and hides the keyboard using the field's window token. It then reports the field
         * text with confirm false. Cancel restores tempText first, so that report carries the text
         * from before the edit.
         */
        fun exitEditing() {
            editingIndex = -1
            binding.tvContent.isEnabled = false
            binding.tvContent.isCursorVisible = false
            binding.llNormalActions.visibility = View.VISIBLE
            binding.llEditActions.visibility = View.GONE

            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.tvContent.windowToken, 0)
            listener.onTextUpdated(binding.tvContent.text.toString(), false)
        }
    }

    override fun getItemCount(): Int = scriptTasks.size

    /**
     * Type 0 covers step 0 or below, and type 1 covers step 1 and up. For example, step 0 gives
     * the script card and step 2 gives the progress layout. onCreateViewHolder sets up visibility
     * and handlers per type, so the two layouts are not mixed.
     */
    override fun getItemViewType(position: Int): Int {
        return if(scriptTasks[position].step < 1){
            0
        }else{
            1
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemScriptResultBinding.inflate(inflater, parent, false)
        val holder = ViewHolder(binding)
        // A lifecycle owner is needed for the binding to observe isGenerating. It comes from the
        // parent's view tree and can be null if none is attached there.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        binding.isGenerating = isGenerating

        if (viewType == 0) {
            binding.script.isVisible = true
            binding.frame19120.isVisible = false
            binding.btnSaveTodb.setOnClickListener { }

            binding.btnCopy.setOnClickListener {
                val script = holder.currentScript
                if (script != null) {
                    listener.onCopyScript(script)
                }
            }
            binding.btnEdit.setOnClickListener {
                val script = holder.currentScript
                if (script != null) {
                    listener.onEditScript(script)
                    // The position is read at click time, so it matches the row's current place in
                    // the list rather than its place at creation.
                    editingIndex = holder.bindingAdapterPosition
                    // The text is captured before the field is unlocked, so cancel can return to
                    // it.
                    holder.tempText = holder.binding.tvContent.text.toString()
                    holder.binding.tvContent.isEnabled = true
                    holder.binding.tvContent.requestFocus()
                    holder.binding.tvContent.isCursorVisible = true
                    // Puts the cursor after the last character.
                    holder.binding.tvContent.setSelection(holder.binding.tvContent.text.length)
                    holder.binding.llNormalActions.visibility = View.GONE
                    holder.binding.llEditActions.visibility = View.VISIBLE
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(holder.binding.tvContent, InputMethodManager.SHOW_IMPLICIT)
                    // Scrolls the content container to the bottom 200 ms after the keyboard
                    // request.
                    holder.binding.tvContent.postDelayed({
                        holder.binding.scrollView6.fullScroll(View.FOCUS_DOWN)
                    }, 200)
                }
            }
            binding.btnCancelEdit.setOnClickListener { 
                holder.apply {
                    binding.tvContent.setText(tempText)
                    exitEditing()
                }
            }

            // Reports the edited text with confirm true. It does not call exitEditing, so
            // editingIndex stays set until something else clears it or rebinds.
            binding.btnSave.setOnClickListener {
                val script = holder.currentScript
                if (script != null) {
                    listener.onTextUpdated(holder.binding.tvContent.text.toString(), true)
                }
            }

            binding.btnCreateVideo.setOnClickListener {
                val script = holder.currentScript
                if (script != null) {
                    listener.onCreateVideoClick(script)
                }
            }
        } else {
            binding.script.isVisible = false
            binding.frame19120.isVisible = true
            // Progress holders get their own step and txt LiveData. step starts at 0, and
            // onBindViewHolder compares it against the task's step.
            binding.step = MutableLiveData(0)
            binding.txt = MutableLiveData("")
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val script = scriptTasks[position]
        // Marks this holder as not recyclable, so RecyclerView keeps it out of the shared recycled
        // pool.
        holder.setIsRecyclable(false)
        val isEditing = position == editingIndex
        val binding = holder.binding
        holder.currentScript = script

        Log.d(TAG,"script:${script}")
        if (script.step < 1) {
            // The number is indexOf(script)+1, the first index with an equal task. The third
            // distinct task gets 3, but two equal tasks would both get the lower number.
            val tag = MiscUtils.concatIntString(scriptTasks.indexOf(script)+1, "创作")
            if (binding.tvScriptTag.text != tag) {
                binding.tvScriptTag.text = tag
            }
            if (binding.tvTitle.text != script.title) {
                binding.tvTitle.text = script.title
            }
            // Comparing first avoids setText, which would reset the EditText cursor and selection
            // during every rebind.
            if (binding.tvContent.text.toString() != script.text) {
                binding.tvContent.setText(script.text)
            }
            // Every bind resets the save button to enabled, clickable and fully opaque.
            binding.btnSaveTodb.apply {
                text = "保存"
                isEnabled = true
                isClickable = true
                alpha = 1f
            }


            binding.tvContent.isEnabled = isEditing
            binding.tvContent.isCursorVisible = isEditing
            if (isEditing) {
                binding.llNormalActions.visibility = View.GONE
                binding.llEditActions.visibility = View.VISIBLE
            } else {
                binding.llNormalActions.visibility = View.VISIBLE
                binding.llEditActions.visibility = View.GONE
            }
            // The structure chips are rebuilt on every bind, and clearing first prevents
            // duplicates. For example, "A + B + C" gives chips A, B and C with two "+" views
            // between them, while an empty structure gives one empty chip and no "+".
            binding.llStructure.removeAllViews()
            script.structure.split("+").forEachIndexed { index, part ->
                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.item_worddetail_structure, binding.llStructure, false) as TextView

                tv.text = part.trim()
                binding.llStructure.addView(tv)

                if (index < script.structure.split("+").size - 1) {
                    val plus = TextView(context)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Converts 4dp to pixels with rounding. At density 2.75 that is 4*2.75+0.5 =
                    // 11.5, truncated to 11 px.
                    lp.marginStart =
                        (4 * context.resources.displayMetrics.density + 0.5f).toInt()
                    lp.marginEnd =
                        (4 * context.resources.displayMetrics.density + 0.5f).toInt()
                    plus.layoutParams = lp
                    plus.text = "+"
                    plus.setTextColor(0xFF999999.toInt())
                    plus.textSize = 12f
                    binding.llStructure.addView(plus)
                }
            }
            binding.btnCreateVideo.text = if(fromEditor)"使用"else"创作视频"
        } else {

            // The panels change only when binding.step holds a value that differs from the task's
            // step. Since it starts at 0, the first bind with step 1 or more applies. Panels are
            // only ever shown, never hidden, so they accumulate: step 3 shows the frame, topic,
            // hotspot, structure and thinking views together.
            if (binding.step != null && binding.step?.value != null && binding.step?.value != script.step) {
                binding.step?.value = script.step
                if (script.step > 0) {
                    //第一步主题分析阶段
                    if (binding.frame19120.isVisible.not()) {
                        binding.frame19120.isVisible = true
                    }
                }

                if (script.step > 1) {
                    //第二步爆点分析阶段
                    if (binding.llTopicAnalysisText.isVisible.not()) {//第二步才会有的
                        binding.llTopicAnalysisText.isVisible = true
                    }
                    if (binding.llHotspotAnalysisText.isVisible.not()) {//第二步才会有的
                        binding.llHotspotAnalysisText.isVisible = true
                    }
                }

                if (script.step > 2) {
                    //第三步框架生成阶段
                    if (binding.llContentStructureText.isVisible.not()) {//第三步才会有的
                        binding.llContentStructureText.isVisible = true
                    }
                    if (binding.thinkingText.isVisible.not()) {//第三步才会有的
                        binding.thinkingText.isVisible = true
                    }
                    if (binding.tvThink.isVisible.not()) {//第三步才会有的
                        binding.tvThink.isVisible = true
                    }
                }

                if (script.step > 3) {
                    //第四步文案生成阶段
                    if (binding.llScriptOutputText.isVisible.not()) {
                        binding.llScriptOutputText.isVisible = true
                    }
                }
            }
            // The thinking text is refreshed on every bind, even when the step has not changed.
            if (binding.tvThink.text != script.txtThink) {
                binding.tvThink.text = script.txtThink
            }
        }

    }

    /**
     * Replaces the list and refreshes every row. editingIndex is kept, so it now points at the
     * same position in the new list.
     */
    fun setData(data: List<ScriptTask>) {
        scriptTasks = data
        notifyDataSetChanged()
    }

    /**
     * Of these callbacks, this adapter only calls onCreateVideoClick, onCopyScript, onEditScript
     * and onTextUpdated.
     */
    interface OnItemActionListener {
        fun onCreateVideoClick(scriptTask: ScriptTask)
        fun onCopyScript(scriptTask: ScriptTask)
        fun onEditScript(scriptTask: ScriptTask)
        fun onTextUpdated(newText: String, confirm: Boolean)
        fun onSaveScript(scriptTask: ScriptTask)
        fun onCancelSave(scriptTask: ScriptTask)
        fun onDislike(scriptTask: ScriptTask)
        fun onVerifyRealName(scriptTask: ScriptTask)
    }

}
