/*
 * Packs many different composable calls into a single Function2 that is called with a Composer and
 * a boxed int. A constructor records a case number, up to three captured objects and two ints, and
 * invoke switches on that number to choose the screen or library function that receives them. Most
 * cases cast the object fields to the exact types their target needs, so the constructor used must
 * put each value in the field that case reads. Cases that call a composable directly return Unit;
 * the rest return whatever their target returns.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.graphics.vector.Animator;
import androidx.compose.animation.graphics.vector.StateVectorConfig;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.ComfyApp;
import com.selretix.chanjing.ui.common.components.LoadingScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.HeaderTaskAreaKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.Cny2026ShareDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.UploadedFile;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;
import com.selretix.chanjing.ui.navigation.home.HomeFeatureGridSectionKt;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateFeedKt;
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState;
import com.selretix.chanjing.ui.navigation.mine.AboutUsScreenKt;
import com.selretix.component.dh.entity.CfgModule;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is final and invoke reads only fields and its two arguments, so one instance can be
 * invoked repeatedly with the same captured values.
 */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Chooses the branch in invoke: values 0 to 28 each have their own case, and any other value,
     * negatives included, falls to the MenuDefaults.b branch.
     */
    public final int caseIndex;
    /**
     * The three Object fields change type with caseIndex; for example case 0 reads a String from
     * firstArg while case 23 reads a Modifier from it.
     */
    public final Object firstArg;
    /**
     * In most cases this is the changed mask handed to the target, but in case 9 it is a plain int
     * argument of AudioActionChip and changedFlags2 carries the mask.
     */
    public final int changedFlags;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Usually forwarded unchanged as the target's last int; in case 9 it is the value that gets
     * the lowest bit set and goes through updateChangedFlags.
     */
    public final int changedFlags2;

    /**
     * Fixes caseIndex to 9: n2 lands in changedFlags and becomes AudioActionChip's first argument,
     * while n3 becomes the mask, and the String, appearance and callback go where case 9 reads
     * them.
     */
    public ComposeSwitchLambda(final int n2, final String str, final AudioItemAppearance audioItemAppearance, final Function0 function0, final int n3) {
        this.caseIndex = 9;
        this.changedFlags = n2;
        this.firstArg = str;
        this.thirdArg = audioItemAppearance;
        this.secondArg = function0;
        this.changedFlags2 = n3;
    }

    /**
     * Fixes caseIndex to 24 and stores the provider, both untyped values and both ints in the
     * order case 24 passes them to LazyLayoutItemContentFactoryKt.a.
     */
    public ComposeSwitchLambda(final LazyLayoutItemProvider lazyLayoutItemProvider, final Object secondArg, final int n, final Object thirdArg, final int n2) {
        this.caseIndex = 24;
        this.firstArg = lazyLayoutItemProvider;
        this.secondArg = secondArg;
        this.changedFlags = n;
        this.thirdArg = thirdArg;
        this.changedFlags2 = n2;
    }

    /**
     * Fixes caseIndex to 28 for LoadingScreen; the Modifier goes to thirdArg and the String to
     * firstArg because case 28 reads them from there.
     */
    public ComposeSwitchLambda(final int changedFlags, final int changedFlags2, final Modifier modifier, final String str, final Function0 function0) {
        this.caseIndex = 28;
        this.thirdArg = modifier;
        this.firstArg = str;
        this.secondArg = function0;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Caller supplies caseIndex, and secondArg comes first in the parameter list, so callers must
     * match the field each case reads rather than the call order.
     */
    public ComposeSwitchLambda(final Object secondArg, final Object firstArg, final boolean flag, final Object thirdArg, final int changedFlags, final int changedFlags2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The first int sits between the first and second object, matching targets such as case 16 and
     * case 25 that take an int right after their first argument.
     */
    public ComposeSwitchLambda(final Object firstArg, final int changedFlags, final Object secondArg, final Object thirdArg, final int changedFlags2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Stores the three objects in field order; cases 23, 12 and 7 read them back as the first,
     * second and third target arguments.
     */
    public ComposeSwitchLambda(final Object firstArg, final Object secondArg, final Object thirdArg, final int changedFlags, final int changedFlags2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Takes a Function0 as its third parameter but stores it in secondArg, where cases 26 and 3
     * read their callback, and sends the second object to thirdArg.
     */
    public ComposeSwitchLambda(final Object firstArg, final Object thirdArg, final Function0 secondArg, final int changedFlags, final int changedFlags2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // For example, an instance built with caseIndex 27 holds a List, a Modifier and a
        // Function2 and passes them with both ints, the Composer and the unboxed o2 to
        // ListItemKt.a.
        switch (this.caseIndex) {
            default: {
                // Reached for any caseIndex outside 0 to 28; the cast to int unboxes o2, so a null
                // o2 throws NullPointerException here.
                return MenuDefaults.b((MenuDefaults)this.firstArg, (PaddingValues)this.secondArg, (Function2)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 28: {
                ((Integer)o2).intValue();
                // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags
                // processes it, so changedFlags 6 is passed on as updateChangedFlags(7).
                LoadingScreenKt.LoadingScreen((Modifier)this.thirdArg, (String)this.firstArg, (Function0)this.secondArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 27: {
                return ListItemKt.a((List)this.firstArg, (Modifier)this.secondArg, (Function2)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 26: {
                return LifecycleEffectKt.q((Lifecycle.Event)this.firstArg, (LifecycleOwner)this.thirdArg, (Function0)this.secondArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 25: {
                return LazyLayoutPinnableItemKt.b(this.firstArg, this.changedFlags, (LazyLayoutPinnedItemList)this.secondArg, (Function2)this.thirdArg, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 24: {
                return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider)this.firstArg, this.secondArg, this.changedFlags, this.thirdArg, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 23: {
                return LayoutKt.a((Modifier)this.firstArg, (Function2)this.secondArg, (MeasurePolicy)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 22: {
                ((Integer)o2).getClass();
                // The captured state, callback and Modifier go out in field order, and
                // changedFlags2 passes through untouched.
                HomeTemplateFeedKt.HomeTemplateFooter((HomeTemplateState)this.firstArg, (Function0)this.secondArg, (Modifier)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 21: {
                ((Integer)o2).getClass();
                HomeFeatureGridSectionKt.FeatureCard((CfgModule)this.firstArg, (Function0)this.secondArg, (Modifier)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 20: {
                ((Integer)o2).getClass();
                HeaderTaskAreaKt.HeaderTaskArea((Modifier)this.firstArg, (AigcTask)this.secondArg, (AigcHistoryItf)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 19: {
                ((Integer)o2).getClass();
                // This helper gets both ints as stored, with no OR and no updateChangedFlags, and
                // its return value becomes invoke's result; thirdArg is passed ahead of secondArg
                // here.
                return GenerateDialog4Kt.recomposeModelSection((Modifier)this.firstArg, (AigcModel)this.thirdArg, (Function0)this.secondArg, (Composer)o, this.changedFlags, this.changedFlags2);
            }
            case 18: {
                ((Integer)o2).getClass();
                // Same raw-flags pattern as case 19, but the three objects are passed in field
                // order.
                return FileUploadCardKt.recomposeUploadedFile((UploadedFile)this.firstArg, (Function0)this.secondArg, (Modifier)this.thirdArg, (Composer)o, this.changedFlags, this.changedFlags2);
            }
            case 17: {
                // secondArg is passed ahead of firstArg, so the Function0 must be stored in
                // secondArg and the PopupPositionProvider in firstArg.
                return ExposedDropdownMenuPopup_androidKt.j((Function0)this.secondArg, (PopupPositionProvider)this.firstArg, (Function2)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 16: {
                // changedFlags sits between the Modifier and the Function1 in this call, which is
                // the order kept by the constructor that takes an int second.
                return DatePickerKt.i0((Modifier)this.firstArg, this.changedFlags, (Function1)this.secondArg, (DatePickerColors)this.thirdArg, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 15: {
                ((Integer)o2).getClass();
                Set workbenchEntries = CreativeWorkbenchKt.workbenchEntries;
                // Cases 15, 14 and 13 share one shape: a first value, a second object and a
                // Modifier in field order, with the lowest bit set on changedFlags and
                // changedFlags2 unchanged.
                CreativeWorkbenchKt.CreativeCollapsedComposer((CreativeState)this.firstArg, (AICreativeRp)this.secondArg, (Modifier)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer)o2).getClass();
                Set workbenchEntries = CreativeWorkbenchKt.workbenchEntries;
                CreativeWorkbenchKt.CreativeGenerationTypeSegment((CreativeGenerationType)this.firstArg, (Function1)this.secondArg, (Modifier)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer)o2).getClass();
                Set workbenchEntries = CreativeWorkbenchKt.workbenchEntries;
                CreativeWorkbenchKt.CreativeMentionCandidates((List)this.firstArg, (Function1)this.secondArg, (Modifier)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 12: {
                // Case 12 reads a Modifier from firstArg and ContextMenuColors from secondArg, the
                // reverse of case 11, so the two need opposite storage.
                return ContextMenuUiKt.c((Modifier)this.firstArg, (ContextMenuColors)this.secondArg, (Function1)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 11: {
                return ContextMenuUiKt.f((ContextMenuColors)this.firstArg, (Modifier)this.secondArg, (Function3)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 10: {
                ((Integer)o2).getClass();
                // The Modifier is read from secondArg and passed first, ahead of the two Strings
                // held in firstArg and thirdArg.
                return Cny2026ShareDialogKt.recomposeShareContent((Modifier)this.secondArg, (String)this.firstArg, (String)this.thirdArg, (Composer)o, this.changedFlags, this.changedFlags2);
            }
            case 9: {
                ((Integer)o2).getClass();
                // Here changedFlags2 is the mask that gets the lowest bit, so a changedFlags2 of 0
                // is passed on as updateChangedFlags(1), while changedFlags stays a plain
                // argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
                AudioDialogKt.AudioActionChip(this.changedFlags, (String)this.firstArg, (AudioItemAppearance)this.thirdArg, (Function0)this.secondArg, (Composer)o, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer)o2).getClass();
                // Raw-flags helper again: both ints reach recomposeAppItem unchanged, and its
                // result is returned as is.
                return AppListScreenKt.recomposeAppItem((ComfyApp)this.firstArg, (Function0)this.secondArg, (Modifier)this.thirdArg, (Composer)o, this.changedFlags, this.changedFlags2);
            }
            case 7: {
                return Animator.a((Animator)this.firstArg, (Transition)this.secondArg, (StateVectorConfig)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 6: {
                return AndroidView_androidKt.g((Function1)this.firstArg, (Modifier)this.secondArg, (Function1)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 5: {
                return AndroidTextContextMenuToolbarProvider_androidKt.b((Modifier)this.firstArg, (Function1)this.secondArg, (Function2)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 4: {
                // As in case 17, the Function0 in secondArg is passed ahead of firstArg, which
                // must hold the DialogProperties.
                return AndroidDialog_androidKt.e((Function0)this.secondArg, (DialogProperties)this.firstArg, (Function2)this.thirdArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 3: {
                // thirdArg, a Function1, is passed before secondArg, a Function0, so this case,
                // like case 26, needs the constructor that routes its Function0 into secondArg.
                return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner)this.firstArg, (Function1)this.thirdArg, (Function0)this.secondArg, this.changedFlags, this.changedFlags2, (Composer)o, (int)o2);
            }
            case 2: {
                ((Integer)o2).getClass();
                // Two callbacks are read from secondArg and then thirdArg, and both ints reach
                // recomposeAboutUsEntry as stored.
                return AboutUsScreenKt.recomposeAboutUsEntry((String)this.firstArg, (Function0)this.secondArg, (Function0)this.thirdArg, (Composer)o, this.changedFlags, this.changedFlags2);
            }
            case 1: {
                ((Integer)o2).getClass();
                // Same lowest-bit pattern as LoadingScreen, with both callbacks taken in field
                // order.
                AICreativeHomeScreenKt.CreativeReferencePreview((CreativeReference)this.firstArg, (Function0)this.secondArg, (Function0)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 0: {
                ((Integer)o2).getClass();
                // thirdArg must be a Function3 here, unlike case 1 where it is a Function0, even
                // though both targets live in AICreativeHomeScreenKt.
                AICreativeHomeScreenKt.CreativeHeader((String)this.firstArg, (Function0)this.secondArg, (Function3)this.thirdArg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
