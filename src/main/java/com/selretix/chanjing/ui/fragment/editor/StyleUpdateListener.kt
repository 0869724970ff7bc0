package com.selretix.chanjing.ui.fragment.editor

interface StyleUpdateListener {
    /**
     * amount is nullable, so a style change may carry no number; unit is passed regardless.
     */
    fun onStyleUpdated(styleKey: String, styleValue: String, amount: Float?, unit: String)
}
