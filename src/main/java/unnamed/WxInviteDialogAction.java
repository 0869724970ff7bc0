/*
 * Three actions on an invite dialog: a confirm path, a cancel path, and a reader for the dialog's
 * success argument. The confirm and cancel paths pass true or false to the dialog's callback and
 * then dismiss it. Any throwable they raise is caught and handed to discardFailure. The third path
 * reads the success flag from the fragment arguments.
 */
package unnamed;

import android.os.BaseBundle;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxComposeDialog;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WxInviteDialogAction implements Function0 {
    public final UserInviteVideo2WxComposeDialog dialog;
    /**
     * 0 is confirm, 1 is cancel, and any other value returns the success flag.
     */
    public final int variant;

    public WxInviteDialogAction(UserInviteVideo2WxComposeDialog userInviteVideo2WxComposeDialog, int i) {
        this.variant = i;
        this.dialog = userInviteVideo2WxComposeDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UserInviteVideo2WxComposeDialog userInviteVideo2WxComposeDialog = this.dialog;
                UserInviteVideo2WxComposeDialog.Companion companion0 = UserInviteVideo2WxComposeDialog.INSTANCE;
                try {
                    Result.Companion companion = Result.Companion;
                    // Reports one of two events depending on getSuccess, passes true to the
                    // callback, then dismisses the dialog. Any throwable is caught and passed to
                    // discardFailure, so nothing escapes the click. If reporting or the callback
                    // throws, the dismiss is skipped.
                    String oper_button_wx_click1 = userInviteVideo2WxComposeDialog.getSuccess() ? ConstReportKt.get企业微信引流弹窗点击添加福利官1() : ConstReportKt.get企业微信引流弹窗点击添加福利官2();
                    ExtensionKt.reportEvent(oper_button_wx_click1);
                    Function1 function1 = userInviteVideo2WxComposeDialog.callback;
                    if (function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    }
                    userInviteVideo2WxComposeDialog.dismiss();
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ComposeUtils.discardFailure(th);
                }
                return Unit.INSTANCE;
            case 1:
                UserInviteVideo2WxComposeDialog userInviteVideo2WxComposeDialog2 = this.dialog;
                UserInviteVideo2WxComposeDialog.Companion companion1 = UserInviteVideo2WxComposeDialog.INSTANCE;
                try {
                    Result.Companion companion3 = Result.Companion;
                    // No event is reported on cancel. A null callback is skipped, and the dialog
                    // is still dismissed unless the callback throws.
                    Function1 function12 = userInviteVideo2WxComposeDialog2.callback;
                    if (function12 != null) {
                        function12.invoke(Boolean.FALSE);
                    }
                    userInviteVideo2WxComposeDialog2.dismiss();
                } catch (Throwable th2) {
                    Result.Companion companion4 = Result.Companion;
                    ComposeUtils.discardFailure(th2);
                }
                return Unit.INSTANCE;
            default:
                UserInviteVideo2WxComposeDialog userInviteVideo2WxComposeDialog3 = this.dialog;
                UserInviteVideo2WxComposeDialog.Companion companion5 = UserInviteVideo2WxComposeDialog.INSTANCE;
                BaseBundle arguments = userInviteVideo2WxComposeDialog3.getArguments();
                // A missing argument bundle counts as true. A bundle without the key gives false,
                // because getBoolean defaults to false.
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("success") : true);
        }
    }
}
