/*
 * Epoxy holder that creates the model's ViewBinding in bindView through the cached reflective bind
 * method. viewBinding is set only once bindView runs.
 */
package com.selretix.chanjing.base.ui.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

/**
 * 不同的Model的Holder的Binding
 **/
class ViewBindingHolder(
    val epoxyModelClass: Class<*>
) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding

    private val bindMethod = lazy { epoxyModelClass.getBindMethod() }

    override fun bindView(view: View) {
        viewBinding = bindMethod.value(null, view) as ViewBinding
    }
}
