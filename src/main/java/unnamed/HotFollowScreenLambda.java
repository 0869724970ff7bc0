package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowInputSource;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ParseUiState;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowSourcePreview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields are shared by two unrelated targets. For id 0 the Object fields hold hot-follow
 * screen state, and for id 1 they hold lazy-grid arguments. The numbering skips 1, 11, 13 and 14.
 * Keep each constructor's slot choices in step with the casts in invoke.
 */
public final /* synthetic */ class HotFollowScreenLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$10;
    public final /* synthetic */ Object f$12;
    public final /* synthetic */ Modifier f$15;
    public final /* synthetic */ int f$16;
    public final /* synthetic */ int f$17;
    public final /* synthetic */ int f$18;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Object f$5;
    public final /* synthetic */ Object f$6;
    public final /* synthetic */ Object f$7;
    public final /* synthetic */ boolean f$8;
    public final /* synthetic */ boolean f$9;

    /**
     * This builds id 0. The entry interface comes after the three booleans in the parameter list
     * but is stored in f$7, ahead of them in f$8 to f$10.
     */
    public /* synthetic */ HotFollowScreenLambda(Modifier modifier, String str, HotFollowInputSource hotFollowInputSource, ReferenceVideo referenceVideo, HotFollowSourcePreview hotFollowSourcePreview, UiState uiState, ParseUiState parseUiState, boolean z, boolean z2, boolean z3, HotFollowEntryItf hotFollowEntryItf, LookaheadScope lookaheadScope, int i, int i2, int i3) {
        this.$r8$classId = 0;
        this.f$15 = modifier;
        this.f$0 = str;
        this.f$2 = hotFollowInputSource;
        this.f$3 = referenceVideo;
        this.f$4 = hotFollowSourcePreview;
        this.f$5 = uiState;
        this.f$6 = parseUiState;
        this.f$7 = hotFollowEntryItf;
        this.f$8 = z;
        this.f$9 = z2;
        this.f$10 = z3;
        this.f$12 = lookaheadScope;
        this.f$16 = i;
        this.f$17 = i2;
        this.f$18 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // These casts must match what the id-0 constructor stored. A wrong type shows up
                // as ClassCastException only when invoke runs.
                String str = (String) this.f$0;
                HotFollowInputSource hotFollowInputSource = (HotFollowInputSource) this.f$2;
                ReferenceVideo referenceVideo = (ReferenceVideo) this.f$3;
                HotFollowSourcePreview hotFollowSourcePreview = (HotFollowSourcePreview) this.f$4;
                UiState uiState = (UiState) this.f$5;
                ParseUiState parseUiState = (ParseUiState) this.f$6;
                HotFollowEntryItf hotFollowEntryItf = (HotFollowEntryItf) this.f$7;
                LookaheadScope lookaheadScope = (LookaheadScope) this.f$12;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For id 0, obj2 is only null-checked and its value is not forwarded. The three
                // int fields follow the Composer.
                return HotFollowEntryScreenKt.updateHotFollowEntryInputCard(this.f$15, str, hotFollowInputSource, referenceVideo, hotFollowSourcePreview, uiState, parseUiState, this.f$8, this.f$9, this.f$10, hotFollowEntryItf, lookaheadScope, composer, this.f$16, this.f$17, this.f$18);
            default:
                // For id 1, the unboxed Integer comes last, after the three ints and the Composer.
                // f$12 must be a Function1 here.
                return LazyGridKt.b(this.f$15, (LazyGridState) this.f$0, (LazyGridSlotsProvider) this.f$2, (PaddingValues) this.f$3, this.f$8, this.f$9, (FlingBehavior) this.f$4, this.f$10, (OverscrollEffect) this.f$5, (Arrangement.Vertical) this.f$6, (Arrangement.Horizontal) this.f$7, (Function1) this.f$12, this.f$16, this.f$17, this.f$18, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * This builds id 1. Each grid argument goes into the slot whose cast in the default case
     * expects it; for example flingBehavior goes in f$4 and the Function1 in f$12.
     */
    public /* synthetic */ HotFollowScreenLambda(Modifier modifier, LazyGridState lazyGridState, LazyGridSlotsProvider lazyGridSlotsProvider, PaddingValues paddingValues, boolean z, boolean z2, FlingBehavior flingBehavior, boolean z3, OverscrollEffect overscrollEffect, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Function1 function1, int i, int i2, int i3) {
        this.$r8$classId = 1;
        this.f$15 = modifier;
        this.f$0 = lazyGridState;
        this.f$2 = lazyGridSlotsProvider;
        this.f$3 = paddingValues;
        this.f$8 = z;
        this.f$9 = z2;
        this.f$4 = flingBehavior;
        this.f$10 = z3;
        this.f$5 = overscrollEffect;
        this.f$6 = vertical;
        this.f$7 = horizontal;
        this.f$12 = function1;
        this.f$16 = i;
        this.f$17 = i2;
        this.f$18 = i3;
    }
}
