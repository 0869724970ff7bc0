/*
 * Captures the arguments of one of thirty possible composable calls, four of them in untyped slots
 * and two as int flag words, so the call can be replayed later as a Function2 taking a Composer
 * and an Integer. The constructor used decides which argument lands in which slot, and kind, set
 * at construction, picks the switch case in invoke that casts the slots back and makes the call.
 * Eleven cases pass the unboxed Integer to their target together with both raw flag words and
 * return the target's result; the rest return Unit or the target's result without using the
 * Integer's value.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.navigation3.scene.NavigationEventHandlerKt;
import androidx.navigation3.scene.SceneState;
import androidx.navigationevent.compose.NavigationEventState;

import com.selretix.chanjing.common.nav.NavigationState;
import com.selretix.chanjing.common.ui.CommonActivityKt;
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.hotfollow.HotFollowAweme;
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;
import com.selretix.chanjing.nav.HotFollow;
import com.selretix.chanjing.nav.HotFollowScript;
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ButtonTaskAreaKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ContentTaskAreaKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.home.HomeHotTopicsSectionKt;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateFeedKt;
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowFlowScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowEntryRp;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp;
import com.selretix.chanjing.ui.navigation.main.BottomTabBarKt;
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLayoutKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextFontListKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCanvas;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextState;
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel;

import dev.chrisbanes.haze.HazeDialogKt;
import dev.chrisbanes.haze.HazeState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDelegateFunction2 implements Function2 {
    // Selects which composable invoke() dispatches to.
    public final int kind;
    /**
     * Untyped argument slots, cast back in invoke. What a slot holds depends on the constructor
     * and kind, not on its name: first is a PopupPositionProvider for kind 0 but a Modifier for
     * kinds 18 and 19, and third holds the content lambda in some cases and a Modifier in others.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Caller-supplied flag word. Cases that return Unit set its lowest bit and pass it through
     * updateChangedFlags before the call, so a stored 6 becomes 7 first; the other cases hand it
     * to the target unchanged.
     */
    public final int changedFlags;
    /**
     * Handed to every target unchanged, in every case.
     */
    public final int defaultFlags;

    /**
     * Fixes kind 3 and stores the arguments in plain first-to-fourth order, which is exactly the
     * order case 3 reads back for ProvideNavDisplay.
     */
    public ComposeDelegateFunction2(Modifier modifier, NavigationState navigationState, Function2 function2, Function2 function22, int i2, int i3) {
        this.kind = 3;
        this.first = modifier;
        this.second = navigationState;
        this.third = function2;
        this.fourth = function22;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * General form, with the case chosen by i4. The third argument goes to fourth and the fourth
     * to third because the cases built this way read fourth before third, so the target still
     * receives constructor order; for kind 0 that is provider, Function0, PopupProperties, then
     * the content Function2.
     */
    public ComposeDelegateFunction2(Object obj, Object obj2, Object obj3, Object obj4, int i2, int i3, int i4) {
        this.kind = i4;
        this.first = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.third = obj4;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * The Modifier goes to first and the Function0 to second; cases 18 and 19 read second before
     * first, so the LazyLayoutKt target gets the Function0 ahead of the Modifier. The prefetch
     * state sits in fourth, and obj, a Function2 for kind 18 or a LazyLayoutMeasurePolicy for kind
     * 19, sits in third.
     */
    public ComposeDelegateFunction2(Function0 function0, Modifier modifier, LazyLayoutPrefetchState lazyLayoutPrefetchState, Object obj, int i2, int i3, int i4) {
        this.kind = i4;
        this.second = function0;
        this.first = modifier;
        this.fourth = lazyLayoutPrefetchState;
        this.third = obj;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * When the third argument's static type is Function0, Java picks this overload over the
     * all-Object one, and the layout differs: the second argument goes to fourth and the Function0
     * to second. A case such as 11 then reads first, fourth, second, third, giving
     * HomeTemplateState, the Function1, the Function0 and the Modifier in constructor order.
     */
    public ComposeDelegateFunction2(Object obj, Object obj2, Function0 function0, Object obj3, int i2, int i3, int i4) {
        this.kind = i4;
        this.first = obj;
        this.fourth = obj2;
        this.second = function0;
        this.third = obj3;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * Fixes kind 1. The first Function2 is stored in third and the second in second, and case 1
     * reads third before second, so BottomTabBar receives them in the order given here.
     */
    public ComposeDelegateFunction2(List list, Function2 function2, Function2 function22, Modifier modifier, int i2, int i3) {
        this.kind = 1;
        this.first = list;
        this.third = function2;
        this.second = function22;
        this.fourth = modifier;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * Fixes kind 27. Case 27 reads third, first, second, fourth, which puts the arguments back in
     * this constructor's order for the NavigationSuiteScaffoldKt call.
     */
    public ComposeDelegateFunction2(Function2 function2, String str, NavigationSuiteScaffoldState navigationSuiteScaffoldState, Function2 function22, int i2, int i3) {
        this.kind = 27;
        this.third = function2;
        this.first = str;
        this.second = navigationSuiteScaffoldState;
        this.fourth = function22;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * obj is cast to Composer in every case. Slot casts happen only here, so a kind paired with
     * the wrong constructor or argument types fails with ClassCastException on the first invoke,
     * not at construction.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // This case and cases 6, 17 to 21, 23, 24, 26 and 27 pass changedFlags and
                // defaultFlags raw, then the Composer and the unboxed obj2, and return whatever
                // the target returns; obj2 must therefore be a non-null Integer for them.
                return AndroidPopup_androidKt.g((PopupPositionProvider) this.first, (Function0) this.second, (PopupProperties) this.fourth, (Function2) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                List list = (List) this.first;
                Function2 function2 = (Function2) this.third;
                Function2 function22 = (Function2) this.second;
                Modifier modifier = (Modifier) this.fourth;
                BottomTabBarKt.BottomTabBar(list, function2, function22, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                ButtonTaskAreaKt.ButtonTaskArea((Modifier) this.first, (AigcTask) this.second, (List) this.fourth, (AigcHistoryItf) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                CommonActivityKt.ProvideNavDisplay((Modifier) this.first, (NavigationState) this.second, (Function2) this.third, (Function2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Here first is the receiver rather than an argument: the call is an instance method
            // on the stored ComplianceLabelComposeUI, and its two Strings come from fourth, then
            // third.
            case 4:
                ((ComplianceLabelComposeUI) this.first).AiWaterMaskMediaItem((Modifier) this.second, (String) this.fourth, (String) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 5:
                ContentTaskAreaKt.ContentTaskArea((AigcHistoryItf) this.first, (AigcTask) this.second, (TaskState) this.fourth, (Function3) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 6:
                return ContextMenuUiKt.b((PopupPositionProvider) this.first, (Function0) this.second, (Modifier) this.fourth, (Function1) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            // Reads first, fourth, second, third, the layout of the Function0-typed constructor,
            // which puts the AICreativeRp in fourth and the Modifier in third.
            case 7:
                CreativeWorkbenchKt.CreativeWorkbench((CreativeState) this.first, (AICreativeRp) this.fourth, (Function0) this.second, (Modifier) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 8:
                DigitalHumanPageScreenKt.DigitalHumanCard((ResourceCategory) this.first, (CustomDigitalPersonItem) this.second, (MineCenterViewModel) this.fourth, (MineScreenItf) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 9:
                HazeDialogKt.HazeDialog((HazeState) this.first, (Function0) this.second, (DialogProperties) this.fourth, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 10:
                HomeHotTopicsSectionKt.HotTopicsSection((Function1) this.first, (Function1) this.second, (Function1) this.fourth, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 11:
                HomeTemplateFeedKt.HomeTemplateCategoryBar((HomeTemplateState) this.first, (Function1) this.fourth, (Function0) this.second, (Modifier) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Cases 12, 14, 16 and 22 pass changedFlags raw, without setting a bit or calling
            // updateChangedFlags, ignore obj2, and return the callee's result instead of Unit.
            case 12:
                return HotFollowEntryScreenKt.updateHotFollowVideoCarouselCard((HotFollowExampleVideoItem) this.first, (LazyVideoModel) this.second, (HotFollowEntryItf) this.fourth, (Modifier) this.third, (Composer) obj, this.changedFlags, this.defaultFlags);
            case 13:
                HotFollowEntryScreenKt.HotFollowEntryScreen((HotFollow) this.first, (HotFollowEntryRp) this.second, (HotFollowCreateReqRp) this.fourth, (LazyVideoModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 14:
                return HotFollowEntryScreenKt.updateHotFollowCarouselGlassButton((String) this.first, (HazeState) this.fourth, (Function0) this.second, (Modifier) this.third, (Composer) obj, this.changedFlags, this.defaultFlags);
            case 15:
                HotFollowFlowScreenKt.HotFollowFlowScreen((HotFollowScript) this.first, (HotFollowScriptRp) this.second, (HotFollowConfigRp) this.fourth, (LikeUnLikeViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 16:
                return HotFollowRankScreenKt.renderRankItem((HotFollowAweme) this.first, (RankFilterState) this.second, (HotFollowRankItf) this.fourth, (Modifier) this.third, (Composer) obj, this.changedFlags, this.defaultFlags);
            case 17:
                return IconKt.h((Painter) this.first, (ColorProducer) this.second, (String) this.fourth, (Modifier) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return LazyLayoutKt.c((Function0) this.second, (Modifier) this.first, (LazyLayoutPrefetchState) this.fourth, (Function2) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return LazyLayoutKt.d((Function0) this.second, (Modifier) this.first, (LazyLayoutPrefetchState) this.fourth, (LazyLayoutMeasurePolicy) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            // Case 20 uses the androidx.compose.material theme types imported above; case 21 names
            // the material3 MaterialThemeKt, Shapes and Typography in full because those simple
            // names are already taken by the imports.
            case 20:
                return MaterialThemeKt.a((Colors) this.first, (Typography) this.second, (Shapes) this.fourth, (Function2) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return androidx.compose.material3.MaterialThemeKt.f((ColorScheme) this.first, (androidx.compose.material3.Shapes) this.second, (androidx.compose.material3.Typography) this.fourth, (Function2) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return MediaPreviewScreenKt.imagePreview((String) this.first, (SharedTransitionScope) this.second, (AnimatedVisibilityScope) this.fourth, (Modifier) this.third, (Composer) obj, this.changedFlags, this.defaultFlags);
            // The stored MenuDefaults object is passed as an ordinary first argument to a static
            // method on the same class, here and in case 24.
            case 23:
                return MenuDefaults.f((MenuDefaults) this.first, (Modifier) this.second, (PaddingValues) this.fourth, (Function2) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return MenuDefaults.a((MenuDefaults) this.first, (Alignment) this.second, (PaddingValues) this.fourth, (Function2) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                ((Integer) obj2).intValue();
                NavigationEventHandlerKt.NavigationBackHandler((SceneState) this.first, (NavigationEventState) this.fourth, (Function0) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 26:
                return NavigationSuiteScaffoldKt.l((Modifier) this.first, (String) this.second, (NavigationSuiteColors) this.fourth, (Function1) this.third, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return NavigationSuiteScaffoldKt.y((Function2) this.third, (String) this.first, (NavigationSuiteScaffoldState) this.second, (Function2) this.fourth, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                OralLayoutKt.OralPreviewCanvas((String) this.first, (String) this.second, (OralCanvas) this.fourth, (Modifier) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Reached by kind 29 and by any value outside 0 to 28, since the general constructors
            // accept any int.
            default:
                OralTextFontListKt.OralTextFontList((OralTextState) this.first, (Map) this.second, (Function1) this.fourth, (Modifier) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
