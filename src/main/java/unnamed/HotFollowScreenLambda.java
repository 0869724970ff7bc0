package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowInputSource;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ParseUiState;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowSourcePreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the hot-follow entry's input card. The built copy leaves out the merged
 * library kind (id 1, LazyGrid's restart through the shrunk LazyGridKt.b, which the library holds
 * itself). The numbering skips 1, 11, 13 and 14. Keep the constructor's slot choices in step with
 * the casts in invoke.
 */
public final class HotFollowScreenLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$10;
    public final Object f$12;
    public final Modifier f$15;
    public final int f$16;
    public final int f$17;
    public final int f$18;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;
    public final Object f$6;
    public final Object f$7;
    public final boolean f$8;
    public final boolean f$9;

    /**
     * This builds id 0. The entry interface comes after the three booleans in the parameter list
     * but is stored in f$7, ahead of them in f$8 to f$10.
     */
    public HotFollowScreenLambda(Modifier modifier, String inputText, HotFollowInputSource hotFollowInputSource, ReferenceVideo referenceVideo, HotFollowSourcePreview hotFollowSourcePreview, UiState uiState, ParseUiState parseUiState, boolean uploading, boolean submitEnabled, boolean imeVisible, HotFollowEntryItf hotFollowEntryItf, LookaheadScope lookaheadScope, int changed, int changed1, int defaults) {
        this.$r8$classId = 0;
        this.f$15 = modifier;
        this.f$0 = inputText;
        this.f$2 = hotFollowInputSource;
        this.f$3 = referenceVideo;
        this.f$4 = hotFollowSourcePreview;
        this.f$5 = uiState;
        this.f$6 = parseUiState;
        this.f$7 = hotFollowEntryItf;
        this.f$8 = uploading;
        this.f$9 = submitEnabled;
        this.f$10 = imeVisible;
        this.f$12 = lookaheadScope;
        this.f$16 = changed;
        this.f$17 = changed1;
        this.f$18 = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts must match what the constructor stored. A wrong type shows up as
        // ClassCastException only when invoke runs.
        String str = (String) this.f$0;
        HotFollowInputSource hotFollowInputSource = (HotFollowInputSource) this.f$2;
        ReferenceVideo referenceVideo = (ReferenceVideo) this.f$3;
        HotFollowSourcePreview hotFollowSourcePreview = (HotFollowSourcePreview) this.f$4;
        UiState uiState = (UiState) this.f$5;
        ParseUiState parseUiState = (ParseUiState) this.f$6;
        HotFollowEntryItf hotFollowEntryItf = (HotFollowEntryItf) this.f$7;
        LookaheadScope lookaheadScope = (LookaheadScope) this.f$12;
        Composer composer = (Composer) obj;
        // obj2 is only null-checked and its value is not forwarded. The three int fields follow
        // the Composer: the two changed words (bit 0 forced on the first) and the defaults.
        ((Integer) obj2).getClass();
        HotFollowEntryScreenKt.HotFollowEntryInputCard(this.f$15, str, hotFollowInputSource, referenceVideo, hotFollowSourcePreview, uiState, parseUiState, this.f$8, this.f$9, this.f$10, hotFollowEntryItf, lookaheadScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$16 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$17), this.f$18);
        return Unit.INSTANCE;
    }
}
