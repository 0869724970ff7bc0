/*
 * Captures the arguments of a text composable call so it can be replayed as a function of a
 * Composer and an int. branchIndex 0 forwards them to the Material TextKt.g, and any other value
 * to the Material 3 TextKt.h. Both calls use identical argument order with the composer and int
 * appended. Values are set once in the constructor and never changed.
 */
package unnamed;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda2 implements Function2 {
    public final int branchIndex;
    public final String text;
    public final Modifier modifier;
    /**
     * Holds the constructor's third argument, even though that parameter is named letterSpacing4;
     * the fourth argument goes to letterSpacing.
     */
    public final long fontSize;
    public final long letterSpacing;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long lineHeight;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long textIndent;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * The three flag words are forwarded exactly as captured.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Arguments are positional: text, modifier, two long values for fontSize and letterSpacing,
     * then style, weight and family. After those come lineHeight, decoration, alignment,
     * textIndent, the line and overflow settings, the callback, the style and the flags, with
     * branchIndex last.
     */
    public TextComposableLambda2(String s, final Modifier modifier, final long letterSpacing4, final long letterSpacing5, final FontStyle fontStyle2, final FontWeight fontWeight2, final FontFamily fontFamily3, final long lineHeight4, final TextDecoration textDecoration2, final TextAlign textAlign2, final long textIndent2, final int n, final boolean b, final int n2, final Function1 function1, final TextStyle textStyle, final int n3, final int n4, final int n5, final int branchIndex) {
        this.branchIndex = branchIndex;
        this.text = s;
        this.modifier = modifier;
        this.fontSize = letterSpacing4;
        this.letterSpacing = letterSpacing5;
        this.fontStyle = fontStyle2;
        this.fontWeight = fontWeight2;
        this.fontFamily = fontFamily3;
        this.lineHeight = lineHeight4;
        this.textDecoration = textDecoration2;
        this.textAlign = textAlign2;
        this.textIndent = textIndent2;
        this.maxLines = n;
        this.softWrap = b;
        this.overflow = n2;
        this.onTextLayout = function1;
        this.style = textStyle;
        this.changedFlags = n3;
        this.changedFlags1 = n4;
        this.changedFlags2 = n5;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.branchIndex) {
            case 0:
                // o must be a Composer and o2 a boxed Integer, or the casts throw; both branches
                // share this argument list.
                return TextKt.g(this.text, this.modifier, this.fontSize, this.letterSpacing, this.fontStyle, this.fontWeight, this.fontFamily, this.lineHeight, this.textDecoration, this.textAlign, this.textIndent, this.maxLines, this.softWrap, this.overflow, this.onTextLayout, this.style, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer)o, (int)o2);
            default:
                // The fully qualified name is needed because the Material TextKt is already
                // imported under the simple name.
                return androidx.compose.material3.TextKt.h(this.text, this.modifier, this.fontSize, this.letterSpacing, this.fontStyle, this.fontWeight, this.fontFamily, this.lineHeight, this.textDecoration, this.textAlign, this.textIndent, this.maxLines, this.softWrap, this.overflow, this.onTextLayout, this.style, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer)o, (int)o2);
        }
    }
}
