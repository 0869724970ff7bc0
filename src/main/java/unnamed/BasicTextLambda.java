/*
 * Captures the arguments of one text call so that it can be replayed later as a two-argument
 * function of a composer and changed flags. Both constructors fill the same fields and fix
 * `variant`. The String constructor stores a TextAutoSize in the shared slot, and the
 * AnnotatedString constructor stores a Map there. `invoke` switches on `variant`, casts `text` and
 * the shared slot back to the types that constructor stored, and forwards them with every other
 * captured value and the received composer and flags to BasicTextKt.o or BasicTextKt.t, returning
 * that call's result.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda implements Function2 {
    // 0 calls the annotated-string variant, 1 the plain-string variant
    public final int variant;
    public final CharSequence text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Holds a Map when variant is 0 and a TextAutoSize otherwise. invoke casts it by variant, so a
     * mismatch between variant and stored type throws ClassCastException.
     */
    public final Object inlineContentOrAutoSize;
    public final ColorProducer color;
    /**
     * Captured flags are passed through unchanged; the flags received by invoke go in a separate,
     * final argument.
     */
    public final int changed;
    public final int defaultFlags;

    public BasicTextLambda(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, ColorProducer color, TextAutoSize autoSize, int changed, int defaultFlags) {
        this.variant = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.color = color;
        this.inlineContentOrAutoSize = autoSize;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                // The variant 0 constructor stored an AnnotatedString and a Map, so these casts
                // match its layout.
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                Map map = (Map) this.inlineContentOrAutoSize;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return BasicTextKt.o(annotatedString, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, map, this.color, this.changed, this.defaultFlags, composer, intValue);
            // Every variant other than 0 takes this branch, so it assumes the String constructor's
            // layout: a String text and a TextAutoSize in the shared slot.
            default:
                String str = (String) this.text;
                TextAutoSize textAutoSize = (TextAutoSize) this.inlineContentOrAutoSize;
                Composer textComposer = (Composer) composerObj;
                int textChanged = ((Integer) changedObj).intValue();
                return BasicTextKt.t(str, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color, textAutoSize, this.changed, this.defaultFlags, textComposer, textChanged);
        }
    }

    public BasicTextLambda(AnnotatedString annotatedString, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map map, ColorProducer color, int changed, int defaultFlags) {
        this.variant = 0;
        this.text = annotatedString;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContentOrAutoSize = map;
        this.color = color;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
