/*
 * Supplies a value that needs no inputs, picked by mode from 30 cases. Cases 0 to 11 return values
 * from top app bar helpers. Cases 12 and 13 build new dialogs, 14 reads a stored flag, 16 and 17
 * return typography values, and 21 builds a new repository. Case 20 clears the global dialog
 * state, the default case returns the clipboard service, and the remaining cases return Unit or
 * TRUE. Any mode above 28 or below 0 falls to the clipboard case.
 */
package unnamed;

import android.content.ClipboardManager;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.TypographyKt;
import androidx.room3.TriggerBasedInvalidationTracker;

import com.selretix.chanjing.app.basic.App;
import com.selretix.chanjing.ui.compose.dialog.DialogManager;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogViewModel;
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog;
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxComposeDialog;
import com.selretix.chanjing.ui.userinvite.UserInviteRepository;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog;
import com.selretix.component.dh.v.activity.TranscribeActivity;
import com.selretix.component.dh.v.dialog.RemindDialog;
import com.selretix.component.dh.v.dialog.TermDialog;
import com.selretix.lib_utils.sp.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int mode;

    public DefaultValueSupplier(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // obj stays null unless case 20 or the default case sets it. These are the only cases that
        // break out of the switch instead of returning directly.
        Object obj = null;
        switch (this.mode) {
            case 0:
                return TopAppBarDefaults.h();
            case 1:
                return TopAppBarDefaults.j();
            case 2:
                return TopAppBarDefaults.d();
            case 3:
                return TopAppBarDefaults.m();
            case 4:
                return TopAppBarDefaults.n();
            case 5:
                return TopAppBarDefaults.f();
            case 6:
                return TopAppBarDefaults.c();
            case 7:
                return TopAppBarDefaults.b();
            case 8:
                return TopAppBarDefaults.g();
            case 9:
                return TopAppBarDefaults.p();
            case 10:
                return TopAppBarDefaults.o();
            case 11:
                return TopAppBarState.b();
            case 12:
                int i2 = TranscribeActivity.initTrigger;
                return new TermDialog();
            case 13:
                int i3 = TranscribeActivity.initTrigger;
                return new RemindDialog();
            case 14:
                // Passes FALSE together with the hide_tips key to the MMKV helper and casts the
                // result to Boolean. A stored value of another type would throw ClassCastException
                // here.
                int i4 = TranscribeActivity.initTrigger;
                MMKVUtils.INSTANCE.getClass();
                return (Boolean) MMKVUtils.get(Boolean.FALSE, "hide_tips");
            case 15:
                TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion;
                // Always returns TRUE, with no lookup.
                return Boolean.TRUE;
            case 16:
                return TypographyKt.a();
            case 17:
                return androidx.compose.material.TypographyKt.a();
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                // Needs DialogManager.viewModel to have been set beforehand. When it is set, the
                // dialog state is cleared to null and Unit is returned.
                DialogManager dialogManager = DialogManager.INSTANCE;
                GlobalDialogViewModel globalDialogViewModel = DialogManager.viewModel;
                if (globalDialogViewModel != null) {
                    globalDialogViewModel.setDialogState(null);
                    obj = Unit.INSTANCE;
                    break;
                } else {
                    // When the view model is missing, a message naming DialogManager.initialize()
                    // is logged and the method returns null instead of Unit.
                    AssertionLog.i("DialogManager 未初始化。请在应用启动时调用 DialogManager.initialize()");
                    break;
                }
            case 21:
                UserInviteCodeDialog.Companion companion2 = UserInviteCodeDialog.companion;
                // Each call creates a fresh UserInviteRepository, so callers never share an
                // instance through this supplier.
                return new UserInviteRepository();
            case 22:
                UserInviteCodeDialog.Companion companion3 = UserInviteCodeDialog.companion;
                return Unit.INSTANCE;
            case 23:
                UserInviteVideo2WxCancelComposeDialog.Companion companion4 = UserInviteVideo2WxCancelComposeDialog.companion;
                return Unit.INSTANCE;
            case 24:
                UserInviteVideo2WxCancelComposeDialog.Companion companion5 = UserInviteVideo2WxCancelComposeDialog.companion;
                return Unit.INSTANCE;
            case 25:
                UserInviteVideo2WxComposeDialog.Companion companion6 = UserInviteVideo2WxComposeDialog.companion;
                return Unit.INSTANCE;
            case 26:
                UserInviteVideo2WxComposeDialog.Companion companion7 = UserInviteVideo2WxComposeDialog.companion;
                return Unit.INSTANCE;
            case 27:
                UserInviteVideoDialog.Companion companion8 = UserInviteVideoDialog.companion;
                return Unit.INSTANCE;
            case 28:
                UserInviteVideoDialog.Companion companion9 = UserInviteVideoDialog.companion;
                return Unit.INSTANCE;
            default:
                // Looks up the clipboard service through the App singleton. If the result is not a
                // ClipboardManager, for example when it is null, obj stays null and null is
                // returned.
                Object systemService = App.companion.getInstance().getSystemService("clipboard");
                if (systemService instanceof ClipboardManager) {
                    obj = (ClipboardManager) systemService;
                    break;
                }
                break;
        }
        return obj;
    }
}
