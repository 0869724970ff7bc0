/*
 * Supplies UserInviteCodeDialog with lazily computed values: cases 0 to 5 read keys from the
 * dialog's arguments bundle with fallbacks, and the default case reports a result and closes the
 * dialog. Every branch reads getArguments when invoke runs, so changes to the bundle after
 * construction are seen.
 */
package unnamed;

import android.graphics.Color;
import android.os.BaseBundle;

import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class InviteCodeDialogLambda implements Function0 {
    public final int classId;
    public final UserInviteCodeDialog dialog;

    public InviteCodeDialogLambda(UserInviteCodeDialog userInviteCodeDialog, int classId) {
        this.classId = classId;
        this.dialog = userInviteCodeDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A missing bundle and a missing key both give the fallback text, because
                // getString returns null for an absent key.
                BaseBundle arguments = this.dialog.getArguments();
                String titleText = arguments != null ? arguments.getString("titleText") : null;
                return titleText == null ? "你已购买过会员，无法参与该活动" : titleText;
            case 1:
                BaseBundle arguments2 = this.dialog.getArguments();
                String btnText = arguments2 != null ? arguments2.getString("btnText") : null;
                return btnText == null ? "知道了" : btnText;
            case 2:
                BaseBundle arguments3 = this.dialog.getArguments();
                String editText = arguments3 != null ? arguments3.getString("editText") : null;
                return editText == null ? "000000" : editText;
            case 3:
                BaseBundle arguments4 = this.dialog.getArguments();
                // With no bundle the result is false; with a bundle, getBoolean also yields false
                // when the key is absent.
                if (arguments4 != null) {
                    return arguments4.getBoolean("editAble");
                }
                return false;
            case 4:
                BaseBundle arguments5 = this.dialog.getArguments();
                // The black fallback applies only when the bundle itself is null; a bundle without
                // the key makes getInt return 0.
                return Integer.valueOf(arguments5 != null ? arguments5.getInt("editTextColor") : Color.parseColor("#000000"));
            case 5:
                BaseBundle arguments6 = this.dialog.getArguments();
                String string = arguments6 != null ? arguments6.getString("topBgUrl") : null;
                // A null value, or one StringsKt.isBlank accepts, comes back as null.
                if (string == null || StringsKt.isBlank(string)) {
                    return null;
                }
                return string;
            default:
                // The callback gets false plus the dialog's current edit text, and then the dialog
                // is dismissed.
                final UserInviteCodeDialog userInviteCodeDialog = this.dialog;
                try {
                    Result.Companion companion8 = Result.Companion;
                    final Function2 onResult = userInviteCodeDialog.getOnResult();
                    // No onResult set means only the dismiss runs.
                    if (onResult != null) {
                        onResult.invoke(Boolean.FALSE, userInviteCodeDialog.getEditText());
                    }
                    userInviteCodeDialog.dismiss();
                } catch (Throwable th) {
                    Result.Companion companion9 = Result.Companion;
                    kotlin.ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
        }
    }
}
