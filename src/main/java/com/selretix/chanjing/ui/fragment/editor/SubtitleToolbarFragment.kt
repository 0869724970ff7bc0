/*
 * Shows the subtitle toolbar and reports taps on its back, style and font buttons to a single
 * Callback. The host sets it through setCallback or the public field. With no callback set, the
 * taps are ignored.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selretix.chanjing.databinding.LayoutSubtitleToolbarBinding
import com.selretix.chanjing.ui.widget.editor.SubtitleElement

class SubtitleToolbarFragment : Fragment() {

    /**
     * Nulled in onDestroyView so the destroyed view is not retained between view lifetimes.
     */
    private var binding: LayoutSubtitleToolbarBinding? = null
    @JvmField var callback: Callback? = null

    interface Callback {
        fun onBackClick()
        fun onStyleClick()
        fun onFontClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutSubtitleToolbarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The listeners read callback at tap time, so setting it after the view is created still
        // takes effect.
        binding!!.apply {
            btnBack.setOnClickListener { callback?.onBackClick() }
            btnStyle.setOnClickListener { callback?.onStyleClick() }
            btnFont.setOnClickListener { callback?.onFontClick() }
        }

    }

    /**
     * Replaces any previously set callback. Only one receiver gets the toolbar's taps.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setSubtitleElement(subtitleElement: SubtitleElement) {

    }

    companion object {
    }
}
