/*
 * Packs up to four captured arguments, a changed mask and a selector into one Function2 that
 * Compose calls with a Composer and an int to re-run one of twenty-one targets (cases 0 to 19 plus
 * the default). Two constructors fill the same four slots in different orders, so the slot a value
 * lands in depends on which constructor built the object. invoke casts each slot to the type its
 * target expects, so a kind paired with the wrong arguments fails with ClassCastException when
 * called. Each target gets either the raw changed value or a mask with bit 0 set, and invoke
 * returns either the target's result or Unit.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.DropdownMenuPopupPositionProvider;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.window.PopupProperties;
import androidx.navigation3.runtime.DecoratedNavEntriesKt;

import com.selretix.chanjing.ext.db.entity.MyScriptEntity;
import com.selretix.chanjing.ext.net.HotSpotListDto;
import com.selretix.chanjing.nav.MusicCheck;
import com.selretix.chanjing.net.dto.AigcModelsList;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContentKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagPanelAppearance;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffectKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationRecorderKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationConsent;
import com.selretix.chanjing.ui.navigation.home.HomeHotTopicsSectionKt;
import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTemplateSampleKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiHistoryKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiRecoveryKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Recomposition callback for several composables; {@code kind} selects which one is re-invoked
 * with the captured arguments.
 */
public final class ComposableDispatchLambda implements Function2 {

    /**
     * Values 0 to 19 have their own case; any other value, including negatives, falls through to
     * StateContent.
     */
    public final int kind;

    /**
     * The Modifier-first constructor stores its modifier here, so cases 3, 4 and 11 read their
     * Modifier from this slot and pass it as the first argument.
     */
    public final Object fourth;

    /**
     * The type held here depends on kind: a CreativeSelectorState in case 0, a ColumnScope in
     * cases 13, 14 and 17, a ComposableLambdaImpl in case 5.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Forwarded as is to the cases that return their target's result, and with bit 0 set to the
     * cases that return Unit.
     */
    public final int changed;

    /**
     * Arguments arrive in target order for first through fourth, but changed sits between second
     * and third in the parameter list.
     */
    public ComposableDispatchLambda(Object first, Object second, int changed, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Moves the modifier into fourth and shifts the other three into first, second and third. For
     * example, a kind-11 instance built here calls MenuKt.c(modifier, first, second, third,
     * changed, composer, flags).
     */
    public ComposableDispatchLambda(Modifier modifier, Object first, Function second, Function third, int changed, int kind) {
        this.kind = kind;
        this.fourth = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The incoming flags are used only by cases 1, 3, 4, 5 and 11, which pass both the captured
     * changed value and these flags on; every other case ignores them.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer composer = (Composer) rawComposer;
        // Throws NullPointerException or ClassCastException if the second argument is not a
        // non-null Integer.
        int flags = ((Integer) rawFlags).intValue();
        switch (this.kind) {
            case 0:
                // Cases 0, 6, 7 and 18 pass the captured changed value unmodified and hand back
                // whatever the target returns.
                return AICreativeReferenceSelectorKt.restartReferenceSelector((CreativeSelectorState) this.first, (AICreativeReferenceSelectorRp) this.second, (DigitalHumanRp) this.third, (Modifier) this.fourth, composer, this.changed);
            case 1:
                return AndroidMenu_androidKt.b((Function0) this.first, (DropdownMenuPopupPositionProvider) this.second, (PopupProperties) this.third, (Function2) this.fourth, this.changed, composer, flags);
            case 2:
                // Direct composable calls get changed with bit 0 set, which in Compose's calling
                // convention forces the re-run, and it is passed through updateChangedFlags. For
                // example, a captured 6 becomes 7 first. These calls return nothing, so Unit is
                // returned.
                AudioTagDialogKt.TagChipGrid((List) this.first, (Set) this.second, (AudioTagPanelAppearance) this.third, (Function1) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                return BackdropScaffoldKt.u((Modifier) this.fourth, (Function2) this.first, (Function1) this.second, (Function4) this.third, this.changed, composer, flags);
            case 4:
                return BasicTextContextMenuProviderKt.a((Modifier) this.fourth, (ProvidableCompositionLocal) this.first, (Function5) this.second, (Function2) this.third, this.changed, composer, flags);
            case 5:
                // This is the only case that passes three slots uncast, as plain Objects, next to
                // the ComposableLambdaImpl held in first.
                return ComposableLambdaImpl.l((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.changed, composer, flags);
            case 6:
                return CreativeWorkbenchKt.restartModelFieldEditor((AigcModelsList.Model.Field) this.first, (List) this.second, (Map) this.third, (Function1) this.fourth, composer, this.changed);
            case 7:
                // The casts are to raw List and Set, so element types are not checked at this
                // point.
                return DecoratedNavEntriesKt.c((List) this.first, (List) this.second, (Set) this.third, (Set) this.fourth, composer, this.changed);
            case 8:
                FaceAuthorizationEffectKt.ImageMatchFailureDialog((String) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                FaceAuthorizationRecorderKt.FaceAuthorizationRecorder((FaceAuthorizationConsent) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                HomeHotTopicsSectionKt.HotTopicCard((HotSpotListDto.HotSpot) this.first, (Function1) this.second, (Function1) this.third, (Function2) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Like cases 3 and 4, this reads the Modifier from fourth, where the
                // Modifier-first constructor put it.
                return MenuKt.c((Modifier) this.fourth, (MutableTransitionState) this.first, (Function0) this.second, (Function3) this.third, this.changed, composer, flags);
            case 12:
                MusicDialogKt.MusicDialog((MusicCheck) this.first, (MusicRp) this.second, (VideoPositionRp) this.third, (MusicDialogItf) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                OralAiHistoryKt.OralAiHistory((ColumnScope) this.first, (OralAiState) this.second, (OralAiRp) this.third, (LazyListState) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                OralAiInputKt.OralAiInput((ColumnScope) this.first, (OralAiState) this.second, (OralAiRp) this.third, (AccountPositioningRp) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                OralAiRecoveryKt.OralAiRecovery((OralAiState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // Unlike its neighbours, this case passes a Modifier from fourth rather than a
                // view-model or callback.
                OralAiResultKt.OralAiApplicationButton((OralAiState) this.first, (Function0) this.second, (Function0) this.third, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                OralAiResultKt.OralAiResult((ColumnScope) this.first, (OralAiState) this.second, (OralAiRp) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                return OralTemplateSampleKt.restartTemplateSample((String) this.first, (String) this.second, (Function0) this.third, (Modifier) this.fourth, composer, this.changed);
            case 19:
                ScriptScreenKt.ScriptCard((MyScriptEntity) this.first, (MyScriptViewModel) this.second, (FocusManager) this.third, (SoftwareKeyboardController) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 19 also ends up here, so a wrong kind usually shows up as
                // a ClassCastException on these casts.
                StateContentKt.StateContent((UiState) this.first, (Function2) this.second, (Function5) this.third, (Function3) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
