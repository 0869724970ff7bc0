/*
 * Runs one of nine actions on a single stored target, chosen by a mode fixed at construction, and
 * returns that action's value or Unit. The target is typed Object and cast inside each branch, so
 * each mode must be paired with a target of the matching type or the cast throws
 * ClassCastException. Modes without a case of their own go to the default branch, which treats the
 * target as a WXEntryActivity.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.BaseBundle;

import androidx.compose.material3.TooltipState;
import androidx.window.core.Version;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolderKt;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;
import com.selretix.chanjing.common.app.AppContext;
import com.selretix.chanjing.eventbus.ExchangeVipCodeSuccessEvent;
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity;
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog;
import com.selretix.chanjing.ui.dialog.VideoCreateDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.clone_audio.VoiceCloneGuideDialogItf;
import com.selretix.chanjing.wxapi.WXEntryActivity;
import com.selretix.lib_base.v2.CenterLoadingDialog;

import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public final class SwitchCallable implements Function0 {
    public final int mode;
    public final Object target;

    public SwitchCallable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Reads the tooltip's visibility at call time and returns it boxed.
                return Boolean.valueOf(((TooltipState) obj).isVisible());
            case 7:
                UnshelvePolicyDialog unshelvePolicyDialog = (UnshelvePolicyDialog) obj;
                unshelvePolicyDialog.dismiss();
                return Unit.INSTANCE;
            case 10:
                Version version = (Version) obj;
                // Packs major<<64 | minor<<32 | patch; 1, 2, 3 gives 18446744082299486211.
                // Results order like the versions only while each component is non-negative and
                // below 2^32.
                return BigInteger.valueOf((long) version.getMajor()).shiftLeft(32).or(BigInteger.valueOf((long) version.getMinor())).shiftLeft(32).or(BigInteger.valueOf((long) version.getPatch()));
            case 11:
                // Returns an empty string instead of null when the fragment has no arguments or no
                // "taskId" entry, so this mode always yields a non-null String.
                BaseBundle arguments = ((VideoCreateDialogFragment) obj).getArguments();
                if (arguments == null) {
                    return "";
                }
                String string = arguments.getString("taskId");
                if (string == null) {
                    return "";
                }
                return string;
            case 12:
                ContentObserver volumeObserver = (ContentObserver) obj;
                // Unregisters through the resolver of the application-wide context held by
                // AppContext, not through a context taken from the target.
                AppContext.INSTANCE.getContext().getContentResolver().unregisterContentObserver(volumeObserver);
                return Unit.INSTANCE;
            case 13:
                return ViewBindingEpoxyModelWithHolderKt.getBindMethod(((ViewBindingHolder) obj).getEpoxyModelClass());
            case 15:
                VipRedemptionCodeActivity vipRedemptionCodeActivity = (VipRedemptionCodeActivity) obj;
                ToastUtil.INSTANCE.getClass();
                // Shows the success toast, then posts ExchangeVipCodeSuccessEvent on the default
                // EventBus, and only then calls finish().
                ToastUtil.INSTANCE.showToast("兑换成功");
                EventBus.getDefault().post(new ExchangeVipCodeSuccessEvent());
                vipRedemptionCodeActivity.finish();
                return Unit.INSTANCE;
            case 16:
                VoiceCloneGuideDialogItf voiceCloneGuideDialogItf = (VoiceCloneGuideDialogItf) obj;
                voiceCloneGuideDialogItf.onClose();
                return Unit.INSTANCE;
            case 17:
            // Mode 17 and every mode without its own case, such as 1 to 6, 8, 9 and 14, build a
            // new loading dialog for the activity on each call.
            default:
                return new CenterLoadingDialog((WXEntryActivity) obj);
        }
    }
}
