/*
 * Packs the arguments of one of two composable calls into a single Function2 so Compose can replay
 * it, and the constructor used picks the call. The CreativePrompt constructor sets kind 0, and
 * invoke then re-runs CreativePromptText_KgUXRuw with the prompt, suggestion list, modifier, start
 * value, an int and the selection callback. The DatePickerDefaults constructor sets kind 1, and
 * invoke then forwards its stored values with the Composer and key to DatePickerDefaults.a. The
 * three Object fields hold different types for each kind and are cast back inside invoke.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativePromptFieldKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreativePromptDatePickerLambda implements Function2 {
    public final int $$changed;
    public final int $$changed$iv;
    public final int $$changed1;
    public final Modifier $modifier;
    public final long $start;
    public final int $kind;
    /**
     * The runtime types of these three fields depend on $kind. For kind 0 they are CreativePrompt,
     * List and Function1; for kind 1 they are DatePickerDefaults, Long and DatePickerFormatter.
     * Only the constructors set $kind, so the casts in invoke always match the stored values.
     */
    public final Object source;
    public final Object value;
    public final Object handler;

    public CreativePromptDatePickerLambda(CreativePrompt prompt, List list, Modifier modifier, long start, int i, Function1 function1, int i2, int i3) {
        this.$kind = 0;
        this.source = prompt;
        this.value = list;
        this.$modifier = modifier;
        this.$start = start;
        this.$$changed$iv = i;
        this.handler = function1;
        this.$$changed1 = i2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$kind) {
            case 0:
                CreativePrompt prompt = (CreativePrompt) this.source;
                List suggestionTabs = (List) this.value;
                Function1 onSelected = (Function1) this.handler;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int initMarker = CreativePromptFieldKt.initMarker;
                // Only $$changed1 gets its lowest bit set and passes through updateChangedFlags.
                // $$changed goes to the callee as it is.
                CreativePromptFieldKt.CreativePromptText_KgUXRuw(prompt, suggestionTabs, this.$modifier, this.$start, this.$$changed$iv, onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), this.$$changed);
                return Unit.INSTANCE;
            default:
                // In this branch the Integer key is unboxed and passed on, unlike the kind 0
                // branch, which discards it.
                return DatePickerDefaults.a((DatePickerDefaults) this.source, (Long) this.value, this.$$changed$iv, (DatePickerFormatter) this.handler, this.$modifier, this.$start, this.$$changed1, this.$$changed, (Composer) p0, ((Integer) p1).intValue());
        }
    }

    public CreativePromptDatePickerLambda(DatePickerDefaults datePickerDefaults, Long l, int i, DatePickerFormatter formatter, Modifier modifier, long start, int i2, int i3) {
        this.$kind = 1;
        this.source = datePickerDefaults;
        this.value = l;
        this.$$changed$iv = i;
        this.handler = formatter;
        this.$modifier = modifier;
        this.$start = start;
        this.$$changed1 = i2;
        this.$$changed = i3;
    }
}
