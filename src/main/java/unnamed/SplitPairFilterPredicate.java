/*
 * A two-argument predicate over a set of SplitPairFilter objects. It returns true as soon as any
 * filter accepts the pair, and false if none does. Kind 0 tests an Activity against an Intent; any
 * other kind tests two Activities. An empty set returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.SplitPairFilter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class SplitPairFilterPredicate implements Function2 {
    public final int kind;
    public final Set filters;

    public SplitPairFilterPredicate(Set set, int i) {
        this.kind = i;
        this.filters = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean z = true;
        Set set = this.filters;
        Activity activity = (Activity) obj;
        switch (i) {
            case 0:
                // The filter receives the intent first and the activity second.
                Intent intent = (Intent) obj2;
                Iterable iterable = (Iterable) set;
                // An empty Collection returns false without iterating. An Iterable that is not a
                // Collection skips this check and goes straight to the loop, which also ends in
                // false when it is empty.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    // Loops until a filter matches (returning true) or the iterator runs out
                    // (returning false). For example, with filters [no, yes, no] the third filter
                    // is never tested.
                    do {
                        if (!it.hasNext()) {
                            return false;
                        }
                    } while (!((SplitPairFilter) it.next()).a(intent, activity));
                    return z;
                }
                z = false;
                return z;
            default:
                // Here the first activity is passed first and the second activity second.
                Activity secondActivity = (Activity) obj2;
                Iterable iterable2 = (Iterable) set;
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it2 = iterable2.iterator();
                    do {
                        if (!it2.hasNext()) {
                            return false;
                        }
                    } while (!((SplitPairFilter) it2.next()).b(activity, secondActivity));
                    return z;
                }
                z = false;
                return z;
        }
    }
}
