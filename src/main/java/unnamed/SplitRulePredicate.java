/*
 * Adapts a window-embedding split rule into a Predicate2 over WindowMetrics. test casts its
 * argument and returns the boolean from the rule's a method, called with the captured Context and
 * those metrics.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class SplitRulePredicate implements Predicate2 {
    public final int $kind;
    public final SplitRule $rule;
    public final Context $context;

    @Override
    public final boolean test(Object p0) {
        // Kind 0 treats the rule as a SplitPlaceholderRule and any other kind as a SplitPairRule.
        // A rule of the other subclass makes the cast throw ClassCastException, so the kind given
        // to the constructor must match the rule passed in.
        switch (this.$kind) {
            case 0:
                WindowMetrics windowMetrics = (WindowMetrics) p0;
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.Companion;
                return ((SplitPlaceholderRule) this.$rule).a(this.$context, windowMetrics);
            default:
                WindowMetrics windowMetrics2 = (WindowMetrics) p0;
                EmbeddingAdapter.Companion companion2 = EmbeddingAdapter.Companion;
                return ((SplitPairRule) this.$rule).a(this.$context, windowMetrics2);
        }
    }

    public SplitRulePredicate(SplitRule splitRule, Context context, int kind) {
        this.$kind = kind;
        this.$rule = splitRule;
        this.$context = context;
    }
}
