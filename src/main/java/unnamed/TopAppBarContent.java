/*
 * Captures every parameter of a top app bar call so the bar can be rendered later as a
 * two-argument composable lambda that takes a Composer and an Integer flag word. The two
 * constructors wire the fields differently. The first fixes caseId at 2 and takes a Function3
 * navigation icon first, while the second takes caseId from its last argument and takes a
 * Function2 content first. invoke casts title and actions back to the shape its case needs, then
 * calls AppBarKt.R, AppBarKt.O or AppBarKt.c0 with the captured values in a fixed order.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarContent implements Function2 {
    public final int caseId;
    /**
     * Typed as the common Function supertype because, like title, it holds a Function2 or a
     * Function3 depending on the constructor. invoke casts it back.
     */
    public final Function actions;
    public final Alignment.Horizontal horizontalAlignment;
    /**
     * These three flag words are passed through unchanged as the trailing ints of every AppBarKt
     * call, just before the Composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final Function2 content;
    public final float collapsedHeight;
    public final TopAppBarColors colors;
    public final float expandedHeight;
    public final Modifier modifier;
    public final Function3 navigationIcon;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function title;
    public final WindowInsets windowInsets;

    /**
     * Used for caseId 2. Title and actions are Function3 here, matching the casts in the default
     * branch, and content receives the Function2.
     */
    public TopAppBarContent(Function3 function3, Modifier modifier, Function3 function32, Function2 function2, Function3 function33, Alignment.Horizontal horizontal, float f, float f4, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i10, int i11, int i12) {
        this.caseId = 2;
        this.navigationIcon = function3;
        this.modifier = modifier;
        this.title = function32;
        this.content = function2;
        this.actions = function33;
        this.horizontalAlignment = horizontal;
        this.expandedHeight = f;
        this.collapsedHeight = f4;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.changedFlags = i10;
        this.changedFlags1 = i11;
        this.changedFlags2 = i12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second constructor stores Function2 title and actions, so it needs caseId 0 or 1.
        // Any other value reaches the default branch, where the Function3 casts throw
        // ClassCastException for a plain Function2.
        switch (this.caseId) {
            case 0:
                Function2 function2 = (Function2) this.title;
                Function2 function22 = (Function2) this.actions;
                return AppBarKt.R(this.content, this.modifier, function2, function22, this.navigationIcon, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                Function2 function23 = (Function2) this.title;
                Function2 function24 = (Function2) this.actions;
                return AppBarKt.O(this.content, this.modifier, function23, function24, this.navigationIcon, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Function3 function3 = (Function3) this.title;
                Function3 function32 = (Function3) this.actions;
                // Here navigationIcon comes first and content fourth, the reverse of the positions
                // used in the R and O calls.
                return AppBarKt.c0(this.navigationIcon, this.modifier, function3, this.content, function32, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Used for caseId 0 and 1. The last int is the case id, and the three ints before it are the
     * flag words.
     */
    public TopAppBarContent(Function2 function2, Modifier modifier, Function2 function22, Function2 function23, Function3 function3, Alignment.Horizontal horizontal, float f, float f4, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i10, int i11, int i12, int i13) {
        this.caseId = i13;
        this.content = function2;
        this.modifier = modifier;
        this.title = function22;
        this.actions = function23;
        this.navigationIcon = function3;
        this.horizontalAlignment = horizontal;
        this.expandedHeight = f;
        this.collapsedHeight = f4;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.changedFlags = i10;
        this.changedFlags1 = i11;
        this.changedFlags2 = i12;
    }
}
