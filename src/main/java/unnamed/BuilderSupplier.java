/*
 * Returns a fresh builder, mutable collection or empty reactive source on each get(). The kind is
 * fixed at construction. get() maps it through one switch, so the type of the returned Object
 * depends on kind and the caller must cast it.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    /**
     * Selects what get() returns: 0 to 12 each pick a specific type. Any other value, negative
     * ones included, falls to the ImmutableTable builder.
     */
    public final int kind;

    public BuilderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Object builder;
        switch (this.kind) {
            case 0:
                builder = ImmutableRangeMap.builder();
                break;
            case 1:
                builder = ImmutableList.builder();
                break;
            case 2:
                builder = ImmutableSet.builder();
                break;
            case 3:
                builder = ImmutableRangeSet.builder();
                break;
            case 4:
                // Unlike the builder cases, kinds 4 and 8 return mutable collections that are
                // filled directly rather than built into an immutable copy.
                builder = LinkedHashMultiset.create();
                break;
            case 5:
                builder = new ImmutableMap.Builder<>();
                break;
            case 6:
                builder = ImmutableListMultimap.builder();
                break;
            case 7:
                builder = ImmutableSetMultimap.builder();
                break;
            case 8:
                builder = new LinkedHashMap<>();
                break;
            case 9:
                builder = new ImmutableBiMap.Builder<>();
                break;
            case 10:
                // Kinds 10 to 12 return empty reactive sources, which complete without emitting
                // any item.
                builder = Flowable.empty();
                break;
            case 11:
                builder = Maybe.empty();
                break;
            case 12:
                builder = Observable.empty();
                break;
            default:
                // Example: new BuilderSupplier(13).get() and new BuilderSupplier(-1).get() both
                // land here and return an ImmutableTable.Builder.
                builder = new ImmutableTable.Builder<>();
                break;
        }
        return builder;
    }
}
