/*
 * Gates an image upload in the generate dialog behind the avatar-instruction agreement kept in the
 * user state. The mode picks the slot: 0 means the second image, and any other value means the
 * first. If the user has not agreed, the slot is recorded and the instruction check screen opens;
 * otherwise that slot's upload callback runs at once.
 */
package com.selretix.chanjing.ui.navigation.aigc.components;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.user.UserState;
import com.selretix.chanjing.nav.AigcAvatarInstructionCheck;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarInstructionGateAction implements Function0 {

    public final int mode;
    public final GenerateDialog2Kt$GenerateDialog2$itf$1 dialogItf;

    public AvatarInstructionGateAction(GenerateDialog2Kt$GenerateDialog2$itf$1 aigcDialog2Itf, int mode) {
        this.mode = mode;
        this.dialogItf = aigcDialog2Itf;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        GenerateDialog2Kt$GenerateDialog2$itf$1 dialogItf = this.dialogItf;
        switch (mode) {
            case 0:
                // The user state is read on every call, so a later agreement takes effect on the
                // next tap.
                if (!((UserState) dialogItf.val$userState.getValue()).getAigcAgreeAvatarInstruction()) {
                    // The slot is recorded before navigating so the choice is kept while the check
                    // screen is shown.
                    dialogItf.val$uploadTarget.setValue(Dialog2UploadTarget.IMAGE2);
                    Navigator.navigate(dialogItf.val$navigator, new AigcAvatarInstructionCheck(dialogItf.val$instructionSource));
                } else {
                    dialogItf.val$onImage2Upload.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!((UserState) dialogItf.val$userState.getValue()).getAigcAgreeAvatarInstruction()) {
                    dialogItf.val$uploadTarget.setValue(Dialog2UploadTarget.IMAGE1);
                    Navigator.navigate(dialogItf.val$navigator, new AigcAvatarInstructionCheck(dialogItf.val$instructionSource));
                } else {
                    dialogItf.val$onImage1Upload.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
