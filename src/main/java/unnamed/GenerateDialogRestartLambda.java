/*
 * Captures a generate dialog's media policy, input state, text, three kinds of callbacks and two
 * Compose masks, so a part of that dialog can be called again with a new Composer. invoke casts
 * its first argument to Composer and passes every captured value, unchanged and in constructor
 * order, to one of two GenerateDialog4Kt functions, returning that function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

// Re-invokes one of two generate dialog composables with the captured values; kind selects which one.
public final class GenerateDialogRestartLambda implements Function2 {
    /**
     * 0 picks restartGenerateDialogContent; every other value picks restartGenerateDialogInput.
     */
    public final int kind;
    public final ReferenceMediaPolicy policy;
    public final CreationInputState state;
    public final String text;
    public final Function1 singleArgCallback;
    public final Function2 twoArgCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function5 fiveArgCallback;
    /**
     * Passed through exactly as stored; neither branch sets bits or calls updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    /**
     * Each field is final and set only here, with no null checks, so a null argument reaches the
     * target as it is.
     */
    public GenerateDialogRestartLambda(ReferenceMediaPolicy referenceMediaPolicy, CreationInputState creationInputState, String text, Function1 singleArgCallback, Function2 twoArgCallback, Function0 firstAction, Function0 secondAction, Function5 fiveArgCallback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.policy = referenceMediaPolicy;
        this.state = creationInputState;
        this.text = text;
        this.singleArgCallback = singleArgCallback;
        this.twoArgCallback = twoArgCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.fiveArgCallback = fiveArgCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches share one argument list, so adding a captured value means changing the
        // constructor and both calls together.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                return GenerateDialog4Kt.restartGenerateDialogContent(this.policy, this.state, this.text, this.singleArgCallback, this.twoArgCallback, this.firstAction, this.secondAction, this.fiveArgCallback, composer, this.changed, this.defaults);
            default:
                Composer otherComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = this.changed;
                int defaultFlags = this.defaults;
                return GenerateDialog4Kt.restartGenerateDialogInput(this.policy, this.state, this.text, this.singleArgCallback, this.twoArgCallback, this.firstAction, this.secondAction, this.fiveArgCallback, otherComposer, changedFlags, defaultFlags);
        }
    }
}
