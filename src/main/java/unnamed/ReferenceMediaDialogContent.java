/*
 * Holds the full argument list of a reference-media composable so that it can be replayed as a
 * (Composer, int) lambda. Selector 0 renders through GenerateDialog4Kt.ReferenceMediaCard and any
 * other value through ReferenceMediaRow. Both calls receive the same twelve values in the same
 * order, followed by the composer and the two stored flag ints. The flags that reach either call
 * are always the changedFlags and defaultFlags fixed at construction, not the second argument of
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceValidationResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ReferenceMediaDialogContent implements Function2 {
    /**
     * Both render calls receive this field and defaultFlags unchanged as their trailing int
     * arguments.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int selector;
    public final ReferenceMediaPolicy mediaPolicy;
    public final ReferenceValidationResult validationResult;
    public final CreationInputState inputState;
    public final ReferenceResource referenceResource;
    public final ReferenceMediaRole mediaRole;
    public final float sizeFraction;
    /**
     * The label is passed to both calls exactly as it was given, including null.
     */
    public final String label;
    public final Function3 header;
    public final Function2 footer;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final Function1 onReplace;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Argument order matches the constructor exactly, so the fields can be read
                // against the parameter list one to one.
                return GenerateDialog4Kt.ReferenceMediaCard(this.mediaPolicy, this.validationResult, this.inputState, this.referenceResource, this.mediaRole, this.sizeFraction, this.label, this.header, this.footer, this.onSelect, this.onRemove, this.onReplace, composer, this.changedFlags, this.defaultFlags);
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The arguments are the same as in the card call, so switching layout needs only a
                // different selector.
                return GenerateDialog4Kt.ReferenceMediaRow(this.mediaPolicy, this.validationResult, this.inputState, this.referenceResource, this.mediaRole, this.sizeFraction, this.label, this.header, this.footer, this.onSelect, this.onRemove, this.onReplace, composer2, this.changedFlags, this.defaultFlags);
        }
    }

    /**
     * Selector is the last argument, after the two flag ints; all three are plain ints, so callers
     * must keep this order because a swap still compiles.
     */
    public ReferenceMediaDialogContent(ReferenceMediaPolicy referenceMediaPolicy, ReferenceValidationResult referenceValidationResult, CreationInputState creationInputState, ReferenceResource referenceResource, ReferenceMediaRole referenceMediaRole, float f, String str, Function3 function3, Function2 function2, Function1 function1, Function1 function12, Function1 function13, int i, int i2, int i3) {
        this.selector = i3;
        this.mediaPolicy = referenceMediaPolicy;
        this.validationResult = referenceValidationResult;
        this.inputState = creationInputState;
        this.referenceResource = referenceResource;
        this.mediaRole = referenceMediaRole;
        this.sizeFraction = f;
        this.label = str;
        this.header = function3;
        this.footer = function2;
        this.onSelect = function1;
        this.onRemove = function12;
        this.onReplace = function13;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
