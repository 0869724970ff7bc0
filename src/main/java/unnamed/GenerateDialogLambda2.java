/*
 * Compose lambda of shape (Composer, Int) with no kind switch. It stores a reference media policy,
 * an input state, a validation result, several callbacks, an enabled flag and two ints. On each
 * invocation it passes all of them, with the composer, to GenerateDialog4Kt.referenceMediaStrip
 * and returns that call's result. The fields are final and set once, so only the composer changes
 * between invocations.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceValidationResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GenerateDialogLambda2 implements Function2 {
    public final ReferenceMediaPolicy policy;

    public final CreationInputState state;

    public final ReferenceValidationResult result;
    public final Function1 onChange;
    public final Function2 onSubmit;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function1 onPick;
    public final Function0 onClose;
    public final Function1 onItemSelected;

    public final Function1 onItemRemoved;
    public final Function0 onAction;

    public final boolean enabled;

    public final int flags;
    public final int extra;

    /**
     * Parameters map one-to-one onto fields in the same order, which is also the order used in the
     * call in invoke.
     */
    public GenerateDialogLambda2(ReferenceMediaPolicy referenceMediaPolicy, CreationInputState creationInputState,
                                 ReferenceValidationResult referenceValidationResult, Function1 onChange,
                                 Function2 onSubmit, Function0 onRetry,
                                 Function0 onDismiss, Function1 onPick, Function0 onClose,
                                 Function1 onItemSelected, Function1 onItemRemoved, Function0 onAction,
                                 boolean enabled, int flags, int extra) {
        this.policy = referenceMediaPolicy;
        this.state = creationInputState;
        this.result = referenceValidationResult;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onPick = onPick;
        this.onClose = onClose;
        this.onItemSelected = onItemSelected;
        this.onItemRemoved = onItemRemoved;
        this.onAction = onAction;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast and unboxing run first, so a null or non-Integer second argument throws before
        // the strip is composed.
        int intValue = ((Integer)changed).intValue();
        // Arguments follow the constructor order, except that the composer is inserted between
        // enabled and the two ints.
        return GenerateDialog4Kt.referenceMediaStrip(
                this.policy, this.state, this.result, this.onChange, this.onSubmit,
                this.onRetry, this.onDismiss, this.onPick, this.onClose, this.onItemSelected, this.onItemRemoved,
                this.onAction, this.enabled, ((Composer)composer), this.flags, this.extra);
    }
}
