/*
 * Captures every argument of a text composable so Compose can call it again with the same values.
 * Mode 0 targets the Material TextKt.d with an AnnotatedString and an inline-content map. Mode 1
 * targets the Material 3 TextKt.g with the same arguments. Mode 2 targets the Material 3 TextKt.o
 * with a String and a TextAutoSize. The first constructor takes mode as its last argument and
 * serves modes 0 and 1, while the second always sets mode 2. invoke casts the text and the shared
 * slot back to the types its mode expects, then appends the Composer and the integer it receives.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material.TextKt;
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

public final class TextComposableLambda3 implements Function2 {
    public final int mode;
    /**
     * Holds an AnnotatedString in modes 0 and 1 and a String in mode 2. invoke casts it according
     * to mode.
     */
    public final CharSequence $text;
    public final Modifier $modifier;
    /**
     * This field, $fontSize, $letterSpacing and $lineHeight hold long-encoded Compose values that
     * are forwarded unchanged.
     */
    public final long $color;
    public final long $fontSize;
    public final FontStyle $fontStyle;
    public final FontWeight $fontWeight;
    public final FontFamily $fontFamily;
    public final long $letterSpacing;
    public final TextDecoration $textDecoration;
    public final TextAlign $textAlign;
    public final long $lineHeight;
    /**
     * This field, $maxLines and $minLines are forwarded as is, and no bounds are checked here.
     */
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final int $minLines;
    // Inline content map for modes 0 and 1, auto-size setting for mode 2
    public final Object $inlineContentOrAutoSize;
    public final Function1 $onTextLayout;
    public final TextStyle $style;
    /**
     * This field, $changed1 and $default follow $style in every call, always in this order. The
     * Composer and the integer passed to invoke come after them.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Serves modes 0 and 1, with i7 choosing between them. With any other value, invoke would take
     * the mode 2 path and throw ClassCastException when it casts the AnnotatedString to String.
     */
    public TextComposableLambda3(AnnotatedString annotatedString, Modifier modifier, long j, long j2, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long j3, TextDecoration textDecoration, TextAlign textAlign, long j4, int i, boolean z, int i2, int i3, Map map, Function1 function1, TextStyle textStyle, int i4, int i5, int i6, int i7) {
        this.mode = i7;
        this.$text = annotatedString;
        this.$modifier = modifier;
        this.$color = j;
        this.$fontSize = j2;
        this.$fontStyle = fontStyle;
        this.$fontWeight = fontWeight;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = j3;
        this.$textDecoration = textDecoration;
        this.$textAlign = textAlign;
        this.$lineHeight = j4;
        this.$overflow = i;
        this.$softWrap = z;
        this.$maxLines = i2;
        this.$minLines = i3;
        this.$inlineContentOrAutoSize = map;
        this.$onTextLayout = function1;
        this.$style = textStyle;
        this.$changed = i4;
        this.$changed1 = i5;
        this.$default = i6;
    }

    /**
     * Always sets mode 2. The auto-size setting goes into the shared slot, and no inline-content
     * map is stored.
     */
    public TextComposableLambda3(String str, Modifier modifier, long j, TextAutoSize textAutoSize, long j2, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long j3, TextDecoration textDecoration, TextAlign textAlign, long j4, int i, boolean z, int i2, int i3, Function1 function1, TextStyle textStyle, int i4, int i5, int i6) {
        this.mode = 2;
        this.$text = str;
        this.$modifier = modifier;
        this.$color = j;
        this.$inlineContentOrAutoSize = textAutoSize;
        this.$fontSize = j2;
        this.$fontStyle = fontStyle;
        this.$fontWeight = fontWeight;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = j3;
        this.$textDecoration = textDecoration;
        this.$textAlign = textAlign;
        this.$lineHeight = j4;
        this.$overflow = i;
        this.$softWrap = z;
        this.$maxLines = i2;
        this.$minLines = i3;
        this.$onTextLayout = function1;
        this.$style = textStyle;
        this.$changed = i4;
        this.$changed1 = i5;
        this.$default = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                AnnotatedString annotatedString = (AnnotatedString) this.$text;
                Map map = (Map) this.$inlineContentOrAutoSize;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextKt.d(annotatedString, this.$modifier, this.$color, this.$fontSize, this.$fontStyle, this.$fontWeight, this.$fontFamily, this.$letterSpacing, this.$textDecoration, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, map, this.$onTextLayout, this.$style, this.$changed, this.$changed1, this.$default, composer, intValue);
            case 1:
                AnnotatedString annotatedString2 = (AnnotatedString) this.$text;
                Map map2 = (Map) this.$inlineContentOrAutoSize;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material3.TextKt.g(annotatedString2, this.$modifier, this.$color, this.$fontSize, this.$fontStyle, this.$fontWeight, this.$fontFamily, this.$letterSpacing, this.$textDecoration, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, map2, this.$onTextLayout, this.$style, this.$changed, this.$changed1, this.$default, composer2, intValue2);
            // Mode 2 passes textAutoSize fourth, between $color and $fontSize, and passes no map.
            default:
                String str = (String) this.$text;
                TextAutoSize textAutoSize = (TextAutoSize) this.$inlineContentOrAutoSize;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return androidx.compose.material3.TextKt.o(str, this.$modifier, this.$color, textAutoSize, this.$fontSize, this.$fontStyle, this.$fontWeight, this.$fontFamily, this.$letterSpacing, this.$textDecoration, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, this.$onTextLayout, this.$style, this.$changed, this.$changed1, this.$default, composer3, intValue3);
        }
    }
}
