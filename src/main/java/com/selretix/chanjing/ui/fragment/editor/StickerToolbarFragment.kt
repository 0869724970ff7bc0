/*
 * Shows the sticker toolbar and forwards taps on its back, layer-order, mirror and delete buttons
 * to optional callbacks that the host assigns. A callback left null makes its button do nothing.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selretix.chanjing.databinding.LayoutStickerToolbarBinding
import com.selretix.chanjing.ui.widget.editor.CanvasManager

class StickerToolbarFragment : Fragment() {

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view hierarchy
     * alive.
     */
    private var binding: LayoutStickerToolbarBinding? = null
    private val canvasManager = CanvasManager.instance

    /**
     * Each click listener reads these properties when the tap happens, so the host may assign them
     * before or after the view is created.
     */
    var onBackClick: (() -> Unit)? = null
    var onLayerOrderClick: (() -> Unit)? = null
    var onMirrorClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutStickerToolbarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null here because onCreateView always assigns it before onViewCreated
        // runs.
        binding!!.apply {
            btnBack.setOnClickListener { onBackClick?.invoke() }
            btnLayer.setOnClickListener { onLayerOrderClick?.invoke() }
            btnMirror.setOnClickListener { onMirrorClick?.invoke() }
            btnDelete.setOnClickListener { onDeleteClick?.invoke() }
        }
    }

    companion object {
    }
}
