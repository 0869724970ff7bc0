/*
 * A semantics block that, given a SemanticsPropertyReceiver, passes the held label, enabled flag
 * and hint to one of two SearchBarDefaults helpers. Kind 0 picks the first helper; any other value
 * picks the second. It returns the helper's result.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SearchBarSemantics implements Function1 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final String hint;

    /**
     * The constructor takes (kind, label, hint, enabled), while the helpers receive (label,
     * enabled, hint, receiver).
     */
    public SearchBarSemantics(int i, String str, String str2, boolean z) {
        this.kind = i;
        this.label = str;
        this.enabled = z;
        this.hint = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.hint;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                return SearchBarDefaults.s(this.label, this.enabled, str, semanticsPropertyReceiver);
            default:
                String str2 = this.hint;
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                return SearchBarDefaults.n(this.label, this.enabled, str2, semanticsPropertyReceiver2);
        }
    }
}
