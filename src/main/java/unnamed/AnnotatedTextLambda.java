/*
 * Defers a call that renders annotated text with the given styling. The constructor captures every
 * text parameter together with the changed, changed1 and defaults masks. invoke is called with a
 * Composer and an int and passes all captured values plus those two arguments to one of two
 * library text functions. The variant field picks the target: 0 goes to the material3 text module
 * and any other value goes to the material text module. All fields are final, so one instance can
 * be invoked again with a new Composer and forwards the same captured values each time.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 picks the material3 function and every other value picks the
     * material one. It is set from the last constructor argument.
     */
    public final int variant;
    public final AnnotatedString text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * changed, changed1 and defaults are handed on unchanged after the style argument; nothing
     * here checks or adjusts them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arguments map by position: j to color, j2 to fontSize, j3 to letterSpacing and j4 to
     * lineHeight. i goes to overflow, i2 to maxLines and i3 to i5 to the three masks, and the
     * trailing i6 goes to variant.
     */
    public AnnotatedTextLambda(AnnotatedString annotatedString, Modifier modifier, long j, long j2, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long j3, TextDecoration textDecoration, TextAlign textAlign, long j4, int i, boolean z, int i2, Map map, Function1 function1, TextStyle textStyle, int i3, int i4, int i5, int i6) {
        this.variant = i6;
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = j;
        this.fontSize = j2;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = j3;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = j4;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.inlineContent = map;
        this.onTextLayout = function1;
        this.style = textStyle;
        this.changed = i3;
        this.changed1 = i4;
        this.defaults = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnnotatedString annotatedString = this.text;
        // obj is cast to Composer and obj2 is unboxed to int in either branch. Any other types
        // throw ClassCastException, and a null obj2 throws NullPointerException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextKt.p(annotatedString, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue);
            // Every variant other than 0 lands here, not only 1.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material.TextKt.b(annotatedString, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer2, intValue2);
        }
    }
}
