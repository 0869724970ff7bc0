/*
 * Holds the arguments of a Material3 card call so it can be run again later as a Function2 taking
 * a Composer and an Integer. The kind chosen at construction decides whether CardKt.d or CardKt.a
 * receives the stored modifier, shape, colors, elevation, border, content and both flag words.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposable implements Function2 {
    /**
     * Selects the target in invoke: 0 picks CardKt.d, and any other value, including negatives,
     * picks CardKt.a.
     */
    public final int kind;
    public final Modifier modifier;
    public final Shape shape;
    public final CardColors colors;
    public final CardElevation elevation;
    public final BorderStroke border;
    public final Function3 content;
    /**
     * Both flag words are passed exactly as stored at construction; only the Integer given to
     * invoke can differ between calls.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public CardComposable(Modifier modifier, Shape shape, CardColors colors, CardElevation cardElevation, BorderStroke borderStroke, Function3 function3, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.elevation = cardElevation;
        this.border = borderStroke;
        this.content = function3;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts require obj to be a Composer and obj2 a non-null Integer, or they
                // throw before the card function runs.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CardKt.d(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, this.changedFlags, this.changedFlags1, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CardKt.a(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, this.changedFlags, this.changedFlags1, composer2, intValue2);
        }
    }
}
