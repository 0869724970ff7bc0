/*
 * Runs a one-argument callback with a stored string when invoked. Kind 0 first maps the string to
 * a configuration focus; every other kind passes the string itself.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationFocus;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeModelPolicyKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    /**
     * The kind comes first and the callback last, unlike the field order.
     */
    public StringCallbackAction(int kind, String value, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        switch (this.kind) {
            case 0: {
                // The string selects DURATION when it is in the creative duration field set and
                // RATIO otherwise. For example, a value absent from that set, including any
                // unknown name, yields RATIO.
                this.callback.invoke(CreativeModelPolicyKt.getCreativeDurationFields().contains(value) ? CreativeConfigurationFocus.DURATION : CreativeConfigurationFocus.RATIO);
                return Unit.INSTANCE;
            }
            case 1: {
                // The raw string goes to the callback unchanged, with no check for empty or null.
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            // Kinds 1 to 5 and the default behave alike.
            case 4:
                this.callback.invoke(value);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(value);
                return Unit.INSTANCE;
            default: {
                UserInviteCodeDialog.Companion companion = UserInviteCodeDialog.Companion;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
