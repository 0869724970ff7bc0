/*
 * Builds a dialog entirely in code when onCreateDialog runs: a title, an optional radio list made
 * from the item strings, and a row of two text buttons. The Builder creates one KFCommonDialog up
 * front and writes its private fields, so every setter has to run before the dialog is shown.
 * setBtnClickCallback can be chained onto the built dialog. Both buttons share one listener that
 * reads the checked item, dismisses the dialog, then calls the callback.
 */
package com.selretix.chanjing.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R

/** One choice of a [KFCommonDialog] combo box. */
class DlgItemView(context: Context) : AppCompatRadioButton(context)

/**
 * A titled dialog with an optional single-choice list and a left and a right button. A button
 * tap dismisses the dialog and reports the tapped button (the right one has id rb_btn_right)
 * and the checked item, whose id is the app's id named "rb_<item text>" when there is one.
 */
class KFCommonDialog : DialogFragment() {
    private var title: String = ""
    private var leftBtnText: String = ""
    private var rightBtnText: String = ""
    private var dlgItems: Array<String> = emptyArray()
    /**
     * -1 matches no index, so by default no item starts checked; an index past the end of the
     * items also checks nothing.
     */
    private var checkedIndex: Int = -1
    /**
     * Receives the tapped button and the checked item, or null when none is checked; when unset, a
     * tap only dismisses.
     */
    private var btnClickCallback: ((View?, DlgItemView?) -> Unit)? = null

    fun setBtnClickCallback(callback: (View?, DlgItemView?) -> Unit): KFCommonDialog {
        btnClickCallback = callback
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 16dp in pixels, e.g. 16 × 2.625 = 42 on a 2.625 density screen; it pads the dialog and,
        // halved, the buttons.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = title
            textSize = 16f
        })
        val group = RadioGroup(context)
        dlgItems.forEachIndexed { index, item ->
            val itemView = DlgItemView(context).apply {
                text = item
                // getIdentifier returns 0 when no id resource named rb_<item> exists, and then a
                // generated id is used so the RadioGroup can still track the item.
                val named = resources.getIdentifier("rb_$item", "id", context.packageName)
                id = if (named != 0) named else View.generateViewId()
            }
            group.addView(itemView)
            // check runs after the id is final and the view is in the group, so the group can find
            // the button by that id.
            if (index == checkedIndex) group.check(itemView.id)
        }
        // With no items the group is never attached and its checked id stays -1, so the callback
        // always gets null for the item.
        if (dlgItems.isNotEmpty()) root.addView(group)
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }
        val onButton = View.OnClickListener { button ->
            val checked: DlgItemView? = group.findViewById(group.checkedRadioButtonId)
            // Allowing state loss lets a tap that arrives after the host saved its state still
            // close the dialog instead of throwing.
            dismissAllowingStateLoss()
            btnClickCallback?.invoke(button, checked)
        }
        buttons.addView(TextView(context).apply {
            id = View.generateViewId()
            text = leftBtnText
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener(onButton)
        })
        buttons.addView(TextView(context).apply {
            // A fixed id, unlike the left button's generated one, so a callback can tell the right
            // button apart by comparing the view's id with R.id.rb_btn_right.
            id = R.id.rb_btn_right
            text = rightBtnText
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener(onButton)
        })
        root.addView(buttons)
        return AppCompatDialog(context).apply { setContentView(root) }
    }

    class Builder {
        /**
         * The single instance that all setters fill; build returns it, so two build calls give the
         * same dialog.
         */
        private val dialog = KFCommonDialog()

        fun setTitle(title: String) = apply { dialog.title = title }
        fun setLeftBtnText(text: String) = apply { dialog.leftBtnText = text }
        fun setRightBtnText(text: String) = apply { dialog.rightBtnText = text }
        fun setDlgItems(items: Array<String>) = apply { dialog.dlgItems = items }

        /** Shows the items as a single-choice list with the item at [checkedIndex] checked. */
        fun setComboBox(checkedIndex: Int) = apply { dialog.checkedIndex = checkedIndex }

        fun build(): KFCommonDialog = dialog
    }
}
