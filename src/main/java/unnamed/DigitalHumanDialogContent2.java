/*
 * Captures every argument of the digital human dialog content composable and calls it when invoked
 * with a Composer, so the content can be drawn again later with the same inputs. The title, items,
 * label, hint, enabled flag and value are passed as given. So are three change callbacks and the
 * confirm, cancel and dismiss actions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DigitalHumanDialogContent2 implements Function2 {
    public final Function0 onCancel;
    /**
     * The stored changed and default bits are what the target receives as its flags. They are
     * fixed at construction, so every invocation reuses the same values.
     */
    public final int changedBits;
    public final int defaultBits;
    public final boolean enabled;
    public final String hint;
    public final List items;
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    public final String title;
    public final String value;

    /**
     * The three Function1 callbacks share one type, and so do the three Function0 actions.
     * Swapping any of them at a call site still compiles but wires the wrong handler.
     */
    public DigitalHumanDialogContent2(String title, List items, String label, String hint, boolean enabled, String value, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, Function0 onConfirm, Function0 onCancel, Function0 onDismiss, int changedBits, int defaultBits) {
        this.title = title;
        this.items = items;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.value = value;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The argument order here matches the constructor, with the Composer placed just before
        // the two stored int values.
        return DigitalHumanDialogKt.digitalHumanDialogContent(this.title, this.items, this.label, this.hint, this.enabled, this.value, this.onFirstChange, this.onSecondChange, this.onThirdChange, this.onConfirm, this.onCancel, this.onDismiss, composer, this.changedBits, this.defaultBits);
    }
}
