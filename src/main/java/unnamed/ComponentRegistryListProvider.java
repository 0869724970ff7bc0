/*
 * Flattens one of a ComponentRegistry's two provider lists into a single new list, chosen by kind,
 * and then replaces the drained list so its providers do not run again.
 */
package unnamed;

import coil3.ComponentRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ComponentRegistryListProvider implements Function0 {
    public final int kind;
    public final ComponentRegistry registry;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        int index = 0;
        ComponentRegistry componentRegistry = this.registry;
        // Runs each lazy provider once, collects the results and clears the providers.
        switch (kind) {
            case 0:
                List list = componentRegistry.d;
                ArrayList arrayList = new ArrayList();
                // Each entry must be a Function0 whose result is an Iterable; providers yielding
                // [x, y] and then [z] give [x, y, z].
                int size = ((Collection) list).size();
                while (index < size) {
                    CollectionsKt.addAll(arrayList, (Iterable) ((Function0) list.get(index)).invoke());
                    index++;
                }
                // The list is cleared only after every provider has returned, so if one throws, d
                // keeps its providers and the partial results are lost; once cleared, a later call
                // returns an empty list.
                componentRegistry.d = EmptyList.INSTANCE;
                return arrayList;
            default:
                List list2 = componentRegistry.e;
                ArrayList arrayList2 = new ArrayList();
                int size2 = ((Collection) list2).size();
                while (index < size2) {
                    CollectionsKt.addAll(arrayList2, (Iterable) ((Function0) list2.get(index)).invoke());
                    index++;
                }
                componentRegistry.e = EmptyList.INSTANCE;
                return arrayList2;
        }
    }

    public ComponentRegistryListProvider(ComponentRegistry componentRegistry, int kind) {
        this.kind = kind;
        this.registry = componentRegistry;
    }
}
