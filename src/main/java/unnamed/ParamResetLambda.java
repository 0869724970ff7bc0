/*
 * Resets three editing controls when invoked. Gain is set to 1.0, pitch to the configured default,
 * and the int state to 100. Every mode runs the same three writes.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

import com.selretix.chanjing.ui.fragment.editor.ParamConfigs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParamResetLambda implements Function0 {
    public final ParamConfigs configs;
    public final MutableFloatState gain;
    public final MutableFloatState pitch;
    public final MutableIntState percent;
    public final int mode;

    public ParamResetLambda(ParamConfigs paramConfigs, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, MutableIntState mutableIntState, int mode) {
        this.mode = mode;
        this.configs = paramConfigs;
        this.gain = mutableFloatState;
        this.pitch = mutableFloatState2;
        this.percent = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so a mode of 0, 1 or any other value gives the same result.
        switch (this.mode) {
            case 0:
                this.gain.setFloatValue(1.0f);
                // The default pitch is read from configs on each invoke, so a configuration change
                // made after construction is picked up.
                this.pitch.setFloatValue(this.configs.getPitch().getDefault());
                // The int state is set to 100 regardless of its current value, just as gain is
                // always set to exactly 1.0.
                this.percent.setIntValue(100);
                return Unit.INSTANCE;
            default:
                this.gain.setFloatValue(1.0f);
                this.pitch.setFloatValue(this.configs.getPitch().getDefault());
                this.percent.setIntValue(100);
                return Unit.INSTANCE;
        }
    }
}
