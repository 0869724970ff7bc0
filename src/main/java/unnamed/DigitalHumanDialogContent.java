/*
 * Holds every argument of one DigitalHumanDialog composition so that Compose can replay the call
 * when its recompose scope is invalidated. The fields are set once and never change. On each
 * invoke the composer is taken from the first argument and the second argument is ignored. Both
 * stored flag words are refreshed through updateChangedFlags before the dialog is composed again
 * with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.nav.DigitalHumanCheck;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose callback that composes DigitalHumanDialog again with the captured arguments
public final class DigitalHumanDialogContent implements Function2 {
    public final DigitalHumanCheck $check;
    public final boolean $dismissOnBackPress;
    public final boolean $dismissOnClickOutside;
    public final boolean $enableSearchFilters;
    public final DigitalHumanListItem.EditorAggregate $editor;
    /**
     * First changed-flags word of the original call; its lowest bit is forced on at replay.
     */
    public final int $stateBack;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Modifier $prefetchControlModifier;
    public final DigitalHumanRp $rp;
    public final DigitalHumanDialogItf $dialogItf;
    public final DigitalHumanDialogResult $result;
    public final String $title;
    public final Modifier $viewModel;
    /**
     * Passed on untouched as the final argument of DigitalHumanDialog.
     */
    public final int $datasetRevision;
    /**
     * Second changed-flags word; on replay it goes through updateChangedFlags without the forced
     * bit.
     */
    public final int $refreshTrigger;

    /**
     * Parameters follow DigitalHumanDialog's argument order, not the field declaration order, and
     * the three ints come last: stateBack, refreshTrigger, datasetRevision.
     */
    public DigitalHumanDialogContent(DigitalHumanCheck digitalHumanCheck, DigitalHumanRp digitalHumanRp, DigitalHumanDialogItf digitalHumanDialogItf, boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean enableSearchFilters, Function0 onDismiss, Modifier prefetchControlModifier, DigitalHumanDialogResult digitalHumanDialogResult, DigitalHumanListItem.EditorAggregate editorAggregate, String str, Function0 onConfirm, Modifier modifier, int stateBack, int refreshTrigger, int datasetRevision) {
        this.$check = digitalHumanCheck;
        this.$rp = digitalHumanRp;
        this.$dialogItf = digitalHumanDialogItf;
        this.$dismissOnBackPress = dismissOnBackPress;
        this.$dismissOnClickOutside = dismissOnClickOutside;
        this.$enableSearchFilters = enableSearchFilters;
        this.$onDismiss = onDismiss;
        this.$prefetchControlModifier = prefetchControlModifier;
        this.$result = digitalHumanDialogResult;
        this.$editor = editorAggregate;
        this.$title = str;
        this.$onConfirm = onConfirm;
        this.$viewModel = modifier;
        this.$stateBack = stateBack;
        this.$refreshTrigger = refreshTrigger;
        this.$datasetRevision = datasetRevision;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        Set digitalHumanSet = DigitalHumanDialogKt.digitalHumanSet;
        // OR-ing in 1 sets the lowest changed bit, which marks this replayed call as forced; for
        // example, a stored 0b100 becomes 0b101 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$stateBack | 1);
        // Only the first flags word carries the forced bit, so this one is passed through
        // updateChangedFlags as stored.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$refreshTrigger);
        DigitalHumanDialogKt.DigitalHumanDialog(this.$check, this.$rp, this.$dialogItf, this.$dismissOnBackPress, this.$dismissOnClickOutside, this.$enableSearchFilters, this.$onDismiss, this.$prefetchControlModifier, this.$result, this.$editor, this.$title, this.$onConfirm, this.$viewModel, $composer, updateChangedFlags, updateChangedFlags1, this.$datasetRevision);
        // Returns Unit because Function2 must return an object.
        return Unit.INSTANCE;
    }
}
