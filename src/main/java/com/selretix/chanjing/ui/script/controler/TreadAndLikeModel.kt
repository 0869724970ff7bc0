/*
 * Epoxy model that binds one row with a tread button and a like button. When a script is set, each
 * button gets a ScriptTaskClickListener built from this model, that task and a code (0 for tread,
 * 1 for like). The pair of icons is chosen from likeState. Set script and likeState before
 * binding, because bindViewBinding reads both of them.
 */
package com.selretix.chanjing.ui.script.controler

import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemTreadAndLikeBinding
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter
import unnamed.ScriptTaskClickListener

abstract class TreadAndLikeModel : ViewBindingEpoxyModelWithHolder<ItemTreadAndLikeBinding>() {
    var script: ScriptTask? = null
    var listener: ScriptResultAdapter.OnItemActionListener? = null
    /**
     * -1 matches neither selected branch below, so both icons show unselected until a 0 or 1 arrives.
     */
    var likeState: Int = -1

    /**
     * Layout that provides the btnLike and btnTread views this model binds.
     */
    public override fun getDefaultLayout(): Int = R.layout.item_tread_and_like

    override fun bindViewBinding(binding: ItemTreadAndLikeBinding) {
        binding.apply {
            // Listeners are attached only when script is non-null, because each listener is built
            // around the task itself.
            script?.let {
                // 0 = tread button, 1 = like button
                btnTread.setOnClickListener(ScriptTaskClickListener(this@TreadAndLikeModel, it, 0))
                btnLike.setOnClickListener(ScriptTaskClickListener(this@TreadAndLikeModel, it, 1))
            }
            // 0 shows tread as selected and 1 shows like as selected; any other value shows both
            // icons unselected.
            when (likeState) {
                0 -> {
                    btnLike.setImageResource(R.drawable.ic_svg_like)
                    btnTread.setImageResource(R.drawable.ic_svg_tread_selected)
                }

                1 -> {
                    btnLike.setImageResource(R.drawable.ic_svg_like_selected)
                    btnTread.setImageResource(R.drawable.ic_svg_tread_normal)
                }

                else -> {
                    btnLike.setImageResource(R.drawable.ic_svg_like)
                    btnTread.setImageResource(R.drawable.ic_svg_tread_normal)
                }
            }
        }


    }

}
