/*
 * Packs the arguments of one of three composable calls into shared generic fields, so the call can
 * be replayed as a function of a Composer and a flags value. The three calls are BasicTooltipKt.k,
 * SwipeToDismissBoxKt.h and VideoTemplatesSection. Each constructor fixes switching_field to 0, 1
 * or 2 and writes its inputs into target, content, callback, extra and three booleans, with its
 * own mapping. invoke casts the fields back by that same mapping, so the slot a constructor writes
 * must be the slot its branch reads.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.selretix.chanjing.ui.navigation.home.VideoTemplatesSectionKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentWrapper implements Function2 {
    public final int switching_field;
    /**
     * First argument of each call: a PopupPositionProvider, a SwipeToDismissBoxState or a String,
     * depending on switching_field.
     */
    public final Object target;
    public final Object content;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function callback;
    public final Object extra;
    /**
     * changed and defaultFlags are forwarded unchanged in branches 0 and 1. Branch 2 first sets
     * bit 0 of changed and passes it through updateChangedFlags.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 1. The seventh argument goes to callback and the eighth to extra, which is where
     * case 1 reads them as onDismiss and row content.
     */
    public ComposeContentWrapper(SwipeToDismissBoxState state, Function3 backgroundContent, Modifier modifier, boolean enabled, boolean reverseLayout, boolean gesturesEnabled, Function1 onDismiss, Function3 content, int changed0, int changed1) {
        this.switching_field = 1;
        this.target = state;
        this.content = backgroundContent;
        this.modifier = modifier;
        this.firstFlag = enabled;
        this.secondFlag = reverseLayout;
        this.thirdFlag = gesturesEnabled;
        this.callback = onDismiss;
        this.extra = content;
        this.changed = changed0;
        this.defaultFlags = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Locals read each shared field once so that every branch can cast them to its own types.
        Object extra = this.extra;
        Function callback = this.callback;
        Object content = this.content;
        Object target = this.target;
        switch (this.switching_field) {
            case 0: {
                PopupPositionProvider provider = (PopupPositionProvider) target;
                Function2 tooltip = (Function2) content;
                BasicTooltipState state = (BasicTooltipState) extra;
                Function2 anchor = (Function2) callback;
                Composer composer = (Composer) obj;
                // The incoming flags are unboxed here and forwarded; a null second argument would
                // throw a NullPointerException.
                int flags = (Integer) obj2;
                return BasicTooltipKt.k(provider, tooltip, state, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, anchor, this.changed, this.defaultFlags, composer, flags);
            }
            case 1: {
                SwipeToDismissBoxState state = (SwipeToDismissBoxState) target;
                Function3 backgroundContent = (Function3) content;
                Function1 onDismiss = (Function1) callback;
                Function3 rowContent = (Function3) extra;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                return SwipeToDismissBoxKt.h(state, backgroundContent, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, onDismiss, rowContent, this.changed, this.defaultFlags, composer, flags);
            }
            default: {
                String title = (String) target;
                List list = (List) content;
                Function1 onItemClick = (Function1) callback;
                Function0 onMoreClick = (Function0) extra;
                Composer composer = (Composer) obj;
                // Only this branch ignores the incoming flags integer and builds its own from
                // changed with bit 0 set. For example, a changed of 0 becomes 1 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the storage order: both leading flags follow the
                // title, and thirdFlag and modifier come after the callbacks. Unit is returned
                // instead of a callee result.
                VideoTemplatesSectionKt.VideoTemplatesSection(title, this.firstFlag, this.secondFlag, list, onItemClick, onMoreClick, this.thirdFlag, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 0. The tooltip state goes to extra and the trailing Function2 to callback, while the
     * three booleans fill firstFlag to thirdFlag in order.
     */
    public ComposeContentWrapper(PopupPositionProvider provider, Function2 content, BasicTooltipState state, Modifier modifier, boolean focusable, boolean enableUserInput, boolean enabled, Function2 onDismissRequest, int changed0, int changed1) {
        this.switching_field = 0;
        this.target = provider;
        this.content = content;
        this.extra = state;
        this.modifier = modifier;
        this.firstFlag = focusable;
        this.secondFlag = enableUserInput;
        this.thirdFlag = enabled;
        this.callback = onDismissRequest;
        this.changed = changed0;
        this.defaultFlags = changed1;
    }

    /**
     * Variant 2. Its parameter order mirrors the VideoTemplatesSection call rather than the order
     * of the fields.
     */
    public ComposeContentWrapper(String string, boolean bl, boolean bl2, List list, Function1 function1, Function0 function0, boolean bl3, Modifier modifier, int n, int n2) {
        this.switching_field = 2;
        this.target = string;
        this.firstFlag = bl;
        this.secondFlag = bl2;
        this.content = list;
        this.callback = function1;
        this.extra = function0;
        this.thirdFlag = bl3;
        this.modifier = modifier;
        this.changed = n;
        this.defaultFlags = n2;
    }
}
