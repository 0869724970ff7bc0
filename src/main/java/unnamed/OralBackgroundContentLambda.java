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

/**
 * Re-invokes OralBackgroundContent with its 24 captured arguments. The four int fields carry the
 * Compose change-flag words; one word cannot cover this many parameters, so they span several
 * ints.
 */
public final class OralBackgroundContentLambda implements Function2 {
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
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;

    /**
     * Parameter order must match OralBackgroundContent exactly. Many neighbours share a type:
     * three adjacent booleans, runs of Function0 and pairs of Strings. A swap among them compiles
     * silently and shows the wrong state or fires the wrong action.
     */
    public OralBackgroundContentLambda(List list, String str, List list2, String str2, boolean z, boolean z2, boolean z3, EditorBgModel editorBgModel, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function0 function04, String str3, String str4, boolean z4, Function0 function05, boolean z5, String str5, String str6, Function0 function06, boolean z6, Function0 function07, int i, int i2, int i3, int i4) {
        this.items = list;
        this.selectedKey = str;
        this.extraItems = list2;
        this.extraSelectedKey = str2;
        this.loading = z;
        this.loadFailed = z2;
        this.empty = z3;
        this.bgModel = editorBgModel;
        this.onRetry = function0;
        this.onSelect = function1;
        this.onExtraSelect = function12;
        this.onUpload = function02;
        this.onReset = function03;
        this.onConfirm = function04;
        this.title = str3;
        this.subtitle = str4;
        this.confirmEnabled = z4;
        this.onClose = function05;
        this.closeVisible = z5;
        this.hint = str5;
        this.label = str6;
        this.onMore = function06;
        this.moreVisible = z6;
        this.onDismiss = function07;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
        this.$$changed3 = i4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only the first flag word gets bit 0 forced on. The next two go through
        // updateChangedFlags without that bit, and $$changed3 is passed as captured. Adding or
        // removing parameters shifts which word covers which parameter, so keep the split aligned
        // with the callee.
        OralBackgroundContentKt.OralBackgroundContent(this.items, this.selectedKey, this.extraItems, this.extraSelectedKey, this.loading, this.loadFailed, this.empty, this.bgModel, this.onRetry, this.onSelect, this.onExtraSelect, this.onUpload, this.onReset, this.onConfirm, this.title, this.subtitle, this.confirmEnabled, this.onClose, this.closeVisible, this.hint, this.label, this.onMore, this.moreVisible, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$$changed3);
        return Unit.INSTANCE;
    }
}
