/*
 * Tests an Activity or an Intent against the filters of one SplitPlaceholderRule, so the rule can
 * be passed where a Predicate2 is expected. Kind 0 expects an Activity and any other kind an
 * Intent; a mismatched argument throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

public final class SplitRuleFilterPredicate implements Predicate2 {
    public final int kind;
    public final SplitPlaceholderRule rule;

    public SplitRuleFilterPredicate(SplitPlaceholderRule splitPlaceholderRule, int i) {
        this.kind = i;
        this.rule = splitPlaceholderRule;
    }

    /**
     * Each call scans the rule's filters afresh and stops at the first match.
     */
    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) obj;
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.f;
                // True if any of the rule's filters matches the activity
                for (ActivityFilter filter : this.rule.getFilters()) {
                    if (filter.matchesActivity(activity)) {
                        return true;
                    }
                }
                // Also reached when the rule has no filters, so an empty filter list matches
                // nothing.
                return false;
            }
            default: {
                Intent intent = (Intent) obj;
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.f;
                // True if any of the rule's filters matches the intent
                for (ActivityFilter filter : this.rule.getFilters()) {
                    if (filter.matchesIntent(intent)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
