/*
 * Runnable that performs one of two steps on a Room MultiInstanceInvalidationClient, chosen by
 * classId. Case 0 calls the bound IMultiInstanceInvalidationService with the client's h and a
 * values, stores the result in e, and then passes the client's observer to b.a. Any other classId
 * passes the same observer to b.c instead.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationClientTask implements Runnable {
    public final int classId;
    public final MultiInstanceInvalidationClient client;

    public InvalidationClientTask(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int i) {
        this.classId = i;
        this.client = multiInstanceInvalidationClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.client;
        switch (i) {
            case 0:
                try {
                    IMultiInstanceInvalidationService iMultiInstanceInvalidationService = multiInstanceInvalidationClient.g;
                    // When the service field is null, the task returns without calling the service
                    // or touching the observer.
                    if (iMultiInstanceInvalidationService != null) {
                        // The service result is stored before the observer step. If o1 throws
                        // RemoteException, b.a is skipped, and only a warning is logged under the
                        // ROOM tag.
                        multiInstanceInvalidationClient.e = iMultiInstanceInvalidationService.o1(multiInstanceInvalidationClient.h, multiInstanceInvalidationClient.a);
                        multiInstanceInvalidationClient.b.a(multiInstanceInvalidationClient.getObserver());
                        return;
                    }
                    return;
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    return;
                }
            default:
                // This branch has no null check and no exception handling.
                multiInstanceInvalidationClient.b.c(multiInstanceInvalidationClient.getObserver());
                return;
        }
    }
}
