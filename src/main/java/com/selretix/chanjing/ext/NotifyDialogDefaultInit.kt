/*
 * No-op initializer for a notify dialog, for callers with no extra binding setup.
 */
package com.selretix.chanjing.ext

import android.app.Dialog
import com.selretix.chanjing.databinding.DialogNotifyBinding

internal object NotifyDialogDefaultInit : (DialogNotifyBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogNotifyBinding, dialog: Dialog) {

    }
}
