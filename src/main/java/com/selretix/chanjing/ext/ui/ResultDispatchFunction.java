/*
 * A one-argument function that holds only an integer kind. Invoke casts its argument to the type
 * the selected handler takes and returns that handler's result. No target object is stored, so
 * each handler receives nothing but the argument.
 */
package com.selretix.chanjing.ext.ui;

import com.selretix.chanjing.entity.user.UserInfoData;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ResultDispatchFunction implements Function1 {
    public final int kind;

    public ResultDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 to 3 expect a UserInfoData, kind 4 expects a Set, and kinds 5, 6 and any other
        // value expect a Boolean. A mismatched argument throws ClassCastException, while null
        // passes every cast unchanged.
        switch (kind) {
            case 0:
                return CopywritingActivity$bind$1$onClickLocationTip$1$1.copyUserInfo((UserInfoData)p0);
            case 1:
                return CopywritingActivity$bind$1$onCloseLocationTip$1.copyUserInfo((UserInfoData)p0);
            case 2:
                return CopywritingFragment$bind$1$onClickLocationTip$1$1.copyUserInfo((UserInfoData)p0);
            case 3:
                return CopywritingFragment$bind$1$onCloseLocationTip$1.copyUserInfo((UserInfoData)p0);
            case 4:
                return MyAudioFragment$bind$2$onCreate$1$onVoiceMoreClicked$1$1$1$onAvatarDeleteClicked$1.onSelectionResult((Set)p0);
            case 5:
                return PreviewEditVideoActivity$bind$1$onShare0Clicked$1.onResult((Boolean)p0);
            case 6:
                return PreviewEditVideoActivity$bind$1$onShare1Clicked$1.onResult((Boolean)p0);
            default:
                return PreviewEditVideoActivity$bind$1$onShare2Clicked$1.onResult((Boolean)p0);
        }
    }
}
