/*
 * Acts as a one-argument predicate whose test is picked by index. Index 0 checks whether any
 * ActivityFilter in the set matches an Intent, index 1 whether any matches an Activity, and any
 * other value whether a history item's unique id is in the set and its type is 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityFilter;

import com.selretix.chanjing.net.dto.AigcHistoryList;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ActivityFilterPredicate2 implements Function1 {
    public final int index;
    public final Set set;

    public ActivityFilterPredicate2(Set set, int index) {
        this.index = index;
        this.set = set;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.index) {
            case 0: {
                Intent intent = (Intent) o;
                // Returns true on the first matching filter; an empty set makes the loop skip and
                // yields false.
                for (Object filter : this.set) {
                    if (((ActivityFilter) filter).matchesIntent(intent)) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                Activity activity = (Activity) o;
                for (Object filter : this.set) {
                    if (((ActivityFilter) filter).matchesActivity(activity)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                AigcHistoryList.Response.Item item = (AigcHistoryList.Response.Item) o;
                // Both conditions must hold, so an item whose id is in the set but whose type is
                // not 1 is rejected.
                return this.set.contains(item.getUniqueId()) && item.getType() == 1;
            }
        }
    }
}
