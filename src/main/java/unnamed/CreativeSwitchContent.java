/*
 * Packs the arguments of two unrelated composables into one set of shared, mostly untyped fields.
 * invoke casts those fields back to the right types. The chosen constructor fixes id: the switch
 * constructor sets 1 and the workbench constructor sets 0. invoke must read each field with the
 * mapping of the constructor that set id. A mismatch would throw ClassCastException. Adding a
 * third variant means choosing a new id and matching casts in invoke.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches to either the creative workbench content or the switch content, selected by id.
 * The fields are shared between both variants and cast back when invoked.
 */
public final class CreativeSwitchContent implements Function2 {
    public final int id;

    public CreativeSwitchContent(Modifier modifier, boolean checked, boolean enabled,
            SwitchColors switchColors, Function2 thumbContent, InteractionSource interactionSource,
            Shape shape, int changed) {
        // The default branch of invoke handles this id, so any non-zero id reads the switch
        // layout.
        this.id = 1;
        this.target = modifier;
        this.firstFlag = checked;
        this.secondFlag = enabled;
        this.config = switchColors;
        this.callback = thumbContent;
        this.source = interactionSource;
        this.extra = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changeArg) {
        switch (id) {
            case 0: {
                // In this layout, target holds the CreativeState, config holds the view model, and
                // callback, source and extra hold the three handlers.
                CreativeState creativeState = (CreativeState) target;
                AICreativeRp viewModel = (AICreativeRp) config;
                Function1 onTitleChange = (Function1) callback;
                Function1 onDescriptionChange = (Function1) source;
                Function0 onGenerateClick = (Function0) extra;
                Composer c = (Composer) composerArg;
                ((Integer) changeArg).intValue();
                return CreativeWorkbenchKt.workbenchContent(creativeState, viewModel, firstFlag, secondFlag, onTitleChange,
                        onDescriptionChange, onGenerateClick, c, changed);
            }
            default: {
                Modifier modifier = (Modifier) target;
                SwitchColors switchColors = (SwitchColors) config;
                Function2 thumbContent = (Function2) callback;
                InteractionSource interactionSource = (InteractionSource) source;
                Shape shape = (Shape) extra;
                Composer c = (Composer) composerArg;
                int change = (Integer) changeArg;
                // Unlike the workbench branch, this passes both the stored changed value and the
                // incoming mask.
                return SwitchKt.a(modifier, firstFlag, secondFlag, switchColors, thumbContent,
                        interactionSource, shape, changed, c, change);
            }
        }
    }

    public CreativeSwitchContent(CreativeState creativeState, AICreativeRp viewModel,
            boolean enabled, boolean visible, Function1 onTitleChange,
            Function1 onDescriptionChange, Function0 onGenerateClick, int changed) {
        // In this layout, firstFlag is enabled and secondFlag is visible, while the switch
        // constructor stores checked and enabled in the same slots.
        this.id = 0;
        this.target = creativeState;
        this.config = viewModel;
        this.firstFlag = enabled;
        this.secondFlag = visible;
        this.callback = onTitleChange;
        this.source = onDescriptionChange;
        this.extra = onGenerateClick;
        this.changed = changed;
    }

    /**
     * Holds a Modifier for id 1 or a CreativeState for id 0.
     */
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds SwitchColors for id 1 or the AICreativeRp view model for id 0.
     */
    public final Object config;
    /**
     * Typed as the Function base so it can hold either the Function2 thumb content or the
     * Function1 title handler.
     */
    public final Function callback;
    /**
     * Holds an InteractionSource for id 1 or the description handler for id 0.
     */
    public final Object source;
    /**
     * Holds a Shape for id 1 or the generate-click Function0 for id 0.
     */
    public final Object extra;
    public final int changed;
}
