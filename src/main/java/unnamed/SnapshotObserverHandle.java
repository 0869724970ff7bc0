package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Disposes one observer registration. The id fixes the expected observer type: 0 for a Function2,
 * 1 for a Function1, anything else for a SnapshotObserver.
 */
public final class SnapshotObserverHandle implements ObserverHandle {
    public final Object element;
    public final int id;

    public SnapshotObserverHandle(Object element, int id) {
        this.id = id;
        this.element = element;
    }

    @Override // androidx.compose.runtime.snapshots.ObserverHandle
    public final void dispose() {
        int kind = this.id;
        Object observer = this.element;
        // The cast must match the id the handle was built with, or dispose throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((Snapshot.Companion) null).a((Function2) observer);
                return;
            case 1:
                ((Snapshot.Companion) null).b((Function1) observer);
                return;
            default:
                SnapshotObserverKt.a((SnapshotObserver) observer);
                return;
        }
    }
}
