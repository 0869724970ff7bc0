/*
 * Callback owned by CustomHumanShareBottomDialog that reads the dialog's current MakeNoticeItem.
 * It passes that item and the dialog into a new block, which is launched through BuildersKt.d on
 * the dialog's lifecycle scope.
 */
package com.selretix.chanjing.ui.navigation.mine.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.component.dh.entity.notice.MakeNoticeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class HumanShareLaunchAction implements Function0 {

    public final CustomHumanShareBottomDialog dialog;

    public HumanShareLaunchAction(CustomHumanShareBottomDialog customHumanShareBottomDialog) {
        this.dialog = customHumanShareBottomDialog;
    }

    @Override
    public final Object invoke() {
        // The item is read when the callback fires, not when it is built, so the block sees
        // whatever item the dialog holds at that moment, including null if none is set.
        MakeNoticeItem mMakeNoticeItem = this.dialog.getMMakeNoticeItem();
        CustomHumanShareBottomDialog customHumanShareBottomDialog = this.dialog;
        // Using the dialog's lifecycleScope ties the work to the dialog, so it is cancelled when
        // the dialog's lifecycle is destroyed.
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(customHumanShareBottomDialog), null, null, new CustomHumanShareBottomDialog$onCreateCompose$1$2$2$1$1$1$1(mMakeNoticeItem, customHumanShareBottomDialog, null), 3);
        return Unit.INSTANCE;
    }
}
