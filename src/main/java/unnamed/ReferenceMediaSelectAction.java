/*
 * Passes a chosen list of reference media to the AIGC video view model's addReferences. The list
 * is tagged IMAGE when kind is 0 and VIDEO for any other kind. The insertion range is the
 * selection held in the captured MutableState at the moment the callback fires, not when it was
 * built.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRange;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class ReferenceMediaSelectAction implements Function1 {
    public final int kind;
    public final AigcVideoGenerateRp viewModel;
    public final MutableState textState;

    public ReferenceMediaSelectAction(AigcVideoGenerateRp aigcVideoGenerateRp, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = aigcVideoGenerateRp;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        final MutableState mutableState = this.textState;
        final AigcVideoGenerateRp aigcVideoGenerateRp = this.viewModel;
        // The argument must be a List; it is forwarded to addReferences as is.
        final List references = (List) obj;
        switch (i) {
            case 0:
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                // The state is read twice, once for the start and once for the end. For example, a
                // selection of TextRange(3, 7) gives start 3 and end 7, and a collapsed cursor at
                // 5 gives 5 and 5.
                aigcVideoGenerateRp.addReferences(references, ReferenceMediaKind.IMAGE, TextRange.getStart_impl(((TextRange) mutableState.getValue()).unbox_impl()), TextRange.getEnd_impl(((TextRange) mutableState.getValue()).unbox_impl()));
                return Unit.INSTANCE;
            default:
                Regex regex2 = GenerateDialog4Kt.aspectRatioPattern;
                // Identical to kind 0 apart from the VIDEO tag, so the same selection rules apply.
                aigcVideoGenerateRp.addReferences(references, ReferenceMediaKind.VIDEO, TextRange.getStart_impl(((TextRange) mutableState.getValue()).unbox_impl()), TextRange.getEnd_impl(((TextRange) mutableState.getValue()).unbox_impl()));
                return Unit.INSTANCE;
        }
    }
}
