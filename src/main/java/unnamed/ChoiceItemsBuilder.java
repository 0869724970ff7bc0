/*
 * Builds the rows of a lazy list of choice options when invoked with a LazyListScope. It reads the
 * current option list from the choices state, keeps one option per distinct value, and registers
 * one row per kept option. Each row's content gets the view model, node, dialog, index, spacing,
 * presenter and the selected and expanded states. For the "image" type only, a long list also gets
 * one trailing row fed by the extra-item state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$1;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$2;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$3;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$4;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ChoiceInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ChoiceItemsBuilder implements Function1 {
    public final String $type;
    /**
     * Holds a List whose elements are cast to InNode.ChoiceOption; any other element type fails
     * with ClassCastException during invoke.
     */
    public final State $choices;
    public final ChoiceInputViewModel $viewModel;
    public final InNode $node;
    public final GenerateDialogItf $dialog;
    public final int $index;
    public final float $spacing;
    public final ComfyuiRp $presenter;
    public final State $selectedState;
    public final State $expandedState;
    /**
     * Used only by the trailing "extraItem" row; the per-option rows never receive it.
     */
    public final MutableState $extraItemState$delegate;

    public ChoiceItemsBuilder(final String type, final State choices, final ChoiceInputViewModel viewModel, final InNode node, final GenerateDialogItf dialog, final int index, final float spacing, final ComfyuiRp presenter, final State selectedState, final State expandedState, final MutableState extraItemState$delegate) {
        this.$type = type;
        this.$choices = choices;
        this.$viewModel = viewModel;
        this.$node = node;
        this.$dialog = dialog;
        this.$index = index;
        this.$spacing = spacing;
        this.$presenter = presenter;
        this.$selectedState = selectedState;
        this.$expandedState = expandedState;
        this.$extraItemState$delegate = extraItemState$delegate;
    }

    @Override
    public final Object invoke(final Object p1) {
        final LazyListScope lazyListScope = (LazyListScope) p1;
        // The value is read when invoke runs, so each call sees the option list current at that
        // moment.
        final List list = (List) this.$choices.getValue();
        final Iterable iterable = list;
        final HashSet set = new HashSet<Object>();
        final ArrayList list2 = new ArrayList<Object>();
        // Keep only the first option for each distinct value
        for (final Object next : iterable) {
            // HashSet.add returns false for a value already seen, so later duplicates are dropped
            // while list order is kept: values a, b, a, c give a, b, c.
            if (set.add(((InNode.ChoiceOption) next).getValue())) {
                list2.add(next);
            }
        }
        final ItemKeyFunction keyFunction = new ItemKeyFunction(12);
        // The item count, key lambda and content-type lambda all read the same list2, so positions
        // line up across them.
        lazyListScope.items(list2.size(), new ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$2(keyFunction, list2), new ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$3(ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$1.INSTANCE, list2), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new ChoiceInputCardKt$ChoiceInputCard$lambda$15$0$$inlined$items$default$4(list2, this.$viewModel, this.$node, this.$dialog, this.$index, this.$spacing, this.$presenter, this.$selectedState, this.$expandedState)));
        // equals is called on $type, so a null type throws NullPointerException here, after the
        // option rows have already been registered.
        if (this.$type.equals("image")) {
            final List list3 = (List) this.$choices.getValue();
            final Iterable iterable2 = list3;
            final HashSet set2 = new HashSet<Object>();
            final ArrayList list4 = new ArrayList<Object>();
            for (final Object next2 : iterable2) {
                if (set2.add(((InNode.ChoiceOption) next2).getValue())) {
                    list4.add(next2);
                }
            }
            // The threshold counts distinct values, not raw entries: 11 distinct values add the
            // extra row, while 10 distinct values spread over 15 entries do not.
            if (list4.size() > 10) {
                // Key and content type are both the constant "extraItem", so at most one such row
                // is added per invocation.
                lazyListScope.item((Object)"extraItem", (Object)"extraItem", (Function3)ComposableLambdaKt.composableLambdaInstance(2101452709, true, (Function3)new ComposableScopeDispatcher(this.$extraItemState$delegate, 0)));
            }
        }
        return Unit.INSTANCE;
    }
}
