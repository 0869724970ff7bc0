/*
 * Search bar that inflates its layout into itself and reports the edit text's current contents to
 * searchListener when the keyboard action fires. It also lets callers read and replace the text
 * and set a cancel-button callback.
 */
package com.selretix.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.selretix.widget.databinding.WidgetViewSearchBinding

open class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Declared before init, so the binding is ready when init wires up the edit text.
     */
    val binding: WidgetViewSearchBinding = WidgetViewSearchBinding.inflate(LayoutInflater.from(context), this)
    open var searchListener: ((text: String) -> Unit)? = null

    init {
        with(binding.clearEditText) {
            imeOptions = DEFAULT_FLAGS or EditorInfo.IME_ACTION_SEARCH
            // Every editor action triggers a search, whatever its action id, and returning true
            // consumes it; searchListener is read at event time, so it can be set later.
            setOnEditorActionListener { _, _, _ ->
                searchListener?.invoke(this@SearchView.getText())
                true
            }
        }
    }

    fun getText(): String {
        // A null Editable yields an empty string.
        return binding.clearEditText.text?.toString() ?: ""
    }

    fun setText(str: String) {
        binding.clearEditText.setText(str)
    }

    fun setCancelListener(onCancel: () -> Unit) {
        // Each call replaces the button's previous click listener.
        binding.btnCancel.setOnClickListener { onCancel.invoke() }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
