/*
 * Packs the arguments of one of two zero-argument callbacks into shared fields and runs the
 * matching one when invoked. The six-argument Set constructor fixes mode 1, and invoke hands its
 * fields straight to SheetDefaultsKt.j. The TextRange constructor fixes mode 0. In that mode
 * invoke picks a selection range and passes its packed long, with the view model and three
 * MutableState values, to GenerateDialog4Kt.applyDigitalPersonMention.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRange;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class AigcGenerateAction implements Function0 {
    /**
     * 0 selects the mention path and anything else the SheetDefaultsKt.j path; only the
     * constructor sets it.
     */
    public final int mode;
    /**
     * Holds a TextRange in mode 0 and a Set in mode 1; invoke casts each Object field back by
     * mode, so the fields must keep the types their constructor stored.
     */
    public final Object textRange;
    public final boolean flag2;
    public final Object textState;
    public final Object viewModel;
    public final Object promptState;
    public final Object extraState;

    public AigcGenerateAction(TextRange textRange, boolean flag2, MutableState textState,
            AigcVideoGenerateRp viewModel, MutableState promptState, MutableState extraState) {
        this.mode = 0;
        this.textRange = textRange;
        this.flag2 = flag2;
        this.textState = textState;
        this.viewModel = viewModel;
        this.promptState = promptState;
        this.extraState = extraState;
    }

    public AigcGenerateAction(Set set, Function0 function, Function0 function1, SheetValue extraState,
            Function1 viewModel, boolean flag2) {
        this.mode = 1;
        this.textRange = set;
        this.textState = function;
        this.promptState = function1;
        this.extraState = extraState;
        this.viewModel = viewModel;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            // Returns the callee's own result rather than Unit.
            return SheetDefaultsKt.j((Set)this.textRange, (Function0)this.textState, (Function0)this.promptState, (SheetValue)this.extraState, (Function1)this.viewModel, this.flag2);
        }
        TextRange textRange = (TextRange)this.textRange;
        final MutableState textState = (MutableState)this.textState;
        final long o;
        // A non-null textRange is used only when flag2 is true; if it is null or flag2 is false,
        // the range held in textState wins. For example, a non-null textRange with flag2 false
        // falls through to textState.getValue().
        if (textRange != null) {
            final Regex regex = GenerateDialog4Kt.REGEX;
            textRange.unbox_impl();
            if (!this.flag2) {
                textRange = null;
            }
            if (textRange != null) {
                o = textRange.unbox_impl();
            }
            else {
                final Regex regex1 = GenerateDialog4Kt.REGEX;
                o = ((TextRange)textState.getValue()).unbox_impl();
            }
        }
        else {
            final Regex regex = GenerateDialog4Kt.REGEX;
            o = ((TextRange)textState.getValue()).unbox_impl();
        }
        // o is the long inside the chosen TextRange, not the TextRange object.
        GenerateDialog4Kt.applyDigitalPersonMention((AigcVideoGenerateRp)this.viewModel, textState, (MutableState)this.promptState, (MutableState)this.extraState, o);
        return Unit.INSTANCE;
    }
}
