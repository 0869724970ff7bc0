/*
 * Wraps a captured collection as a one-argument Kotlin function that returns a boxed Boolean, with
 * kind selecting which check runs against the argument.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CollectionContainsPredicate implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionContainsPredicate(Collection collection, int i) {
        this.kind = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        int i = this.kind;
        Collection collection = this.collection;
        // Kinds 0 to 2 pass the argument first and the collection second to static helpers. Kinds
        // 4 and above pass the collection first and cast the argument to List (kind 4) or Set (any
        // higher kind), throwing ClassCastException for other types.
        switch (i) {
            case 0:
                result = AbstractPersistentList.e(obj, collection);
                break;
            case 1:
                result = AbstractPersistentList.a(obj, collection);
                break;
            case 2:
                result = PersistentVectorBuilder.a(obj, collection);
                break;
            case 3:
                // Kind 3 is a plain membership test, so it follows the collection's own equals and
                // null handling.
                result = collection.contains(obj);
                break;
            case 4:
                result = SnapshotStateList.e(collection, (List) obj);
                break;
            default:
                result = SnapshotStateSet.a(collection, (Set) obj);
                break;
        }
        return Boolean.valueOf(result);
    }
}
