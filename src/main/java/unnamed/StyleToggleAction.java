/*
 * Runs a step of the text image custom person flow only when the view model allows it. It then
 * picks one of two callbacks by the kind of the current reference. Each type value runs the same
 * steps.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyleToggleAction implements Function0<Unit> {
    public final int type;
    public final TextImageCustomPersonRp rp;
    public final Function0 onStyleReference;
    public final Function0 onOtherReference;
    public final State state;

    public StyleToggleAction(TextImageCustomPersonRp textImageCustomPersonRp, Function0 onStyleReference, Function0 onOtherReference, State state, int type) {
        this.type = type;
        this.rp = textImageCustomPersonRp;
        this.onStyleReference = onStyleReference;
        this.onOtherReference = onOtherReference;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.type) {
            case 0: {
                // checkCanProceed gates everything. When it returns false, neither callback runs
                // and invoke just returns Unit.
                if (this.rp.checkCanProceed()) {
                    // The state is read when the action runs, so the reference checked is the
                    // current one, not the one present when the action was built.
                    TextImageReference reference = ((TextImageCustomPersonState) this.state.getValue()).getReference();
                    // A null reference yields a null kind, which is not STYLE, so a missing
                    // reference goes to onOtherReference.
                    if ((reference != null ? reference.getKind() : null) == ReferenceKind.STYLE) {
                        this.onStyleReference.invoke();
                    } else {
                        this.onOtherReference.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.rp.checkCanProceed()) {
                    TextImageReference reference = ((TextImageCustomPersonState) this.state.getValue()).getReference();
                    if ((reference != null ? reference.getKind() : null) == ReferenceKind.STYLE) {
                        this.onStyleReference.invoke();
                    } else {
                        this.onOtherReference.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
