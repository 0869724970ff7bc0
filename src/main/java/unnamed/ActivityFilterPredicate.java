/*
 * Adapts an embedding ActivityRule into a Predicate2 that says whether an object is covered by any
 * of the rule's filters. The kind set at construction decides how the argument is read. Kind 0
 * casts it to an Activity and asks each filter matchesActivity. Any other kind casts it to an
 * Intent and asks matchesIntent. getFilters is called again on every test.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

import java.util.Collection;
import java.util.Set;

public final class ActivityFilterPredicate implements Predicate2 {
    /**
     * Must match the runtime type of the objects passed to test, since a mismatch fails with
     * ClassCastException at the cast rather than returning false.
     */
    public final int kind;
    public final ActivityRule rule;

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) obj;
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.Companion;
                Set<ActivityFilter> filters = this.rule.getFilters();
                // An empty filter set returns false, so a rule with no filters matches nothing;
                // otherwise the loop stops at the first filter that accepts the activity.
                if (!(filters instanceof Collection) || !filters.isEmpty()) {
                    for (ActivityFilter activityFilter : filters) {
                        if (activityFilter.matchesActivity(activity)) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            default:
                Intent intent = (Intent) obj;
                EmbeddingAdapter.Companion companion2 = EmbeddingAdapter.Companion;
                Set<ActivityFilter> filters2 = this.rule.getFilters();
                // Same short-circuit as the Activity branch: true for the first filter whose
                // matchesIntent accepts the intent, false when none does or the set is empty.
                if (!(filters2 instanceof Collection) || !filters2.isEmpty()) {
                    for (ActivityFilter activityFilter2 : filters2) {
                        if (activityFilter2.matchesIntent(intent)) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
        }
    }

    public ActivityFilterPredicate(ActivityRule activityRule, int kind) {
        this.kind = kind;
        this.rule = activityRule;
    }
}
