/*
 * Stores the full argument list of the hot-follow digital-human quick row, so the row can be
 * called again from a recomposition scope with a fresh Composer. invoke casts each stored value
 * back to its parameter type, calls the row and returns Unit. The int given to invoke is unboxed
 * but not used. The flags passed on come only from the stored changedFlags word.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDigitalHumanQuickRowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda of the hot-follow digital-human quick row. The built copy leaves out the
 * merged library kind (material3's menu item, which calls a shrunk MenuKt member the library holds
 * itself), so kind is always 0.
 */
public final class HotFollowConfigOrMenuLambda implements Function2 {
    /**
     * Kept for the shared lambda shape. The only constructor sets it to 0, and invoke never reads
     * it.
     */
    public final int kind;
    /**
     * Several fields are typed Object, but the only constructor stores values of exactly the types
     * that invoke casts them back to, so those casts hold. Null values pass through the casts as
     * null.
     */
    public final Object items;
    public final Object model;
    public final Object selection;
    public final boolean enabled;
    public final Object title;
    public final Function0 onClick;
    public final Object onValueChange;
    public final Object onDismiss;
    public final Object onConfirm;
    /**
     * The row's flag word as it was at capture time. It is adjusted again on each replay rather
     * than stored pre-adjusted.
     */
    public final int changedFlags;

    public HotFollowConfigOrMenuLambda(List items, DigitalHumanResolvedModel digitalHumanResolvedModel, PublicSelection publicSelection, boolean enabled, String title, Function0 onClick, Function1 onValueChange, Function0 onDismiss, Function0 onConfirm, int changedFlags) {
        this.kind = 0;
        this.items = items;
        this.model = digitalHumanResolvedModel;
        this.selection = publicSelection;
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the stored flags before updateChangedFlags handles
        // the word. For example, 4 becomes 5, and 5 stays 5.
        HotFollowDigitalHumanQuickRowKt.HotFollowDigitalHumanQuickRow((List) this.items, (DigitalHumanResolvedModel) this.model, (PublicSelection) this.selection, this.enabled, (String) this.title, this.onClick, (Function1) this.onValueChange, (Function0) this.onDismiss, (Function0) this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
