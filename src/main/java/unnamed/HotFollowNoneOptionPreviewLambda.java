/*
 * Replays the HotFollowNoneOptionPreview composable with the modifier and three widths captured at
 * construction, using the Composer passed to invoke. The first dirty value goes through
 * updateChangedFlags with its low bit set before the call, and the second is passed unchanged.
 * invoke returns Unit whatever the preview produces.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotFollowNoneOptionPreviewLambda implements Function2 {
    public final int $$dirty;
    public final int $$dirty1;
    public final Modifier $modifier;
    public final float $sheetDenTextWidth;
    public final float $sheetTitleContentPadding;
    public final float $sheetTitleTextWidth;

    public HotFollowNoneOptionPreviewLambda(Modifier modifier, float f, float f2, float f3, int i, int i2) {
        this.$modifier = modifier;
        this.$sheetTitleTextWidth = f;
        this.$sheetTitleContentPadding = f2;
        this.$sheetDenTextWidth = f3;
        this.$$dirty = i;
        this.$$dirty1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Touches HotFollowDialogsKt's shared state before the call
        Set set = HotFollowDialogsKt.defaultSheetValues;
        // Setting bit 0 of $$dirty marks the call as forced under Compose's changed-flag encoding,
        // so the replay does not skip on unchanged inputs.
        HotFollowDialogsKt.HotFollowNoneOptionPreview_hFKHopI(this.$modifier, this.$sheetTitleTextWidth, this.$sheetTitleContentPadding, this.$sheetDenTextWidth, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$dirty1);
        return Unit.INSTANCE;
    }
}
