/*
 * Captures a TextImageCustomPersonState, thirteen callbacks, two changed words and a defaults
 * word, and on invoke with a Composer and an Integer calls
 * TextImageCustomPersonPageKt.TextImageCustomPersonPage with them. Unlike most classes here, it
 * has no branch field and a single behavior. invoke returns Unit.INSTANCE no matter what the page
 * call does.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextImageCustomPersonLambda implements Function2 {
    public final Function2 f$0;
    public final TextImageCustomPersonState f$1;
    public final Function0 f$10;
    public final Function1 f$11;
    public final Function0 f$12;
    /**
     * f$13 to f$15 hold changed, changed1 and defaults in that order. Only f$13 gets bit 0 forced
     * on before both changed words go through updateChangedFlags.
     */
    public final int f$13;
    public final int f$14;
    public final int f$15;
    public final Function0 f$16;
    public final Function0 f$2;
    public final Function0 f$3;
    public final Function1 f$4;
    public final Function1 f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final Function0 f$9;

    /**
     * Storage does not follow parameter order. The Function2 goes in f$0 and the state in f$1,
     * onRetryClick in f$12 ahead of onCustomizePerson in f$11, and onContinueClick in f$16. invoke reads them
     * back in parameter order, so both sides must change together.
     */
    public TextImageCustomPersonLambda(TextImageCustomPersonState textImageCustomPersonState, Function0 onBack, Function0 onOpenHistory, Function2 onCoachmarkAction, Function1 onPromptChange, Function1 onReferenceSourceClick, Function0 onReferenceClear, Function0 onOpenSettings, Function0 onGenerate, Function0 onRetryPricing, Function0 onRetryModels, Function0 onRetryClick, Function1 onCustomizePerson, Function0 onContinueClick, int changed, int changed1, int defaults) {
        this.f$1 = textImageCustomPersonState;
        this.f$2 = onBack;
        this.f$3 = onOpenHistory;
        this.f$0 = onCoachmarkAction;
        this.f$4 = onPromptChange;
        this.f$5 = onReferenceSourceClick;
        this.f$6 = onReferenceClear;
        this.f$7 = onOpenSettings;
        this.f$8 = onGenerate;
        this.f$9 = onRetryPricing;
        this.f$10 = onRetryModels;
        this.f$12 = onRetryClick;
        this.f$11 = onCustomizePerson;
        this.f$16 = onContinueClick;
        this.f$13 = changed;
        this.f$14 = changed1;
        this.f$15 = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is null-checked only. Its value is never forwarded, and the stored words
        // replace it in the page call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.getCardShape();
        TextImageCustomPersonState textImageCustomPersonState = this.f$1;
        Function0 function0 = this.f$2;
        Function0 function02 = this.f$3;
        Function2 function2 = this.f$0;
        Function1 function1 = this.f$4;
        Function1 function12 = this.f$5;
        Function0 function03 = this.f$6;
        Function0 function04 = this.f$7;
        Function0 function05 = this.f$8;
        Function0 function06 = this.f$9;
        Function0 function07 = this.f$10;
        Function0 function08 = this.f$12;
        Function1 function13 = this.f$11;
        Function0 function09 = this.f$16;
        // Example: a changed word stored as 4 becomes 4 | 1 = 5 before updateChangedFlags.
        // changed1 goes to updateChangedFlags as stored, and defaults is passed raw.
        int i = this.f$13;
        // The thirteen callbacks share only three function types (nine Function0, three Function1,
        // one Function2), so a field read into the wrong slot still compiles. Check each position
        // against the parameter list.
        TextImageCustomPersonPageKt.TextImageCustomPersonPage(textImageCustomPersonState, function0, function02, function2, function1, function12, function03, function04, function05, function06, function07, function08, function13, function09, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$14), this.f$15);
        return Unit.INSTANCE;
    }
}
