/*
 * Packs the arguments of one of sixteen composable calls into a single Function2 so the call can
 * be replayed later with a Composer and an int. Each constructor writes its arguments into the
 * same five Object slots, one boolean and two ints, and records in caseIndex which call they
 * belong to; some constructors fix the index and the rest take it from the caller. invoke switches
 * on caseIndex, casts each slot back to the type that call expects, and forwards the values
 * together with the Composer. Which value lands in which slot depends on the constructor, so a
 * slot's name does not always describe its contents.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.DropdownMenuPopupPositionProvider;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupProperties;

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.aigc.components.AigcShareDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.ShareMediaItf;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickerHeaderKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDispatchLambda5 implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 14 each pick one call, and any other value falls to the
     * time-picker default branch. It must agree with the types the constructor stored, or the
     * casts in invoke throw ClassCastException.
     */
    public final int caseIndex;
    /**
     * Holds a Modifier in most branches, but cases 5, 12 and 13 and the default branch store a
     * CustomDigitalPersonItem, a Function0, a Function1 and a TimePickerColors here.
     */
    public final Object modifier;
    /**
     * Holds a Function0 or Function1 in most branches; in case 1 it holds an AppBarMenuState.
     */
    public final Object callback;
    /**
     * primary, secondary and tertiary are general slots whose types vary by case; for example,
     * primary holds a String in cases 0, 4, 10, 12, 13 and 14 but a Function0 in case 5.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean flag;
    /**
     * In most branches this is the Compose changed bitmask for the call. In case 5 it is instead a
     * plain int value argument of DetailPreview, and defaultMask carries that call's changed mask.
     */
    public final int changedMask;
    /**
     * The defaults bitmask, forwarded as stored, except in case 5, where it serves as the changed
     * mask.
     */
    public final int defaultMask;

    /**
     * Fixes caseIndex at 8; the values land in the slots that the sceneCard branch reads back.
     */
    public ComposeDispatchLambda5(ScriptSceneUi primary, boolean flag, Modifier modifier, Function0 callback,
            Function2 secondary, Function1 tertiary, int changedMask, int defaultMask) {
        this.caseIndex = 8;
        this.primary = primary;
        this.flag = flag;
        this.modifier = modifier;
        this.callback = callback;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 0, the AigcShareDialog branch.
     */
    public ComposeDispatchLambda5(Modifier modifier, Function0 callback, String primary, String secondary, ShareMediaItf tertiary, boolean flag, int changedMask, int defaultMask) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Takes caseIndex from the caller. This layout matches cases 2 and 3, but those cases read
     * secondary and tertiary with swapped types (interaction source and checkbox colors), so the
     * caller must order the two values to suit the index it passes.
     */
    public ComposeDispatchLambda5(ToggleableState primary, Function0 callback, Modifier modifier, boolean flag, Object secondary, Object tertiary, int changedMask, int defaultMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.callback = callback;
        this.modifier = modifier;
        this.flag = flag;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 12; the second Function0 goes into the modifier slot, and case 12 reads
     * it back as a Function0.
     */
    public ComposeDispatchLambda5(String primary, Function0 callback, Function0 secondCallback, boolean flag, Function0 tertiary, String secondary, int changedMask, int defaultMask) {
        this.caseIndex = 12;
        this.primary = primary;
        this.callback = callback;
        this.modifier = secondCallback;
        this.flag = flag;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 13; listener is stored in the modifier slot and read back as a Function1.
     */
    public ComposeDispatchLambda5(String primary, Function0 callback, boolean flag, Function1 listener, Function1 secondary, Function1 tertiary, int changedMask, int defaultMask) {
        this.caseIndex = 13;
        this.primary = primary;
        this.callback = callback;
        this.flag = flag;
        this.modifier = listener;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 10, the prompt-editor branch, which reads callback as a Function1 rather
     * than a Function0.
     */
    public ComposeDispatchLambda5(String primary, boolean flag, Function1 callback, Function2 secondary, Function1 tertiary, Modifier modifier, int changedMask, int defaultMask) {
        this.caseIndex = 10;
        this.primary = primary;
        this.flag = flag;
        this.callback = callback;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 4; tertiary holds the Function3 content lambda for the context menu call.
     */
    public ComposeDispatchLambda5(String primary, boolean flag, ContextMenuColors secondary, Modifier modifier, Function3 tertiary, Function0 callback, int changedMask, int defaultMask) {
        this.caseIndex = 4;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.callback = callback;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 14; tertiary holds a boxed Integer, which is passed on as an Integer and
     * never unboxed in this class.
     */
    public ComposeDispatchLambda5(String primary, boolean flag, HazeState secondary, Function0 callback, Modifier modifier, Integer tertiary, int changedMask, int defaultMask) {
        this.caseIndex = 14;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.callback = callback;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 5. The argument order differs from the slots: item goes into modifier,
     * changedMask receives a plain value for DetailPreview, and defaultMask receives that call's
     * changed mask.
     */
    public ComposeDispatchLambda5(CustomDigitalPersonItem item, boolean flag, int changedMask, Function0 callback, Function0 primary, Function0 secondary, LazyVideoModel tertiary, int defaultMask) {
        this.caseIndex = 5;
        this.modifier = item;
        this.flag = flag;
        this.changedMask = changedMask;
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.defaultMask = defaultMask;
    }

    /**
     * Takes caseIndex from the caller. This layout matches cases 1 and 9: callback is an
     * AppBarMenuState in case 1 and a Function0 in case 9, and the primary, secondary and tertiary
     * types differ between the two.
     */
    public ComposeDispatchLambda5(Object callback, Modifier modifier, boolean flag, Object primary, Object secondary, Object tertiary, int changedMask, int defaultMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.modifier = modifier;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * composer must be a Composer, and wherever i is read it must be a boxed Integer; the unboxing
     * cast throws even in branches that then discard the value. Each branch either returns the
     * callee's result directly or calls a function and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        switch (caseIndex) {
            case 0: {
                Modifier modifier = (Modifier) this.modifier;
                Function0 callback = (Function0) this.callback;
                String text = (String) this.primary;
                String secondText = (String) this.secondary;
                ShareMediaItf shareMediaItf = (ShareMediaItf) this.tertiary;
                boolean flag = this.flag;
                Composer currentComposer = (Composer) composer;
                ((Integer) i).intValue();
                // ORs 1 into the stored changed mask before updateChangedFlags, setting the low
                // bit that Compose's restart path uses to force recomposition; for example, a
                // stored 0b0110 is passed as 0b0111.
                AigcShareDialogKt.AigcShareDialog(modifier, callback, text, secondText, shareMediaItf, flag, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1), this.defaultMask);
                return Unit.INSTANCE;
            }
            case 1: {
                AppBarMenuState appBarMenuState = (AppBarMenuState) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Shape shape = (Shape) this.primary;
                IconButtonColors iconButtonColors = (IconButtonColors) this.secondary;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.tertiary;
                Composer currentComposer = (Composer) composer;
                int changed = ((Integer) i).intValue();
                // Here the stored masks come before the Composer, with the unboxed int last,
                // unlike case 0, which passes them after the Composer.
                return AppBarDslKt.a(appBarMenuState, modifier, this.flag, shape, iconButtonColors, mutableInteractionSource, this.changedMask, this.defaultMask, currentComposer, changed);
            }
            case 2: {
                ToggleableState toggleableState = (ToggleableState) this.primary;
                Function0 callback = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.secondary;
                CheckboxColors checkboxColors = (CheckboxColors) this.tertiary;
                boolean flag = this.flag;
                Composer currentComposer = (Composer) composer;
                int changed = ((Integer) i).intValue();
                // The material CheckboxColors version: the interaction source is passed before the
                // colors, the reverse of case 3.
                return CheckboxKt.c(toggleableState, callback, modifier, flag, mutableInteractionSource, checkboxColors, this.changedMask, this.defaultMask, currentComposer, changed);
            }
            case 3: {
                ToggleableState toggleableState = (ToggleableState) this.primary;
                Function0 callback = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                // The material3 counterpart of case 2: the colors come from secondary and the
                // interaction source from tertiary.
                androidx.compose.material3.CheckboxColors checkboxColors = (androidx.compose.material3.CheckboxColors) this.secondary;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.tertiary;
                boolean flag = this.flag;
                Composer currentComposer = (Composer) composer;
                int changed = ((Integer) i).intValue();
                return androidx.compose.material3.CheckboxKt.g(toggleableState, callback, modifier, flag, checkboxColors, mutableInteractionSource, this.changedMask, this.defaultMask, currentComposer, changed);
            }
            case 4: {
                String text = (String) this.primary;
                boolean flag = this.flag;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.secondary;
                Modifier modifier = (Modifier) this.modifier;
                Function3 content = (Function3) this.tertiary;
                Function0 callback = (Function0) this.callback;
                Composer currentComposer = (Composer) composer;
                int changed = ((Integer) i).intValue();
                return ContextMenuUiKt.h(text, flag, contextMenuColors, modifier, content, callback, this.changedMask, this.defaultMask, currentComposer, changed);
            }
            case 5: {
                CustomDigitalPersonItem customDigitalPersonItem = (CustomDigitalPersonItem) this.modifier;
                boolean flag = this.flag;
                // A value argument, not a bitmask, that the case-5 constructor stored in the
                // changedMask slot.
                int value = this.changedMask;
                Function0 callback = (Function0) this.callback;
                Function0 secondCallback = (Function0) this.primary;
                Function0 thirdCallback = (Function0) this.secondary;
                LazyVideoModel lazyVideoModel = (LazyVideoModel) this.tertiary;
                Composer currentComposer = (Composer) composer;
                ((Integer) i).intValue();
                // defaultMask plays the changed-mask role here, with its low bit set as in case 0,
                // and no defaults mask is passed.
                CustomHumanDetailScreenKt.DetailPreview(customDigitalPersonItem, flag, value, callback, secondCallback, thirdCallback, lazyVideoModel, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.defaultMask | 1));
                return Unit.INSTANCE;
            }
            case 6:
                // Uses the material3 scope type; case 7 makes the same call with the
                // androidx.compose.material scope type.
                return ExposedDropdownMenuBoxScope.e((ExposedDropdownMenuBoxScope) this.primary, this.flag, (Function0) this.callback, (Modifier) this.modifier, (ScrollState) this.secondary, (Function3) this.tertiary, this.changedMask, this.defaultMask, (Composer) composer, ((Integer) i).intValue());
            case 7:
                return androidx.compose.material.ExposedDropdownMenuBoxScope.a((androidx.compose.material.ExposedDropdownMenuBoxScope) this.primary, this.flag, (Function0) this.callback, (Modifier) this.modifier, (ScrollState) this.secondary, (Function3) this.tertiary, this.changedMask, this.defaultMask, (Composer) composer, ((Integer) i).intValue());
            case 8: {
                ScriptSceneUi scriptSceneUi = (ScriptSceneUi) this.primary;
                boolean flag = this.flag;
                // The int argument is never read here; the stored masks go straight to sceneCard
                // after the Composer, without updateChangedFlags.
                return HotFollowScriptPageKt.sceneCard(scriptSceneUi, flag, (Modifier) this.modifier, (Function0) this.callback, (Function2) this.secondary, (Function1) this.tertiary, (Composer) composer, this.changedMask, this.defaultMask);
            }
            case 9: {
                Function0 callback = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                IconButtonColors iconButtonColors = (IconButtonColors) this.primary;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.secondary;
                boolean flag = this.flag;
                Function2 content = (Function2) this.tertiary;
                Composer currentComposer = (Composer) composer;
                int changed = ((Integer) i).intValue();
                return IconButtonKt.o(callback, modifier, flag, iconButtonColors, mutableInteractionSource, content, this.changedMask, this.defaultMask, currentComposer, changed);
            }
            case 10: {
                String text = (String) this.primary;
                Function1 callback = (Function1) this.callback;
                Function2 content = (Function2) this.secondary;
                Function1 listener = (Function1) this.tertiary;
                Modifier modifier = (Modifier) this.modifier;
                ((Integer) i).intValue();
                return ImageCustomPersonConfigPageKt.updatePromptEditor(text, this.flag, callback, content, listener, modifier, (Composer) composer, this.changedMask, this.defaultMask);
            }
            case 11: {
                Function0 callback = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                DropdownMenuPopupPositionProvider dropdownMenuPopupPositionProvider = (DropdownMenuPopupPositionProvider) this.primary;
                PopupProperties popupProperties = (PopupProperties) this.secondary;
                Function3 content = (Function3) this.tertiary;
                boolean flag = this.flag;
                Composer currentComposer = (Composer) composer;
                int changed = ((Integer) i).intValue();
                // The boolean is the first argument of this call, ahead of the callback.
                return MenuKt.E(flag, callback, modifier, dropdownMenuPopupPositionProvider, popupProperties, content, this.changedMask, this.defaultMask, currentComposer, changed);
            }
            case 12: {
                String text = (String) this.primary;
                Function0 callback = (Function0) this.callback;
                Function0 secondCallback = (Function0) this.modifier;
                Function0 thirdCallback = (Function0) this.tertiary;
                String secondText = (String) this.secondary;
                boolean flag = this.flag;
                int changedMask = this.changedMask;
                Composer currentComposer = (Composer) composer;
                ((Integer) i).intValue();
                // Same restart pattern as case 0: the low bit of the stored mask is set, then the
                // mask goes through updateChangedFlags.
                OralPickerHeaderKt.OralPickerHeader(text, callback, secondCallback, flag, thirdCallback, secondText, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1), this.defaultMask);
                return Unit.INSTANCE;
            }
            case 13: {
                String text = (String) this.primary;
                Function0 callback = (Function0) this.callback;
                boolean flag = this.flag;
                Function1 listener = (Function1) this.modifier;
                Function1 secondListener = (Function1) this.secondary;
                Function1 thirdListener = (Function1) this.tertiary;
                int changedMask = this.changedMask;
                Composer currentComposer = (Composer) composer;
                ((Integer) i).intValue();
                // Same mask handling as case 12; the three Function1 values come from the
                // modifier, secondary and tertiary slots.
                OralPickersKt.OralAudioPlayback(text, callback, flag, listener, secondListener, thirdListener, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1), this.defaultMask);
                return Unit.INSTANCE;
            }
            case 14: {
                String text = (String) this.primary;
                boolean flag = this.flag;
                // Like case 8, this branch ignores the int argument and forwards the stored masks
                // directly.
                return TextImageCustomPersonScreenKt.RenderSlotHazeActionButton(text, flag, (HazeState) this.secondary, (Function0) this.callback, (Modifier) this.modifier, (Integer) this.tertiary, (Composer) composer, this.changedMask, this.defaultMask);
            }
            default: {
                Function0 callback = (Function0) this.callback;
                // The modifier slot holds TimePickerColors here; this branch runs for caseIndex 15
                // and for any value outside 0 to 14.
                TimePickerColors timePickerColors = (TimePickerColors) this.modifier;
                Shape shape = (Shape) this.primary;
                TimePickerShapes timePickerShapes = (TimePickerShapes) this.secondary;
                Function3 content = (Function3) this.tertiary;
                boolean flag = this.flag;
                int changedMask = this.changedMask;
                Composer currentComposer = (Composer) composer;
                int changed = ((Integer) i).intValue();
                return TimePickerKt.b(flag, callback, timePickerColors, shape, timePickerShapes, content, changedMask, this.defaultMask, currentComposer, changed);
            }
        }
    }

    /**
     * Takes caseIndex from the caller; it matches cases 6 and 7, where primary holds the material3
     * or the material ExposedDropdownMenuBoxScope respectively.
     */
    public ComposeDispatchLambda5(Object primary, boolean flag, Function0 callback, Modifier modifier, ScrollState secondary, Function3 tertiary, int changedMask, int defaultMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    /**
     * Takes caseIndex from the caller. It matches case 11, where modifier holds a Modifier and
     * primary a DropdownMenuPopupPositionProvider, and the default branch, where modifier holds
     * TimePickerColors and primary a Shape.
     */
    public ComposeDispatchLambda5(boolean flag, Function0 callback, Object modifier, Object primary, Object secondary, Function3 tertiary, int changedMask, int defaultMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
