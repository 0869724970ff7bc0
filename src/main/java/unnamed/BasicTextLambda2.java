/*
 * Defers a BasicText call until Compose supplies the Composer and an int, and captures every other
 * argument up front. Type 0 treats the text as an AnnotatedString and the extra value as a Map,
 * and passes them to BasicTextKt.q. Any other type treats them as a String and a ColorProducer,
 * and passes them to BasicTextKt.b. The builder must pair the type with matching text and extra
 * types, because a mismatch fails with ClassCastException only when Compose invokes the lambda.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda2 implements Function2 {
    public final int type;
    public final CharSequence text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Holds a Map for type 0 and a ColorProducer for every other type.
     */
    public final Object extra;
    public final int changed;
    public final int defaultFlags;

    public BasicTextLambda2(CharSequence charSequence, Modifier modifier, TextStyle textStyle, Function1 function1, int i, boolean z, int i2, int i3, Object obj, int i4, int i5, int i6) {
        this.type = i6;
        this.text = charSequence;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.extra = obj;
        this.changed = i4;
        this.defaultFlags = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // The second invoke argument arrives boxed and is unboxed with intValue, so a null
                // there throws NullPointerException.
                return BasicTextKt.q((AnnotatedString) this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.extra, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BasicTextKt.b((String) this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, (ColorProducer) this.extra, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
