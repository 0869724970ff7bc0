/*
 * Drives the one-click login screen through one-argument callbacks bound to a
 * OneClickLoginActivity, with the variant choosing the role. Variant 0 maps each
 * OneClickLoginUiState to the login button's enabled state and label, the shown phone number, or
 * an error toast. On LoginSuccess it starts an identity load whose result comes back through a new
 * instance with variant 2. Variant 1 follows the agreement checkbox, and variant 2 decides between
 * identity selection and finishing the login. Every variant reads the activity's binding or view
 * model, so those must be set before any callback runs.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.selretix.chanjing.app.manager.LoginManager;
import com.selretix.chanjing.databinding.ActivityOneClickLoginBinding;
import com.selretix.chanjing.ui.activity.login.IdentitySelectActivity;
import com.selretix.chanjing.ui.activity.login.OneClickLoginActivity;
import com.selretix.chanjing.ui.vm.UserCenterViewModel;
import com.selretix.chanjing.ui.vm.login.OneClickLoginUiState;
import com.selretix.chanjing.ui.vm.login.OneClickLoginViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class OneClickLoginCallback implements Function1 {
    public final int variant;
    public final OneClickLoginActivity activity;

    public OneClickLoginCallback(OneClickLoginActivity oneClickLoginActivity, int i) {
        this.variant = i;
        this.activity = oneClickLoginActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each state branch sets this value, and it is returned after the chain; only the
        // unmatched-state path returns early.
        Unit unit;
        int i = this.variant;
        OneClickLoginActivity oneClickLoginActivity = this.activity;
        switch (i) {
            case 0:
                OneClickLoginUiState oneClickLoginUiState = (OneClickLoginUiState) obj;
                // Loading disables the button so another tap cannot start a second login while one
                // is running, and shows an in-progress label.
                if (oneClickLoginUiState instanceof OneClickLoginUiState.Loading) {
                    ActivityOneClickLoginBinding activityOneClickLoginBinding = oneClickLoginActivity.binding;
                    if (activityOneClickLoginBinding == null) {
                        activityOneClickLoginBinding = null;
                    }
                    activityOneClickLoginBinding.btnOneClickLogin.setEnabled(false);
                    ActivityOneClickLoginBinding activityOneClickLoginBinding2 = oneClickLoginActivity.binding;
                    (activityOneClickLoginBinding2 != null ? activityOneClickLoginBinding2 : null).btnOneClickLogin.setText("登录中...");
                    unit = Unit.INSTANCE;
                } else if (oneClickLoginUiState instanceof OneClickLoginUiState.LoginSuccess) {
                    // Success restores the button's enabled state and idle label before handing
                    // off to the identity lookup.
                    ActivityOneClickLoginBinding activityOneClickLoginBinding3 = oneClickLoginActivity.binding;
                    if (activityOneClickLoginBinding3 == null) {
                        activityOneClickLoginBinding3 = null;
                    }
                    activityOneClickLoginBinding3.btnOneClickLogin.setEnabled(true);
                    ActivityOneClickLoginBinding activityOneClickLoginBinding4 = oneClickLoginActivity.binding;
                    (activityOneClickLoginBinding4 != null ? activityOneClickLoginBinding4 : null).btnOneClickLogin.setText("一键登录/注册");
                    // A new UserCenterViewModel loads the user's identities and passes the list to
                    // variant 2 of this class, which picks the next screen.
                    new UserCenterViewModel().loadIdentities(new OneClickLoginCallback(oneClickLoginActivity, 2));
                    unit = Unit.INSTANCE;
                } else if (oneClickLoginUiState instanceof OneClickLoginUiState.Ready) {
                    // Ready only restores the idle, enabled button, and PhoneNumber does the same
                    // before also showing the number.
                    ActivityOneClickLoginBinding activityOneClickLoginBinding5 = oneClickLoginActivity.binding;
                    if (activityOneClickLoginBinding5 == null) {
                        activityOneClickLoginBinding5 = null;
                    }
                    activityOneClickLoginBinding5.btnOneClickLogin.setEnabled(true);
                    ActivityOneClickLoginBinding activityOneClickLoginBinding6 = oneClickLoginActivity.binding;
                    (activityOneClickLoginBinding6 != null ? activityOneClickLoginBinding6 : null).btnOneClickLogin.setText("一键登录/注册");
                    unit = Unit.INSTANCE;
                } else if (oneClickLoginUiState instanceof OneClickLoginUiState.PhoneNumber) {
                    ActivityOneClickLoginBinding activityOneClickLoginBinding7 = oneClickLoginActivity.binding;
                    if (activityOneClickLoginBinding7 == null) {
                        activityOneClickLoginBinding7 = null;
                    }
                    activityOneClickLoginBinding7.btnOneClickLogin.setEnabled(true);
                    ActivityOneClickLoginBinding activityOneClickLoginBinding8 = oneClickLoginActivity.binding;
                    if (activityOneClickLoginBinding8 == null) {
                        activityOneClickLoginBinding8 = null;
                    }
                    activityOneClickLoginBinding8.btnOneClickLogin.setText("一键登录/注册");
                    ActivityOneClickLoginBinding activityOneClickLoginBinding9 = oneClickLoginActivity.binding;
                    if (activityOneClickLoginBinding9 == null) {
                        activityOneClickLoginBinding9 = null;
                    }
                    // For an 11-character number, substring(7) keeps the last four characters, so
                    // 12345678901 is shown as 123 **** 8901; any other length is shown as it is.
                    String str = ((OneClickLoginUiState.PhoneNumber) oneClickLoginUiState).getPhone();
                    // An 11-digit number is shown with its middle four digits masked
                    activityOneClickLoginBinding9.tvPhoneNumber.setText(str.length() != 11 ? str : MiscUtils.concatThreeStrings(str.substring(0, 3), " **** ", str.substring(7)));
                    unit = Unit.INSTANCE;
                } else {
                    // A state that is none of the five known kinds goes to
                    // CompositeCallbacks.throwNoWhenBranchMatched, and null is returned if that
                    // call comes back.
                    if (!(oneClickLoginUiState instanceof OneClickLoginUiState.Error)) {
                        int i2 = OneClickLoginActivity.DEFAULT_VALUE;
                        CompositeCallbacks.throwNoWhenBranchMatched();
                        return null;
                    }
                    ActivityOneClickLoginBinding activityOneClickLoginBinding10 = oneClickLoginActivity.binding;
                    if (activityOneClickLoginBinding10 == null) {
                        activityOneClickLoginBinding10 = null;
                    }
                    // Every error first re-enables the button so the user can try again.
                    activityOneClickLoginBinding10.btnOneClickLogin.setEnabled(true);
                    ActivityOneClickLoginBinding activityOneClickLoginBinding11 = oneClickLoginActivity.binding;
                    (activityOneClickLoginBinding11 != null ? activityOneClickLoginBinding11 : null).btnOneClickLogin.setText("一键登录/注册");
                    OneClickLoginUiState.Error error = (OneClickLoginUiState.Error) oneClickLoginUiState;
                    // A message containing any of these four substrings ends error handling with
                    // no toast, so those failures stay silent; the matching is case-sensitive
                    // because ignoreCase is false.
                    if (StringsKt.contains(error.getMessage(), "环境", false) || StringsKt.contains(error.getMessage(), "不支持", false) || StringsKt.contains(error.getMessage(), "切换", false) || StringsKt.contains(error.getMessage(), "取消", false)) {
                        unit = Unit.INSTANCE;
                    } else {
                        // An I/O failure gets a fixed hint to check the VPN, and any other message
                        // is shown as it is; the duration 0 is Toast.LENGTH_SHORT.
                        if (StringsKt.contains(error.getMessage(), "IO异常", false)) {
                            Toast.makeText(oneClickLoginActivity, "登录失败，请检查是否有开启VPN", 0).show();
                        } else {
                            Toast.makeText(oneClickLoginActivity, error.getMessage(), 0).show();
                        }
                        unit = Unit.INSTANCE;
                    }
                }
                return unit;
            case 1:
                // Variant 1 receives the agreement checkbox state, stores it on the view model and
                // ties the button's enabled state and opacity to it, so an unchecked box gives a
                // disabled button at half opacity.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                OneClickLoginViewModel oneClickLoginViewModel = oneClickLoginActivity.viewModel;
                if (oneClickLoginViewModel == null) {
                    oneClickLoginViewModel = null;
                }
                oneClickLoginViewModel.agreementChecked = booleanValue;
                ActivityOneClickLoginBinding activityOneClickLoginBinding12 = oneClickLoginActivity.binding;
                if (activityOneClickLoginBinding12 == null) {
                    activityOneClickLoginBinding12 = null;
                }
                activityOneClickLoginBinding12.btnOneClickLogin.setEnabled(booleanValue);
                ActivityOneClickLoginBinding activityOneClickLoginBinding13 = oneClickLoginActivity.binding;
                (activityOneClickLoginBinding13 != null ? activityOneClickLoginBinding13 : null).btnOneClickLogin.setAlpha(booleanValue ? 1.0f : 0.5f);
                return Unit.INSTANCE;
            default:
                // Variant 2 receives the identity list loaded after a successful login.
                List list = (List) obj;
                int i3 = OneClickLoginActivity.DEFAULT_VALUE;
                // More than one identity opens IdentitySelectActivity, whose result returns under
                // request code 1002; zero or one identity completes the login directly.
                if (list.size() > 1) {
                    Intent intent = new Intent(oneClickLoginActivity, (Class<?>) IdentitySelectActivity.class);
                    oneClickLoginActivity.startActivityForResult(intent, 1002);
                } else {
                    LoginManager.instance.getClass();
                    LoginManager.onLoginSuccess();
                    // -1 is Activity.RESULT_OK, telling the screen that started this one that
                    // login succeeded before it closes.
                    oneClickLoginActivity.setResult(-1);
                    oneClickLoginActivity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
