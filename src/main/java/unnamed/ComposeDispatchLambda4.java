/*
 * Packs five captured values and a flag word so that a Composable call can run later as a
 * two-argument function receiving a Composer and an int. The index picks one of ten targets, from
 * app screens such as the model list and music panel to Compose library helpers. Each target reads
 * the generic Object fields under its own types, so the index and the field contents must agree or
 * invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.net.dto.AigcModelsList;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingLoadingKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralMusicState;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.screen.OralAiScreenKt;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 合成 lambda：按 index 分发到对应的 Composable 调用。
public final class ComposeDispatchLambda4 implements kotlin.jvm.functions.Function2 {
    public final int index;       // 要执行的分支
    /**
     * Field names fit only some branches: case 4 reads all five Object fields as Function2, and
     * the default case reads text as a Transition.
     */
    public final Object text;               // 捕获外部状态
    public final Object subtitle;
    public final Object data;
    public final Object state;
    public final Object callback;
    /**
     * Cases 0 and 8 set bit 0 of this flag word and pass it through updateChangedFlags. Cases 3,
     * 5, 6 and 7 pass it as the final int. Cases 1, 2, 4 and the default pass it as an ordinary
     * argument before the Composer and the incoming int.
     */
    public final int changedFlags;

    @Override
    public Object invoke(final Object p1, final Object p2) {
        // Any index outside 0 to 8 falls to the TransitionKt default.
        switch (index) {
            case 0: {
                final Composer composer = (Composer) p1;
                final int intValue = ((Integer) p2).intValue();
                // Flags 0b100 become 0b101 before updateChangedFlags; the result of the call is
                // dropped and Unit returned.
                AigcModelDialogKt.AigcModelListContent((String) text, (List) data, (String) subtitle, (Function1) state, (Function0) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer) p1;
                final int intValue2 = ((Integer) p2).intValue();
                // Case 1 requires a ComposableLambdaImpl in text; the other four Objects are
                // passed untyped.
                return ComposableLambdaImpl.p((ComposableLambdaImpl) text, (Object) subtitle, (Object) data, (Object) state, (Object) callback, changedFlags, composer2, intValue2);
            }
            case 2: {
                final Composer composer3 = (Composer) p1;
                final int intValue3 = ((Integer) p2).intValue();
                // Case 2 expects data to hold a Composer and state a Class, which is the layout
                // the dedicated index-2 constructor builds.
                return ComposeViewAdapter.j((String) text, (String) subtitle, (Composer) data, (Class) state, changedFlags, (ComposeViewAdapter) callback, composer3, intValue3);
            }
            case 3: {
                final Composer composer4 = (Composer) p1;
                final int intValue4 = ((Integer) p2).intValue();
                // Here callback is read as the Modifier and state as the Function1, the reverse of
                // their order in the call.
                return CreativeWorkbenchKt.showParameterOption((AigcModelsList.Model.Field) text, (AigcModelsList.Model.Option) subtitle, (CreativeState) data, (Modifier) callback, (Function1) state, composer4, changedFlags);
            }
            case 4: {
                final Composer composer5 = (Composer) p1;
                final int intValue5 = ((Integer) p2).intValue();
                return ListItemKt.F((Function2) text, (Function2) subtitle, (Function2) data, (Function2) state, (Function2) callback, changedFlags, composer5, intValue5);
            }
            case 5: {
                final Composer composer6 = (Composer) p1;
                final int intValue6 = ((Integer) p2).intValue();
                // Case 5 expects text to hold a ColumnScope and callback a LazyListState.
                return OralAiScreenKt.renderOralAiBody((ColumnScope) text, (OralAiState) subtitle, (OralAiRp) data, (AccountPositioningRp) state, (LazyListState) callback, composer6, changedFlags);
            }
            case 6: {
                final Composer composer7 = (Composer) p1;
                final int intValue7 = ((Integer) p2).intValue();
                return OralMusicPanelKt.oralMusicCard((String) text, (String) subtitle, (OralMusicState) data, (Function0) callback, (Function1) state, composer7, changedFlags);
            }
            case 7: {
                final Composer composer8 = (Composer) p1;
                final int intValue8 = ((Integer) p2).intValue();
                // Matches the index-7 constructor, which stores the paging items in data and the
                // list state in state.
                return OralMusicPanelKt.locateSelectedMusic((LazyPagingItems) data, (LazyListState) state, (String) text, (String) subtitle, (Function0) callback, composer8, changedFlags);
            }
            case 8: {
                final Composer composer9 = (Composer) p1;
                final int intValue9 = ((Integer) p2).intValue();
                // Like case 0, sets bit 0 before updateChangedFlags and returns Unit in place of
                // the call's result.
                OralPackagingLoadingKt.OralPackagingImage((String) text, (String) subtitle, (String) data, (Modifier) state, (ContentScale) callback, composer9, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer10 = (Composer) p1;
                final int intValue10 = ((Integer) p2).intValue();
                // text must be a Transition and subtitle its TransitionAnimationState; data and
                // state pass as plain Objects.
                return TransitionKt.a((Transition) text, (Transition.TransitionAnimationState) subtitle, (Object) data, (Object) state, (FiniteAnimationSpec) callback, changedFlags, composer10, intValue10);
            }
        }
    }

    /**
     * The flag word comes first and the index second. The caller must fill the five Objects in the
     * layout that index expects.
     */
    public ComposeDispatchLambda4(final int n, final int index, final Object text, final Object subtitle, final Object data, final Object state, final Object callback) {
        this.index = index;
        this.text = text;
        this.subtitle = subtitle;
        this.data = data;
        this.state = state;
        this.callback = callback;
        this.changedFlags = n;
    }

    /**
     * Same role with state typed as Function1 and the flags and index last, which suits branches
     * that read state as a Function1, such as 3 and 6.
     */
    public ComposeDispatchLambda4(final Object text, final Object subtitle, final Object data, final Object callback, final Function1 state, final int changedFlags, final int index) {
        this.index = index;
        this.text = text;
        this.subtitle = subtitle;
        this.data = data;
        this.callback = callback;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes index 2, storing a Composer in data and the ComposeViewAdapter in callback.
     */
    public ComposeDispatchLambda4(String text, String subtitle, Composer data, Class state, int changedFlags, ComposeViewAdapter callback) {
        this.index = 2;
        this.text = text;
        this.subtitle = subtitle;
        this.data = data;
        this.state = state;
        this.changedFlags = changedFlags;
        this.callback = callback;
    }

    /**
     * Fixes index 0, putting the list in data and the second string in subtitle to match the reads
     * in case 0.
     */
    public ComposeDispatchLambda4(String text, List data, String subtitle, Function1 state, Function0 callback, int changedFlags) {
        this.index = 0;
        this.text = text;
        this.data = data;
        this.subtitle = subtitle;
        this.state = state;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public ComposeDispatchLambda4(LazyPagingItems data, LazyListState state, String text, String subtitle, Function0 callback, int changedFlags) {
        this.index = 7;
        this.data = data;
        this.state = state;
        this.text = text;
        this.subtitle = subtitle;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
