/*
 * Calls one of three composables with arguments captured at construction, exposed as a Function2
 * that takes a Composer and an int. Each constructor stores its arguments in one shared set of
 * loosely typed fields and fixes variant. invoke then casts the fields back to the types that
 * constructor stored: the selectable-chip constructor sets 0, the PromptMentionTextField
 * constructor sets 1, and the SearchBarDefaults constructor sets 2. A field's meaning changes with
 * variant, so read it only through the cast its variant's branch uses.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson;
import com.selretix.chanjing.ui.navigation.aigc.components.PromptMentionTextFieldKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda3 implements Function2 {
    /**
     * Holds a Function1 in variant 2, an AigcCreationDigitalPerson in variant 1, and
     * SelectableChipColors in variant 0.
     */
    public final Object $colors;
    public final Function slot3;
    public final boolean $enabled;
    /**
     * These three ints are passed through to the callee; only variant 1 first runs the first two
     * through updateChangedFlags.
     */
    public final int $flags1;
    public final int $flags2;
    public final int $flags3;
    public final Object $item;
    public final Object $items;
    /**
     * Holds a String in variants 1 and 2 but a Function2 slot in variant 0.
     */
    public final Object $label;
    public final Modifier $modifier;
    /**
     * Holds a Function1 in variants 1 and 2 and a SelectableChipElevation in variant 0.
     */
    public final Object $onChange;
    /**
     * Holds TextFieldColors in variant 2, a Function0 in variant 1, and a BorderStroke in variant
     * 0.
     */
    public final Object $onQuery;
    public final boolean $selected;
    public final MutableInteractionSource $source;
    public final Object slot1;
    public final Object slot2;
    /**
     * Each constructor sets this to 0, 1 or 2; invoke sends any value other than 0 or 1 to the
     * search bar branch.
     */
    public final int variant;

    /**
     * Search bar form: fixes variant at 2, keeps the SearchBarDefaults receiver in $item and the
     * TextFieldColors in $onQuery.
     */
    public ComposableSlotLambda3(SearchBarDefaults searchBarDefaults, String str, Function1 function1, Function1 function12, boolean z, Function1 function13, Modifier modifier, boolean z2, Function2 function2, Function2 function22, Function2 function23, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.variant = 2;
        this.$item = searchBarDefaults;
        this.$label = str;
        this.$items = function1;
        this.$colors = function12;
        this.$enabled = z;
        this.$onChange = function13;
        this.$modifier = modifier;
        this.$selected = z2;
        this.slot1 = function2;
        this.slot2 = function22;
        this.slot3 = function23;
        this.$onQuery = textFieldColors;
        this.$source = mutableInteractionSource;
        this.$flags1 = i;
        this.$flags2 = i2;
        this.$flags3 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The int from invoke is passed on unchanged as the callee's last argument,
                // together with the three stored flag ints.
                int i = ((Number) obj2).intValue();
                Modifier modifier = this.$modifier;
                return ChipKt.r(this.$enabled, (Function0) this.$item, (Function2) this.slot1, modifier, this.$selected, (Function2) this.slot2, (Function2) this.slot3, (Function2) this.$label, (Shape) this.$items, (SelectableChipColors) this.$colors, (SelectableChipElevation) this.$onChange, (BorderStroke) this.$onQuery, this.$source, this.$flags1, this.$flags2, this.$flags3, composer, i);
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TextFieldValue textFieldValue = (TextFieldValue) this.slot1;
                List<AigcCreationDigitalPerson> list = (List) this.slot2;
                Function1 function1 = (Function1) this.slot3;
                String str = (String) this.$label;
                boolean z = this.$enabled;
                List<AigcCreationDigitalPerson> list2 = (List) this.$items;
                AigcCreationDigitalPerson aigcCreationDigitalPerson = (AigcCreationDigitalPerson) this.$colors;
                Function0 function0 = (Function0) this.$item;
                Function1 function12 = (Function1) this.$onChange;
                Function0 function02 = (Function0) this.$onQuery;
                boolean z2 = this.$selected;
                MutableInteractionSource mutableInteractionSource = this.$source;
                Modifier modifier2 = this.$modifier;
                float spacing = PromptMentionTextFieldKt.MentionFieldSpacing;
                // Sets bit 0 of the captured flags before converting them, so a captured 6 becomes
                // 7 before it reaches updateChangedFlags; $flags2 is converted without that bit,
                // and $flags3 is passed through as is.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$flags1 | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$flags2);
                PromptMentionTextFieldKt.PromptMentionTextField(textFieldValue, list, function1, str, z, list2, aigcCreationDigitalPerson, function0, function12, function02, z2, mutableInteractionSource, modifier2, composer2, changed, changed1, this.$flags3);
                // Returns Unit, whereas the other two branches return whatever their callee
                // returns.
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int i = ((Number) obj2).intValue();
                Modifier modifier = this.$modifier;
                // The stored SearchBarDefaults goes in as the first argument of the static call.
                SearchBarDefaults searchBarDefaults = (SearchBarDefaults) this.$item;
                return SearchBarDefaults.l(searchBarDefaults, (String) this.$label, (Function1) this.$items, (Function1) this.$colors, this.$enabled, (Function1) this.$onChange, modifier, this.$selected, (Function2) this.slot1, (Function2) this.slot2, (Function2) this.slot3, (TextFieldColors) this.$onQuery, this.$source, this.$flags1, this.$flags2, this.$flags3, composer3, i);
            }
        }
    }

    /**
     * Mention field form: fixes variant at 1, puts the TextFieldValue, the first list and the
     * Function1 in the three slot fields, and puts the second list in $items.
     */
    public ComposableSlotLambda3(TextFieldValue textFieldValue, List list, Function1 function1, String str, boolean z, List list2, AigcCreationDigitalPerson aigcCreationDigitalPerson, Function0 function0, Function1 function12, Function0 function02, boolean z2, MutableInteractionSource mutableInteractionSource, Modifier modifier, int i, int i2, int i3) {
        this.variant = 1;
        this.slot1 = textFieldValue;
        this.slot2 = list;
        this.slot3 = function1;
        this.$label = str;
        this.$enabled = z;
        this.$items = list2;
        this.$colors = aigcCreationDigitalPerson;
        this.$item = function0;
        this.$onChange = function12;
        this.$onQuery = function02;
        this.$selected = z2;
        this.$source = mutableInteractionSource;
        this.$modifier = modifier;
        this.$flags1 = i;
        this.$flags2 = i2;
        this.$flags3 = i3;
    }

    /**
     * Chip form: fixes variant at 0, keeps the Function0 in $item, the Shape in $items and the
     * BorderStroke in $onQuery.
     */
    public ComposableSlotLambda3(boolean z, Function0 function0, Function2 function2, Modifier modifier, boolean z2, Function2 function22, Function2 function23, Function2 function24, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.variant = 0;
        this.$enabled = z;
        this.$item = function0;
        this.slot1 = function2;
        this.$modifier = modifier;
        this.$selected = z2;
        this.slot2 = function22;
        this.slot3 = function23;
        this.$label = function24;
        this.$items = shape;
        this.$colors = selectableChipColors;
        this.$onChange = selectableChipElevation;
        this.$onQuery = borderStroke;
        this.$source = mutableInteractionSource;
        this.$flags1 = i;
        this.$flags2 = i2;
        this.$flags3 = i3;
    }
}
