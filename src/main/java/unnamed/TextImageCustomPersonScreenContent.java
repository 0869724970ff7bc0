/*
 * Captures the arguments of one TextImageCustomPersonScreenKt.H call and replays it with the
 * Composer that invoke receives. The captured values are a boxed job id, two state booleans, a
 * title, a count, a selection callback, a modifier and a content lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextImageCustomPersonScreenContent implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final Function2 content;
    public final int count;
    public final boolean isLoading;
    public final boolean isVisible;
    public final Long jobId;
    public final Modifier modifier;
    public final Function1 onSelected;
    public final String title;

    public TextImageCustomPersonScreenContent(Long jobId, boolean isLoading, boolean isVisible, String title, int count, Function1 onSelected, Modifier modifier, Function2 content, int changed, int defaultFlags) {
        this.jobId = jobId;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.title = title;
        this.count = count;
        this.onSelected = onSelected;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed and defaultFlags follow the Composer unchanged, with no bit forced, and the
        // incoming int is discarded after unboxing. isLoading and isVisible are adjacent booleans,
        // so a swap still compiles.
        return TextImageCustomPersonScreenKt.H(this.jobId, this.isLoading, this.isVisible, this.title, this.count, this.onSelected, this.modifier, this.content, composer, this.changed, this.defaultFlags);
    }
}
