/*
 * Supplies the no-argument actions of one dialog: reading its success flag from the arguments
 * bundle, and two actions that close it. Each instance is bound to one dialog and one branch. The
 * closing branches report their own event, pass true or false to the dialog's onResult callback,
 * and then dismiss, in that order, so the callback runs while the dialog is still showing.
 */
package unnamed;

import android.os.BaseBundle;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Branch 0 returns the result flag. Branch 1 and every other value report an event, call onResult
 * and then dismiss the dialog.
 */
public final class InviteWxCancelAction implements Function0 {
    public final int branch;
    public final UserInviteVideo2WxCancelComposeDialog dialog;

    public InviteWxCancelAction(UserInviteVideo2WxCancelComposeDialog userInviteVideo2WxCancelComposeDialog, int branch) {
        this.branch = branch;
        this.dialog = userInviteVideo2WxCancelComposeDialog;
    }

    @Override
    public final Object invoke() {
        Object succeeded;
        UserInviteVideo2WxCancelComposeDialog userInviteVideo2WxCancelComposeDialog = this.dialog;
        switch (this.branch) {
            case 0: {
                UserInviteVideo2WxCancelComposeDialog.Companion companion = UserInviteVideo2WxCancelComposeDialog.Companion;
                BaseBundle arguments = userInviteVideo2WxCancelComposeDialog.getArguments();
                // With no arguments bundle the flag defaults to true. With a bundle that lacks the
                // "success" key, getBoolean returns false, so the two missing cases give opposite
                // answers.
                if (arguments != null) {
                    succeeded = Boolean.valueOf(arguments.getBoolean("success"));
                } else {
                    succeeded = Boolean.TRUE;
                }
                return succeeded;
            }
            case 1: {
                UserInviteVideo2WxCancelComposeDialog.Companion companion = UserInviteVideo2WxCancelComposeDialog.Companion;
                // If reportEvent or the callback throws, the dismiss is skipped and the failure is
                // swallowed: the failure Result is built and dropped, and Unit is still returned.
                try {
                    Result.Companion resultCompanion = Result.Companion;
                    // The event is reported first, so it is recorded even if getOnResult or the
                    // callback throws afterwards.
                    ExtensionKt.reportEvent(ConstReportKt.get福利官引导弹窗点击我知道了());
                    Function1 callback = userInviteVideo2WxCancelComposeDialog.getOnResult();
                    // onResult may be null; in that case only the event is reported and the dialog is dismissed.
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                    // Dismissal comes last, after the callback has already been given the result.
                    userInviteVideo2WxCancelComposeDialog.dismiss();
                } catch (Throwable e) {
                    Result.Companion resultCompanion = Result.Companion;
                    kotlin.ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            default: {
                UserInviteVideo2WxCancelComposeDialog.Companion companion = UserInviteVideo2WxCancelComposeDialog.Companion;
                try {
                    Result.Companion resultCompanion = Result.Companion;
                    // Mirrors branch 1 but reports a different event and passes false to onResult,
                    // so a callback can tell the two outcomes apart by the Boolean alone.
                    ExtensionKt.reportEvent(ConstReportKt.get福利官引导弹窗点击关闭());
                    Function1 callback = userInviteVideo2WxCancelComposeDialog.getOnResult();
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                    userInviteVideo2WxCancelComposeDialog.dismiss();
                } catch (Throwable e) {
                    Result.Companion resultCompanion = Result.Companion;
                    kotlin.ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
