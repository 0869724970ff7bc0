/*
 * Packs the arguments of seventeen different composable calls into one (Composer, Int) function
 * that can be run again to recompose. Each constructor fills the same four untyped slots, a flag
 * and two ints, and sets kind. invoke() then casts the slots back to the types that kind's callee
 * expects. Some constructors fix kind themselves, and those taking a trailing kind parameter each
 * serve two callees whose slots have compatible types. Kinds 0, 1, 4, 6, 12 and the default branch
 * set bit 0 of the first changed value through updateChangedFlags before calling, while the other
 * kinds forward both ints untouched.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.common.anim.SlideEdge;
import com.selretix.chanjing.ui.common.anim.SubscriptAnimatedVisibilityKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagPanelAppearance;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowCreateReqItf;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPersonPreviewKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAbility;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionCapability;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda3 implements Function2 {
    // Selects which composable call invoke() makes.
    public final int kind;

    /**
     * Untyped slot whose type depends on kind: a List for 0 and 7, a String for 1, an ImageVector
     * for 2, a SlideEdge for 16, and so on. invoke() casts it, so building with one kind's types
     * but another kind's number surfaces as a ClassCastException.
     */
    public final Object firstArg;
    /**
     * The one boolean, forwarded by every kind; its position in the callee's argument list differs
     * from case to case.
     */
    public final boolean flag;
    /**
     * Second untyped slot whose type is also fixed by kind, for example a Function1 in kinds 0 and
     * 7, a DrawerState in 11 and a String in 16.
     */
    public final Object secondArg;
    /**
     * Usually a Modifier, but kind 6 stores a HotFollowCreateReqItf here and kind 12 a String, so
     * the field's name does not describe every kind.
     */
    public final Object modifier;
    /**
     * Usually a lambda, but kind 4 keeps a GenerateDialogItf, kind 7 a String, and kinds 13 and 14
     * a SliderColors in this slot.
     */
    public final Object callback;
    /**
     * Changed-flag value from the caller. The bit-setting kinds OR in 1 before use, so 6 becomes
     * 7. Kind 5 passes it as the callee's first argument rather than near the end.
     */
    public final int changed;
    /**
     * Second flag word, forwarded by every kind exactly as received.
     */
    public final int changed2;

    /**
     * Builds kind 0, the AppListScreenContent call: the List goes to firstArg, the Function1 to
     * secondArg and the Function0 to callback.
     */
    public ComposeLambda3(List list, Function1 function1, Function0 function0, Modifier modifier, boolean z10, int i4, int i10) {
        this.kind = 0;
        this.firstArg = list;
        this.secondArg = function1;
        this.callback = function0;
        this.modifier = modifier;
        this.flag = z10;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Kinds 2, 3, 8, 10, 11, 13 and 14 forward the incoming int as their final argument. The other
     * kinds only unbox it, so it must still be a Number, and they pass the stored flags instead.
     * Kinds 0, 1, 4, 6, 12 and the default return Unit.INSTANCE, and all other kinds return
     * whatever their callee returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                List list = (List) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                Function0<Unit> function0 = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                // Sets bit 0 of the stored changed value and runs it through updateChangedFlags,
                // so a stored 6 reaches the callee as updateChangedFlags(7). Kinds 1, 4, 6, 12 and
                // the default branch repeat this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order follows AppListScreenContent's parameters, not the slot order:
                // the flag goes fifth, after the modifier.
                AppListScreenKt.AppListScreenContent(list, function1, function0, modifier, this.flag, composer, updateChangedFlags, this.changed2);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                String str = (String) this.firstArg;
                AudioTagPanelAppearance audioTagPanelAppearance = (AudioTagPanelAppearance) this.secondArg;
                Function0<Unit> function02 = (Function0) this.callback;
                Modifier modifier2 = (Modifier) this.modifier;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For kind 1 the flag goes second and the callback fifth, after the modifier, to
                // match TagFilterBtn's parameter order.
                AudioTagDialogKt.TagFilterBtn(str, this.flag, audioTagPanelAppearance, modifier2, function02, composer2, updateChangedFlags2, this.changed2);
                return Unit.INSTANCE;

            case 2:
                // Passes raw flags: the callback first, then the ImageVector and String slots, the
                // modifier, the flag, both ints, the Composer and the incoming int.
                return DatePickerKt.o((Function0) this.callback, (ImageVector) this.firstArg, (String) this.secondArg, (Modifier) this.modifier, this.flag, this.changed, this.changed2, (Composer) obj, ((Number) obj2).intValue());

            case 3:
                // Puts the flag first and the Function2 from firstArg second, with secondArg cast
                // to Alignment.Horizontal; both ints pass through unchanged.
                return FloatingActionButtonMenuKt.v(this.flag, (Function2) this.firstArg, (Modifier) this.modifier, (Alignment.Horizontal) this.secondArg, (Function3) this.callback, this.changed, this.changed2, (Composer) obj, ((Number) obj2).intValue());

            case 4:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier3 = (Modifier) this.modifier;
                // Kind 4 keeps the ComfyuiRp in firstArg and the AppScreenItf in secondArg. The
                // modifier slot does hold a Modifier here, and it is passed first.
                ComfyuiRp rp = (ComfyuiRp) this.firstArg;
                AppScreenItf itf = (AppScreenItf) this.secondArg;
                GenerateDialogItf function3 = (GenerateDialogItf) this.callback;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GenerateDialogKt.GenerateDialog(modifier3, this.flag, rp, itf, function3, composer3, updateChangedFlags3, this.changed2);
                return Unit.INSTANCE;

            case 5:
                Composer composer9 = (Composer) obj; ((Number) obj2).intValue();
                // Kind 5 puts changed first and changed2 last, adjusting neither, and returns the
                // callee's result rather than Unit. Its Function3 sits in secondArg and its
                // Function0 in callback.
                return HomeV2HeaderKt.invokeHomeActionCard(this.changed, (Modifier) this.modifier, this.flag, (String) this.firstArg, (Function0) this.callback, (Function3) this.secondArg, composer9, this.changed2);

            case 6:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                // The two Function0 values come from callback and firstArg and are passed in that
                // order; the HotFollowCreateReqItf comes out of the modifier slot.
                Function0<Unit> function04 = (Function0) this.callback;
                Function0<Unit> function05 = (Function0) this.firstArg;
                HotFollowCreateReqRp hotFollowCreateReqRp = (HotFollowCreateReqRp) this.secondArg;
                HotFollowCreateReqItf hotFollowCreateReqItf = (HotFollowCreateReqItf) this.modifier;
                Set set = HotFollowDialogsKt.defaultSheetValues;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HotFollowDialogsKt.HotFollowCreateReqSheet(function04, function05, this.flag, hotFollowCreateReqRp, hotFollowCreateReqItf, composer10, updateChangedFlags6, this.changed2);
                return Unit.INSTANCE;

            case 7:
                Composer composer4 = (Composer) obj; ((Number) obj2).intValue();
                // Here callback holds the String and secondArg the Function1; both ints go through
                // unadjusted, after the Composer.
                return HotFollowDialogsKt.showSubtitleColorPalette((List) this.firstArg, (String) this.callback, (Function1<? super String, Unit>) this.secondArg, (Modifier) this.modifier, this.flag, composer4, this.changed,this.changed2);

            case 8:
                // The Function0 in callback leads, followed by the modifier, the flag, the
                // MutableInteractionSource from firstArg and the Function2 from secondArg.
                return IconButtonKt.b((Function0<Unit>) this.callback, (Modifier) this.modifier, this.flag, (MutableInteractionSource) this.firstArg, (Function2<? super Composer, ? super Integer, Unit>) this.secondArg, this.changed, this.changed2, (Composer) obj, ((Number) obj2).intValue());

            case 9:
                Composer composer5 = (Composer) obj; ((Number) obj2).intValue();
                // The two Function1 values live in secondArg and callback and keep that order in
                // the call; both flags are forwarded unadjusted.
                return ImageCustomPersonConfigPageKt.updateNameRow((String) this.firstArg, this.flag, (Function1<? super String, Unit>) this.secondArg, (Function1<? super String, Unit>) this.callback, (Modifier) this.modifier, composer5, this.changed,this.changed2);

            case 10:
                // Kinds 10 and 11 share a constructor, so firstArg is a Function3 here but a
                // Function2 in kind 11. Likewise secondArg is a MutableInteractionSource here but
                // a DrawerState there.
                return LabelKt.a((Function3) this.firstArg, (Modifier) this.modifier, (MutableInteractionSource) this.secondArg, this.flag, (Function2<? super Composer, ? super Integer, Unit>) this.callback, this.changed, this.changed2, (Composer) obj, ((Number) obj2).intValue());

            case 11:
                return NavigationDrawerKt.I((Function2) this.firstArg, (Modifier) this.modifier, (DrawerState) this.secondArg, this.flag, (Function2<? super Composer, ? super Integer, Unit>) this.callback, this.changed, this.changed2, (Composer) obj, ((Number) obj2).intValue());

            case 12:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 12 shares its constructor with kind 1, which is why the modifier slot
                // carries a String here instead of a Modifier.
                DigitalHumanResolvedModel model = (DigitalHumanResolvedModel) this.firstArg;
                String str2 = (String) this.secondArg;
                String str3 = (String) this.modifier;
                Function0<Unit> function03 = (Function0) this.callback;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OralPersonPreviewKt.OralPersonPreview(model, this.flag, str2, str3, function03, composer6, updateChangedFlags4, this.changed2);
                return Unit.INSTANCE;

            case 13:
                // Kinds 13 and 14 share one constructor and differ only in secondArg, a
                // RangeSliderState here and a SliderPositions in kind 14. The SliderDefaults
                // instance in firstArg is passed as the first argument.
                return SliderDefaults.f((SliderDefaults) this.firstArg, (RangeSliderState) this.secondArg, (Modifier) this.modifier, (SliderColors) this.callback, this.flag, this.changed, this.changed2, (Composer) obj, ((Number) obj2).intValue());

            case 14:
                return SliderDefaults.e((SliderDefaults) this.firstArg, (SliderPositions) this.secondArg, (Modifier) this.modifier, (SliderColors) this.callback, this.flag, this.changed, this.changed2, (Composer) obj, ((Number) obj2).intValue());

            case 15:
                Composer composer7 = (Composer) obj; ((Number) obj2).intValue();
                // Kind 15 passes the ability, capability, flag, Function0 and Modifier in that
                // order, then the Composer and both raw ints, and returns the callee's result.
                return StyleExtensionScreenKt.renderAbilityCard((StyleExtensionAbility) this.firstArg, (StyleExtensionCapability) this.secondArg, this.flag, (Function0<Unit>) this.callback,(Modifier) this.modifier , composer7, this.changed,this.changed2);

            // Reached by kind 16 and by any other unlisted kind, each of which casts firstArg to
            // SlideEdge.
            default:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                boolean z10 = this.flag;
                Modifier modifier4 = (Modifier) this.modifier;
                SlideEdge slideEdge = (SlideEdge) this.firstArg;
                String str4 = (String) this.secondArg;
                Function3 function33 = (Function3) this.callback;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptAnimatedVisibilityKt.SubscriptAnimatedVisibility(z10, modifier4, slideEdge, str4, function33, composer8, updateChangedFlags5, this.changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shared by kinds 1 and 12, chosen by the last argument. Both take a value, the flag, a second
     * value, a fourth value stored in the modifier slot, and a Function0.
     */
    public ComposeLambda3(Object obj, boolean z10, Object obj2, Object obj3, Function0<Unit> function0, int i4, int i10, int i11) {
        this.kind = i11;
        this.firstArg = obj;
        this.flag = z10;
        this.secondArg = obj2;
        this.modifier = obj3;
        this.callback = function0;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Shared by kinds 10 and 11; the first parameter is the general kotlin.Function type so that
     * it can hold either a Function3 or a Function2.
     */
    public ComposeLambda3(Function function, Modifier modifier, Object obj, boolean z10, Function2 function2, int i4, int i10, int i11) {
        this.kind = i11;
        this.firstArg = function;
        this.modifier = modifier;
        this.secondArg = obj;
        this.flag = z10;
        this.callback = function2;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 6; the first Function0 is stored in callback and the second in firstArg, and the
     * Itf goes into the modifier slot.
     */
    public ComposeLambda3(Function0<Unit> function0, Function0<Unit> function02, boolean z10, HotFollowCreateReqRp hotFollowCreateReqRp, HotFollowCreateReqItf hotFollowCreateReqItf, int i4, int i10) {
        this.kind = 6;
        this.callback = function0;
        this.firstArg = function02;
        this.flag = z10;
        this.secondArg = hotFollowCreateReqRp;
        this.modifier = hotFollowCreateReqItf;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 9; the two Function1 arguments fill secondArg and then callback.
     */
    public ComposeLambda3(String str, boolean z10, Function1<? super String, Unit> function1, Function1<? super String, Unit> function12, Modifier modifier, int i4, int i10) {
        this.kind = 9;
        this.firstArg = str;
        this.flag = z10;
        this.secondArg = function1;
        this.callback = function12;
        this.modifier = modifier;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 15, storing the ability and capability in firstArg and secondArg.
     */
    public ComposeLambda3(StyleExtensionAbility styleExtensionAbility, StyleExtensionCapability styleExtensionCapability, boolean z10, Function0<Unit> function0, Modifier modifier, int i4, int i10) {
        this.kind = 15;
        this.firstArg = styleExtensionAbility;
        this.secondArg = styleExtensionCapability;
        this.flag = z10;
        this.callback = function0;
        this.modifier = modifier;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 16, which has no case label and is handled by the default branch.
     */
    public ComposeLambda3(boolean z10, Modifier modifier, SlideEdge slideEdge, String str, Function3 function3, int i4, int i10) {
        this.kind = 16;
        this.flag = z10;
        this.modifier = modifier;
        this.firstArg = slideEdge;
        this.secondArg = str;
        this.callback = function3;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 4; this constructor takes the Modifier as its first parameter.
     */
    public ComposeLambda3(Modifier modifier, boolean z10, ComfyuiRp comfyuiRp, AppScreenItf appScreenItf, GenerateDialogItf generateDialogItf, int i4, int i10) {
        this.kind = 4;
        this.modifier = modifier;
        this.flag = z10;
        this.firstArg = comfyuiRp;
        this.secondArg = appScreenItf;
        this.callback = generateDialogItf;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 3; the Function2 goes to firstArg and the Function3 to callback.
     */
    public ComposeLambda3(boolean z10, Function2<? super Composer, ? super Integer, Unit> function2, Modifier modifier, Alignment.Horizontal horizontal, Function3 function3, int i4, int i10) {
        this.kind = 3;
        this.flag = z10;
        this.firstArg = function2;
        this.modifier = modifier;
        this.secondArg = horizontal;
        this.callback = function3;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 2; the ImageVector goes to firstArg and the String to secondArg.
     */
    public ComposeLambda3(Function0<Unit> function0, ImageVector imageVector, String str, Modifier modifier, boolean z10, int i4, int i10) {
        this.kind = 2;
        this.callback = function0;
        this.firstArg = imageVector;
        this.secondArg = str;
        this.modifier = modifier;
        this.flag = z10;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 8; the MutableInteractionSource goes to firstArg and the Function2 to secondArg.
     */
    public ComposeLambda3(Function0<Unit> function0, Modifier modifier, boolean z10, MutableInteractionSource mutableInteractionSource, Function2<? super Composer, ? super Integer, Unit> function2, int i4, int i10) {
        this.kind = 8;
        this.callback = function0;
        this.modifier = modifier;
        this.flag = z10;
        this.firstArg = mutableInteractionSource;
        this.secondArg = function2;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Shared by kinds 13 and 14. The second parameter is typed Object so it can hold either a
     * RangeSliderState or a SliderPositions, and a mismatch with the chosen kind only fails when
     * invoke() casts it.
     */
    public ComposeLambda3(SliderDefaults sliderDefaults, Object obj, Modifier modifier, SliderColors sliderColors, boolean z10, int i4, int i10, int i11) {
        this.kind = i11;
        this.firstArg = sliderDefaults;
        this.secondArg = obj;
        this.modifier = modifier;
        this.callback = sliderColors;
        this.flag = z10;
        this.changed = i4;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 5; the first int becomes changed and the last becomes changed2, matching where
     * invoke() places them around the other arguments.
     */
    public ComposeLambda3(int i4, Modifier modifier, boolean z10, String str, Function0 function0, Function3 function3, int i10) {
        this.kind = 5;
        this.changed = i4;
        this.modifier = modifier;
        this.flag = z10;
        this.firstArg = str;
        this.callback = function0;
        this.secondArg = function3;
        this.changed2 = i10;
    }

    /**
     * Fixes kind 7 and stores the String in callback, the slot other kinds use for lambdas.
     */
    public ComposeLambda3(List list, String str, Function1 function1, Modifier modifier, boolean z10, int i4, int i10) {
        this.kind = 7;
        this.firstArg = list;
        this.callback = str;
        this.secondArg = function1;
        this.modifier = modifier;
        this.flag = z10;
        this.changed = i4;
        this.changed2 = i10;
    }
}
