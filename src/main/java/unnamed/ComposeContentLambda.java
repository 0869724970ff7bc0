/*
 * Two-argument lambda that captures every argument one of two card composables needs and replays
 * that call when it is given a Composer. The first constructor sets mode 0 and stores a community
 * item and a template tag. The second sets mode 1 and stores a reference kind and a text-image
 * reference. invoke switches on the mode, casts the two generic slots back to their types and
 * passes the rest in each callee's own parameter order. Only the first invoke argument is read;
 * the second is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.net.dto.AiCommunityList;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateFeedKt;
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.ReferenceSourceCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int mode;
    /**
     * Holds the item in mode 0 and the reference kind in mode 1.
     */
    public final Object firstArg;
    /**
     * Holds the tag in mode 0 and the reference in mode 1.
     */
    public final Object secondArg;
    public final boolean flag;
    public final float fraction;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changedA;
    public final int changedB;

    public ComposeContentLambda(AiCommunityList.Response.Item item, HomeTemplateTag tag, boolean flag, float fraction, Function0 onSelect, Function0 onDismiss, Modifier modifier, int changedA, int changedB) {
        this.mode = 0;
        this.firstArg = item;
        this.secondArg = tag;
        this.flag = flag;
        this.fraction = fraction;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    public final Object invoke(Object first, Object second) {
        Object result = null;
        Object secondValue = this.secondArg;
        Object firstValue = this.firstArg;

        switch (this.mode){
            case 0: {
                AiCommunityList.Response.Item item = (AiCommunityList.Response.Item)firstValue;
                HomeTemplateTag tag = (HomeTemplateTag)secondValue;
                Composer composer = (Composer)first;
                // Both modes set the lowest bit of changedA and normalise it; changedB passes
                // through raw.
                int changedFlags = this.changedA | 1;
                HomeTemplateFeedKt.HomeTemplateCard(item, tag, this.flag, this.fraction, this.onSelect, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags), this.changedB);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ReferenceKind kind = (ReferenceKind)firstValue;
                TextImageReference reference = (TextImageReference)secondValue;
                Composer composer = (Composer)first;
                // The argument order differs from mode 0: the reference comes after the modifier,
                // with onDismiss and flag after it. For example, a changedA of 6 becomes 7 before
                // it is normalised.
                ReferenceSourceCardKt.ReferenceSourceCard(kind, this.fraction, this.onSelect, this.modifier, reference, this.onDismiss, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), this.changedB);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }

    /**
     * Fields are assigned in a different order than in the first constructor, but each of the ten
     * is set exactly once.
     */
    public ComposeContentLambda(ReferenceKind kind, float fraction, Function0 onSelect, Modifier modifier, TextImageReference reference, Function0 onDismiss, boolean flag, int changedA, int changedB) {
        this.mode = 1;
        this.firstArg = kind;
        this.fraction = fraction;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.secondArg = reference;
        this.onDismiss = onDismiss;
        this.flag = flag;
        this.changedA = changedA;
        this.changedB = changedB;
    }
}
