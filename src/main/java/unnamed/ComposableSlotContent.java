/*
 * Packs the captured arguments of five different composable lambdas into one Function3 class. Each
 * constructor stores its seven values in the shared fields in its own order and sets kind. invoke
 * casts those fields back to the types that kind needs and forwards them to one composable
 * function, followed by the three invoke arguments: a receiver or input, the Composer and a
 * changed-flags int. The field names are only slot labels: primary holds an AigcTask for kind 4
 * but a Role for kind 1, so a constructor and its case must always be changed together.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryPromptKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotContent implements Function3 {
    /**
     * Kinds 0 to 3 have their own cases. Kind 4, set by the first constructor, and any other value
     * reach the default task-content branch.
     */
    public final int kind;

    /**
     * Kind 4 takes the task, the pair, the enabled flag, two Function1 callbacks and two Function0
     * callbacks for the history task content.
     */
    public ComposableSlotContent(AigcTask aigcTask, Pair pair, boolean z, Function1 function1, Function1 function12, Function0 function0, Function0 function02) {
        this.kind = 4;
        this.primary = aigcTask;
        this.secondary = pair;
        this.enabled = z;
        this.tertiary = function1;
        this.label = function12;
        this.auxiliary = function0;
        this.quaternary = function02;
    }

    /**
     * Kind 2 stores its values so that case 2 reads them back in constructor order: label,
     * auxiliary, primary, secondary, enabled, tertiary, quaternary.
     */
    public ComposableSlotContent(String str, String str2, String str3, Function0 function0, boolean z, Function0 function02, String str4) {
        this.kind = 2;
        this.label = str;
        this.auxiliary = str2;
        this.primary = str3;
        this.secondary = function0;
        this.enabled = z;
        this.tertiary = function02;
        this.quaternary = str4;
    }

    /**
     * Kind 0 puts mutableState2 in secondary and state in quaternary, which matches the order in
     * which case 0 passes them to showMoreMenuButton.
     */
    public ComposableSlotContent(boolean z, MutableState mutableState, AigcMediaItf aigcMediaItf, String str, String str2, State state, MutableState mutableState2) {
        this.kind = 0;
        this.enabled = z;
        this.primary = mutableState;
        this.tertiary = aigcMediaItf;
        this.label = str;
        this.auxiliary = str2;
        this.quaternary = state;
        this.secondary = mutableState2;
    }

    /**
     * Kind 3 holds the reference chip's settings. Its text input arrives later as invoke's first
     * argument, not here.
     */
    public ComposableSlotContent(boolean z, CreativeReference creativeReference, Function1 function1, CreativeMention creativeMention, Density density, String str, TextStyle textStyle) {
        this.kind = 3;
        this.enabled = z;
        this.primary = creativeReference;
        this.secondary = function1;
        this.tertiary = creativeMention;
        this.auxiliary = density;
        this.label = str;
        this.quaternary = textStyle;
    }

    /**
     * Kind 1 puts the Role in primary and str2 in auxiliary, which case 1 passes third and fourth.
     */
    public ComposableSlotContent(boolean z, String str, Role role, Function0 function0, Function0 function02, Function0 function03, String str2) {
        this.kind = 1;
        this.enabled = z;
        this.label = str;
        this.primary = role;
        this.auxiliary = str2;
        this.secondary = function0;
        this.tertiary = function02;
        this.quaternary = function03;
    }

    public final Object primary;
    public final Object secondary;
    /**
     * The only typed slot; every kind stores its boolean here.
     */
    public final boolean enabled;
    public final Object tertiary;
    public final Object label;
    public final Object auxiliary;
    public final Object quaternary;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowScope RightSection = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing the Integer throws if null is passed, and a receiver of the wrong scope
                // type fails the cast. The same holds in every case.
                int intValue = ((Integer) obj3).intValue();
                return AigcMediaScreenKt.showMoreMenuButton(this.enabled, (MutableState) this.primary, (AigcMediaItf) this.tertiary, (String) this.label, (String) this.auxiliary, (State) this.quaternary, (MutableState) this.secondary, RightSection, composer, intValue);
            case 1:
                Modifier clickable = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ClickableKt.c(this.enabled, (String) this.label, (Role) this.primary, (String) this.auxiliary, (Function0) this.secondary, (Function0) this.tertiary, (Function0) this.quaternary, clickable, composer2, intValue2);
            case 2:
                ColumnScope ConfirmBlackDialogContent = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return ConfirmDialogKt.ConfirmBlackDialogContent((String) this.label, (String) this.auxiliary, (String) this.primary, (Function0) this.secondary, this.enabled, (Function0) this.tertiary, (String) this.quaternary, ConfirmBlackDialogContent, composer3, intValue3);
            case 3:
                // Unlike the other kinds, the first argument here is the text input String rather
                // than a layout scope.
                String input = (String) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return CreativeHistoryPromptKt.referenceChip(this.enabled, (CreativeReference) this.primary, (Function1) this.secondary, (CreativeMention) this.tertiary, (Density) this.auxiliary, (String) this.label, (TextStyle) this.quaternary, input, composer4, intValue4);
            default:
                BoxWithConstraintsScope unit = (BoxWithConstraintsScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                return CreativeHistoryTaskKt.invokeTaskContent((AigcTask) this.primary, (Pair) this.secondary, this.enabled, (Function1) this.tertiary, (Function1) this.label, (Function0) this.auxiliary, (Function0) this.quaternary, unit, composer5, intValue5);
        }
    }
}
