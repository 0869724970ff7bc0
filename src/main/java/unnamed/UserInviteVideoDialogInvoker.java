/*
 * Builds three no-argument callbacks around one UserInviteVideoDialog, picked by type. Type 0 and
 * the default both report a close through the dialog's optional close callback, passing false for
 * type 0 and true for every type other than 0 and 1, then dismiss the dialog and return Unit. Type
 * 1 instead reads the videoUrl argument and returns it as a String.
 */
package unnamed;

import android.os.BaseBundle;

import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserInviteVideoDialogInvoker implements Function0 {
    public final int type;
    public final UserInviteVideoDialog dialog;

    public UserInviteVideoDialogInvoker(UserInviteVideoDialog userInviteVideoDialog, int type) {
        this.type = type;
        this.dialog = userInviteVideoDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                UserInviteVideoDialog userInviteVideoDialog = this.dialog;
                UserInviteVideoDialog.Companion companion = UserInviteVideoDialog.Companion;
                // The close callback is optional, and dismiss() runs whether or not it is set. If the
                // callback or dismiss() throws, the throwable is swallowed and Unit is still returned. A
                // throwing callback also skips dismiss().
                try {
                    Result.Companion resultCompanion = Result.Companion;
                    Function1 callback = userInviteVideoDialog.getCloseCallback();
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                    userInviteVideoDialog.dismiss();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion resultCompanion = Result.Companion;
                    kotlin.ResultKt.createFailure(th);
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                UserInviteVideoDialog userInviteVideoDialog = this.dialog;
                UserInviteVideoDialog.Companion companion = UserInviteVideoDialog.Companion;
                String string = null;
                // The dialog may have no arguments bundle, in which case string stays null.
                BaseBundle arguments = userInviteVideoDialog.getArguments();
                if (arguments != null) {
                    string = arguments.getString("videoUrl");
                }
                // A missing bundle or a missing videoUrl entry both yield an empty string, so
                // callers never receive null; a bundle holding a videoUrl returns that value as
                // stored.
                return string == null ? "" : string;
            }
            default: {
                UserInviteVideoDialog userInviteVideoDialog = this.dialog;
                UserInviteVideoDialog.Companion companion = UserInviteVideoDialog.Companion;
                // Same flow and error handling as type 0, but the callback receives TRUE, so the
                // close callback can tell the two exits apart.
                try {
                    Result.Companion resultCompanion = Result.Companion;
                    Function1 callback = userInviteVideoDialog.getCloseCallback();
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                    userInviteVideoDialog.dismiss();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion resultCompanion = Result.Companion;
                    kotlin.ResultKt.createFailure(th);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
