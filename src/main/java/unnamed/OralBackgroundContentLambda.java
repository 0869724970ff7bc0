/*
 * Holds all twenty-four arguments of one OralBackgroundContent call, plus its four change masks,
 * so Compose can replay that composable when its scope restarts. invoke casts the first parameter
 * to the Composer, ignores the key and passes every stored field back in the original order. Every
 * field is final and is read only in invoke, so each replay uses the same references that were
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.entity.editor.EditorBgModel;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OralBackgroundContentLambda implements Function2 {
    /**
     * The fields follow OralBackgroundContent's parameter order. Keep the constructor, this field
     * list and the call in invoke in step: many neighbouring parameters share a type (List,
     * String, boolean, Function0), so a swap would still compile.
     */
    public final List items;
    public final String selectedKey;
    public final List extraItems;
    public final String extraSelectedKey;
    public final boolean loading;
    public final boolean loadFailed;
    public final boolean empty;
    public final EditorBgModel bgModel;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function1 onExtraSelect;
    public final Function0 onUpload;
    public final Function0 onReset;
    public final Function0 onConfirm;
    public final String title;
    public final String subtitle;
    public final boolean confirmEnabled;
    public final Function0 onClose;
    public final boolean closeVisible;
    public final String hint;
    public final String label;
    public final Function0 onMore;
    public final boolean moreVisible;
    public final Function0 onDismiss;
    /**
     * These are four masks from the original call, one per group of parameters. A composable with
     * this many parameters needs more than one int to carry its change bits.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;

    /**
     * Takes twenty-eight values in the same order as the fields. The booleans loading, loadFailed
     * and empty are stored as given; none of them is derived from the lists here.
     */
    public OralBackgroundContentLambda(List items, String selectedKey, List extraItems, String extraSelectedKey, boolean loading, boolean loadFailed, boolean empty, EditorBgModel editorBgModel, Function0 onRetry, Function1 onSelect, Function1 onExtraSelect, Function0 onUpload, Function0 onReset, Function0 onConfirm, String title, String subtitle, boolean confirmEnabled, Function0 onClose, boolean closeVisible, String hint, String label, Function0 onMore, boolean moreVisible, Function0 onDismiss, int changed, int changed1, int changed2, int changed3) {
        this.items = items;
        this.selectedKey = selectedKey;
        this.extraItems = extraItems;
        this.extraSelectedKey = extraSelectedKey;
        this.loading = loading;
        this.loadFailed = loadFailed;
        this.empty = empty;
        this.bgModel = editorBgModel;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onExtraSelect = onExtraSelect;
        this.onUpload = onUpload;
        this.onReset = onReset;
        this.onConfirm = onConfirm;
        this.title = title;
        this.subtitle = subtitle;
        this.confirmEnabled = confirmEnabled;
        this.onClose = onClose;
        this.closeVisible = closeVisible;
        this.hint = hint;
        this.label = label;
        this.onMore = onMore;
        this.moreVisible = moreVisible;
        this.onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$changed3 = changed3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only the first mask gets its lowest bit set. The first three masks pass through
        // updateChangedFlags, and $$changed3 goes through untouched.
        OralBackgroundContentKt.OralBackgroundContent(this.items, this.selectedKey, this.extraItems, this.extraSelectedKey, this.loading, this.loadFailed, this.empty, this.bgModel, this.onRetry, this.onSelect, this.onExtraSelect, this.onUpload, this.onReset, this.onConfirm, this.title, this.subtitle, this.confirmEnabled, this.onClose, this.closeVisible, this.hint, this.label, this.onMore, this.moreVisible, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$$changed3);
        return Unit.INSTANCE;
    }
}
