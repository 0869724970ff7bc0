package com.selretix.chanjing.ext

import android.content.Context
import com.selretix.chanjing.ext.rp.CopywritingRp
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog

/**
 * Stretches the dialog window over the screen with a transparent background, so the layout draws
 * its own scrim and card.
 */
fun setDialogFullScreen(context: Context, dialog: AppCompatDialog) {
    dialog.window?.let { window ->
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

/**
 * Common show hook: the window is laid out full screen again once the dialog is showing.
 */
fun onDialogShown(dialog: AppCompatDialog, di: DialogInterface) {
    setDialogFullScreen(dialog.context, dialog)
}

/**
 * Common dismiss hook: hides the keyboard the dialog's views may have opened.
 */
fun onDialogDismiss(view: View, dialog: DialogInterface?) {
    view.hideKeyboard()
}

/**
 * Cost checks without a price or an activity cannot be made: they answer "not allowed".
 */
fun checkUserCostInternal(): Boolean = false

fun checkUserCostInternal2(): Boolean = false

/**
 * The names of the tags whose codes are selected, joined by spaces (the form of
 * CopywritingRp.userLabelsUiState1).
 */
fun cltToLabels(codes: Set<String>, vm: CopywritingRp): String =
    vm.tagsUiState.value.flatMap { it.list }.filter { it.code in codes }.joinToString(" ") { it.name }
