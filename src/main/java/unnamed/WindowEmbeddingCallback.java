/*
 * A Consumer2 whose two untyped fields are read as a different pair depending on caseId. Case 0
 * reads them as an EmbeddingCallbackInterface and an EmbeddingCompat, and any other case as a
 * WindowAreaControllerImpl and a ProducerScope. Building it with a pair that does not match its
 * case fails with ClassCastException on the first accept.
 */
package unnamed;

import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.reflection.Consumer2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowEmbeddingCallback implements Consumer2 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public WindowEmbeddingCallback(Object obj, Object obj2, int i10) {
        this.caseId = i10;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0: {
                EmbeddingInterfaceCompat.EmbeddingCallbackInterface embeddingCallbackInterface = (EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.first;
                EmbeddingCompat embeddingCompat = (EmbeddingCompat) this.second;
                embeddingCallbackInterface.a(embeddingCompat.b.d((List) obj));
                return;
            }
            default: {
                WindowAreaControllerImpl windowAreaController = (WindowAreaControllerImpl) this.first;
                ProducerScope producerScope = (ProducerScope) this.second;
                // The accepted value is unboxed from Integer, so a null argument throws
                // NullPointerException.
                int intValue = (Integer) obj;
                windowAreaController.a(intValue);
                // After a(intValue) has run, the values of the controller's g map are copied into
                // a new List with toList, and that list is passed to the channel's h.
                producerScope.getChannel().h(CollectionsKt.toList((Iterable) windowAreaController.g.values()));
                return;
            }
        }
    }
}
