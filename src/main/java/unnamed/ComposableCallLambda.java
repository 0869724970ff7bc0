/*
 * Stores the arguments for one of seven composable calls in a Function2 that Compose can invoke
 * later with a Composer and an Integer. The kind field picks the target. Kind 0 calls
 * CheckboxKt.a, 1 calls CreativeTaskContent, 2 calls the avatar header content, 3 calls an audio
 * list item and 4 calls the oral AI generating content. Kind 5 calls SliderKt.U, and any other
 * kind calls VoiceList. Each constructor fixes or receives kind and spreads its arguments over
 * five generic Object fields plus enabled and changedFlags. invoke then casts those fields back to
 * the types the chosen target expects.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarSnapshot;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;
import com.selretix.chanjing.ui.navigation.material.audioman.MaterialAudioSectionKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus;
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiGeneratingDialogKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableCallLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Compose changed-flag bits for the target. Kinds 1 and default pass
     * updateChangedFlags(changedFlags | 1), so 6 becomes 7 before the update. Kinds 2, 3 and 4
     * pass the field unchanged. Kinds 0 and 5 pass it unchanged together with the caller's int.
     */
    public final int changedFlags;
    public final boolean enabled;

    /**
     * Fixes kind 5 and is the only constructor that stores each argument in the field of the same
     * name. Case 5 reads them back in this order for SliderKt.U.
     */
    public ComposableCallLambda(Modifier first, SliderState second, boolean enabled, MutableInteractionSource third,
                                Function3 fourth, Function3 fifth, int changedFlags) {
        super();
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes kind from the caller and stores its first parameter in second and its second parameter
     * in first. Swapping these assignments would swap the arguments every target that reads second
     * and first receives.
     */
    public ComposableCallLambda(Object first, Object second, Object third, Object fourth, boolean enabled, Function0 fifth,
                                int changedFlags, int kind) {
        super();
        this.kind = kind;
        this.second = first;
        this.first = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Makes the same swap of first and second as the constructor above, but takes two Function0
     * values for fourth and fifth instead of an object plus one Function0.
     */
    public ComposableCallLambda(Object first, Object second, Object third, boolean enabled, Function0 fourth, Function0 fifth,
                                int changedFlags, int kind) {
        super();
        this.kind = kind;
        this.second = first;
        this.first = second;
        this.third = third;
        this.enabled = enabled;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1. The task goes to second and the first Function1 to first, which are the fields
     * case 1 reads them from.
     */
    public ComposableCallLambda(AigcTask first, boolean enabled, Function1 second, Function0 third, Function0 fourth, Function1 fifth,
                                int changedFlags) {
        super();
        this.kind = 1;
        this.second = first;
        this.enabled = enabled;
        this.first = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 0. The ToggleableState goes to second and the Modifier to first, matching the
     * casts in case 0.
     */
    public ComposableCallLambda(boolean enabled, ToggleableState first, Modifier second, CheckboxColors third, Stroke fourth, Stroke fifth,
                                int changedFlags) {
        super();
        this.kind = 0;
        this.enabled = enabled;
        this.second = first;
        this.first = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * arg is cast to Composer in every branch. arg2 is forwarded as an int only by kinds 0 and 5.
     * The other kinds unbox it and ignore the value, but the unboxing still throws on null or a
     * non-Integer.
     */
    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            case 2: {
                Composer composer = (Composer) arg;
                ((Integer) arg2).intValue();
                return HomeV2HeaderKt.invokeOwnedAvatarContent((HomeAvatarSnapshot) ((Object) this.second), (String) this.first, (String) this.third, this.enabled, (Function0) this.fourth, (Function0) this.fifth, composer, this.changedFlags);
            }
            case 1: {
                Composer composer = (Composer) arg;
                ((Integer) arg2).intValue();
                // The adjusted flags, not the raw field, reach CreativeTaskContent. This branch
                // returns Unit.INSTANCE itself instead of the target's result.
                CreativeHistoryTaskKt.CreativeTaskContent((AigcTask) this.second, this.enabled, (Function1) this.first, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags((int) (this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 0: {
                ToggleableState toggleableState = (ToggleableState) this.second;
                Modifier modifier = (Modifier) this.first;
                CheckboxColors checkboxColors = (CheckboxColors) this.third;
                Stroke stroke = (Stroke) this.fourth;
                Stroke stroke2 = (Stroke) this.fifth;
                Composer composer = (Composer) arg;
                int n = (Integer) arg2;
                return CheckboxKt.a(this.enabled, toggleableState, modifier, checkboxColors, stroke, stroke2, this.changedFlags, composer, n);
            }
            // An unlisted kind is not rejected and is treated as the VoiceList call. That call
            // also receives the adjusted flags and is answered with Unit.INSTANCE.
            default: {
                Composer composer = (Composer) arg;
                ((Integer) arg2).intValue();
                VoicePageScreenKt.VoiceList((LazyListState) this.second, (ResourceCategory) this.first, (ResourceStatus) this.third, (List) this.fourth, this.enabled, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags((int) (this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            // Sits after default in the source but is still matched directly when kind is 5. Like
            // case 0, it passes changedFlags and the caller's int as separate arguments.
            case 5: {
                Modifier modifier = (Modifier) this.first;
                SliderState sliderState = (SliderState) this.second;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.third;
                Function3 function3 = (Function3) this.fourth;
                Function3 function32 = (Function3) this.fifth;
                Composer composer = (Composer) arg;
                int n = (Integer) arg2;
                return SliderKt.U(modifier, sliderState, this.enabled, mutableInteractionSource, function3, function32, this.changedFlags, composer, n);
            }
            case 3: {
                LazyItemScope lazyItemScope = (LazyItemScope) this.second;
                AudioItemWithTags audioItemWithTags = (AudioItemWithTags) this.first;
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.fourth;
                Function0 function02 = (Function0) this.fifth;
                Composer composer = (Composer) arg;
                ((Integer) arg2).intValue();
                // changedFlags is passed unadjusted here, and the target's return value is
                // returned as is.
                return MaterialAudioSectionKt.MaterialAudioListItemEntry(lazyItemScope, audioItemWithTags, function1, this.enabled, function0, function02, composer, this.changedFlags);
            }
            case 4: {
                OralAiPhase oralAiPhase = (OralAiPhase) this.second;
                String string = (String) this.first;
                String string2 = (String) this.third;
                Function0 function0 = (Function0) this.fourth;
                Function0 function02 = (Function0) this.fifth;
                Composer composer = (Composer) arg;
                ((Integer) arg2).intValue();
                // Here enabled sits fifth, after the first Function0, so the field-to-argument
                // order differs from kind 3.
                return OralAiGeneratingDialogKt.OralAiGeneratingContentRecompose(oralAiPhase, string, string2, function0, this.enabled, function02, composer, this.changedFlags);
            }
        }
    }
}
