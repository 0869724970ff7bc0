/*
 * Checks the name typed into a dialog's text field when its button is clicked. A valid name is
 * passed, together with the dialog, to the authorization activity's submit step.
 */
package com.selretix.chanjing.ui.clone;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selretix.chanjing.app.kit.ToastUtil;

import kotlin.text.StringsKt;


public final class AuthNameInputClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final ImageAuthorizationActivity activity;
    public final Dialog dialog;

    public AuthNameInputClickListener(EditText nameInput, ImageAuthorizationActivity activity, Dialog dialog) {
        this.nameInput = nameInput;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String name = nameInput.getText().toString();
        if (name.length() == 0) {
            ToastUtil.INSTANCE.showToast("请输入姓名");
        } else if (StringsKt.trim((CharSequence) name).toString().length() == 0) {
            ToastUtil.INSTANCE.showToast("请输入有效姓名");
        } else {
            // The untrimmed text is submitted, so any leading or trailing spaces reach the
            // activity as typed.
            activity.launchSubmitAuthName(dialog, name);
        }
    }
}
