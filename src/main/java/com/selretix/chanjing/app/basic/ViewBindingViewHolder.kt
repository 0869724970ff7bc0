/*
 * Row holder that keeps a binding and uses its root as the item view.
 */
package com.selretix.chanjing.app.basic

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingViewHolder<V : ViewBinding>(val viewBinding: V) :
    RecyclerView.ViewHolder(viewBinding.root)
