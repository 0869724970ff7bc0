/*
 * Replays one of two composables from captured arguments. Kind 0, set by the constructor taking a
 * String and a Function0, renders HotFollowRankScreenKt.rankLabelItem. Kind 1, set by the
 * constructor taking a TextStyle and a ProvidedValue array, calls ProvideContentColorTextStyleKt.a
 * with the color, style, provided values and content. The fields are typed loosely so one class
 * can hold either set.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;

import java.io.Serializable;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledContentWrapper implements Function2 {
    /**
     * Holds the String label for kind 0 or the ProvidedValue array for kind 1; both are
     * Serializable.
     */
    public final Serializable action;
    /**
     * A Function0 for kind 0 or a Function2 for kind 1.
     */
    public final Function content;
    public final long color;
    public final int changed;
    public final int kind;
    public final Object extra;

    public StyledContentWrapper(Object obj, String str, long j, Function0 function0, int i) {
        this.kind = 0;
        this.extra = obj;
        this.action = str;
        this.color = j;
        this.content = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Serializable serializable = this.action;
        Object obj3 = this.extra;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 ignores the caller's Integer and passes the stored changed flags
                // unchanged, without updateChangedFlags.
                return HotFollowRankScreenKt.rankLabelItem(obj3, (String) serializable, this.color, (Function0) this.content, composer, this.changed);
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                long j = this.color;
                TextStyle textStyle = (TextStyle) obj3;
                ProvidedValue[] providedValueArr = (ProvidedValue[]) serializable;
                Function2 function2 = (Function2) this.content;
                int i2 = this.changed;
                // Kind 1 passes the stored changed value before the Composer and the caller's
                // Integer after it.
                return ProvideContentColorTextStyleKt.a(j, textStyle, providedValueArr, function2, i2, composer2, intValue);
        }
    }

    public StyledContentWrapper(long j, TextStyle textStyle, ProvidedValue[] providedValueArr, Function2 function2, int i) {
        this.kind = 1;
        this.color = j;
        this.extra = textStyle;
        this.action = providedValueArr;
        this.content = function2;
        this.changed = i;
    }
}
