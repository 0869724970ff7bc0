/*
 * An Epoxy model for the generation-progress row. On each bind, step selects which single panel is
 * visible: 1 topic, 2 hotspot, 3 structure, 4 thinking label, 5 thinking text, 6 script output.
 * Any other step hides them all. tvThink's speed, size and colour are set on every bind before
 * content is appended to it.
 */
package com.selretix.chanjing.ui.script.controler

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemLayoutScriptGeneratingBinding
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.repo.script.ScriptTask

@EpoxyModelClass
abstract class ScriptGeneratingModel: ViewBindingEpoxyModelWithHolder<ItemLayoutScriptGeneratingBinding>(){
    @EpoxyAttribute
    var script: ScriptTask? = null

    @EpoxyAttribute
    var step =1

    @EpoxyAttribute
    var content: String = ""

    override fun bindViewBinding(binding: ItemLayoutScriptGeneratingBinding) {
        with(binding) {
            // Unlike the adapter's cumulative panels, only one panel shows here. For example, step
            // 3 shows llContentStructureText alone.
            llTopicAnalysisText.isVisible = step == 1
            llHotspotAnalysisText.isVisible = step==2
            llContentStructureText.isVisible = step==3
            thinkingText.isVisible = step==4
            tvThink.isVisible = step==5
            with(tvThink){
                setSpeed(1.25f)
                setTextSize(14.dp)
                setTextColor(Color.parseColor("#4DFFFFFF"))
            }
            tvThink.appendText(content)
            llScriptOutputText.isVisible = step==6
        }

    }

    override fun getDefaultLayout() = R.layout.item_layout_script_generating
}
