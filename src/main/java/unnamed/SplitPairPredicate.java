/*
 * Predicate over an android.util.Pair that reports whether any filter of a SplitPairRule matches.
 * Variant 0 treats the pair as two activities and asks each filter's b(first, second). Any other
 * variant treats the pair as an activity and an Intent and asks a(second, first). Both return
 * false for an empty filter collection and stop at the first match.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.reflection.Predicate2;

import java.util.Collection;
import java.util.Iterator;

public final class SplitPairPredicate implements Predicate2 {
    public final int variant;
    public final SplitPairRule rule;

    public SplitPairPredicate(SplitPairRule splitPairRule, int i) {
        this.variant = i;
        this.rule = splitPairRule;
    }

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object obj) {
        int i = this.variant;
        SplitPairRule splitPairRule = this.rule;
        Pair pair = (Pair) obj;
        switch (i) {
            case 0: {
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.f;
                Iterable<SplitPairFilter> filters = splitPairRule.getFilters();
                // Shortcut for an empty Collection. A non-Collection Iterable still reaches the
                // loop, which returns false when it yields nothing.
                if (filters instanceof Collection && ((Collection<?>) filters).isEmpty()) {
                    return false;
                }
                Iterator<SplitPairFilter> it = filters.iterator();
                while (it.hasNext()) {
                    // Both elements are cast to Activity, so a pair holding an Intent fails with
                    // ClassCastException in this variant.
                    if (it.next().b((Activity) pair.first, (Activity) pair.second)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                EmbeddingAdapter.Companion companion2 = EmbeddingAdapter.f;
                Iterable<SplitPairFilter> filters2 = splitPairRule.getFilters();
                if (filters2 instanceof Collection && ((Collection<?>) filters2).isEmpty()) {
                    return false;
                }
                Iterator<SplitPairFilter> it2 = filters2.iterator();
                while (it2.hasNext()) {
                    // The arguments are swapped relative to the pair: the Intent (second) comes
                    // before the Activity (first).
                    if (it2.next().a((Intent) pair.second, (Activity) pair.first)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
