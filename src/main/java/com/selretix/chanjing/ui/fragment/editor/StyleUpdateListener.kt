package com.selretix.chanjing.ui.fragment.editor

interface StyleUpdateListener {
    /**
     * Any of the four style fields may be null when the style leaves it unset.
     */
    fun onStyleUpdated(textColor: String?, strokeColor: String?, strokeWidth: Float?, backgroundColor: String?)
}
