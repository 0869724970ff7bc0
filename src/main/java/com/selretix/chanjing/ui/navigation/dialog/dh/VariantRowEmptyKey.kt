package com.selretix.chanjing.ui.navigation.dialog.dh

// Yields no value for any item.
object VariantRowEmptyKey : (Any?) -> Any? {
    /**
     * Every item maps to null, whatever its value.
     */
    override fun invoke(item: Any?): Any? = null
}
