/*
 * Provides a base RecyclerView list adapter that inflates one data-binding layout for every item
 * and gives each view holder its own lifecycle. Subclasses name the binding class as the second
 * type argument and implement onBind. The adapter's callbacks drive each holder's
 * LifecycleRegistry: creation moves it to CREATED, binding to STARTED, window attach to RESUMED,
 * detach back to STARTED, and recycling to CREATED. Each created holder stays in a set until the
 * adapter leaves its RecyclerView.
 */
package com.selretix.chanjing.ext.lib

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.ext.dataBindRes
import java.lang.reflect.ParameterizedType

/**
 * The default key is the item itself, so without an argument the item check and the content check
 * both compare items with equals.
 */
abstract class LiteAdapter<T, B : ViewDataBinding>(
    private val primary: (T) -> Any? = { it }
) :
    ListAdapter<T, LiteAdapter.LiteViewHolder<B>>(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return primary(oldItem) == primary(newItem)
            }

            override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    // Reads the binding class from the direct supertype's second argument, so a subclass must
    // extend LiteAdapter directly with a concrete binding type, or this cast fails at
    // construction.
    private val resId = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<out ViewDataBinding>).dataBindRes(
        App.instance.applicationContext
    )

    // Holds strong references to every holder ever created, so onDetachedFromRecyclerView can
    // destroy them all.
    private val holders = mutableSetOf<LiteViewHolder<B>>()

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiteViewHolder<B> {
        val binding: B =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), resId, parent, false)
        return LiteViewHolder(binding).apply {
            // With the holder as lifecycle owner, LiveData bound in the layout is observed only
            // while the holder is started or resumed.
            binding.lifecycleOwner = this
            holders.add(this)
            create()
            onCreate(binding, viewType)
        }
    }

    final override fun onBindViewHolder(
        holder: LiteViewHolder<B>,
        position: Int
    ) {
        // A recycled holder sits at CREATED, so this moves it back to STARTED before the new data
        // is bound.
        holder.start()
        onBind(holder.binding, position)
        // Applies the bindings now, so the view is measured with the new item's values rather than
        // on the next frame.
        holder.binding.executePendingBindings()
    }

    final override fun onBindViewHolder(
        holder: LiteViewHolder<B>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Super calls the two-argument version, so payloads are ignored and every change rebinds
        // fully.
        super.onBindViewHolder(holder, position, payloads)
    }

    open fun onCreate(binding: B, type: Int) {
    }

    abstract fun onBind(binding: B, position: Int)

    final override fun onViewRecycled(holder: LiteViewHolder<B>) {
        holder.stop()
        super.onViewRecycled(holder)
    }

    final override fun onFailedToRecycleView(holder: LiteViewHolder<B>): Boolean {
        holder.stop()
        return super.onFailedToRecycleView(holder)
    }

    final override fun onViewDetachedFromWindow(holder: LiteViewHolder<B>) {
        holder.pause()
        super.onViewDetachedFromWindow(holder)
    }

    final override fun onViewAttachedToWindow(holder: LiteViewHolder<B>) {
        super.onViewAttachedToWindow(holder)
        holder.resume()
    }

    // Detaching the adapter from its RecyclerView moves every created holder to DESTROYED.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        holders.forEach { it.destroy() }
        holders.clear()
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gives 0 and position 3 gives 1. The value reaches onCreate as type, but both
        // types inflate the same layout.
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    class LiteViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root),
        LifecycleOwner {
        private val lifecycleRegistry = LifecycleRegistry(this)
        fun create() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }

        fun start() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        fun resume() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

        fun pause() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }

        fun stop() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        fun destroy() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry
    }
}
