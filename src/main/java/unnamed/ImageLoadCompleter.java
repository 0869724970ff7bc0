/*
 * Turns an image-load state callback into a one-shot signal: either variant completes the shared
 * CompletableDeferred with Unit, so a coroutine awaiting it resumes whether the image loaded or
 * failed.
 */
package unnamed;

import coil3.compose.AsyncImagePainter;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.sync.Semaphore;

public final class ImageLoadCompleter implements Function1 {
    public final int variant;
    public final CompletableDeferred deferred;

    public ImageLoadCompleter(CompletableDeferred deferred, int i) {
        this.variant = i;
        this.deferred = deferred;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 expects a Success state and any other value an Error state; the wrong state
        // type throws ClassCastException before completion. complete returns false and changes
        // nothing once the deferred is done, so a second callback leaves the first result in
        // place.
        switch (this.variant) {
            case 0: {
                AsyncImagePainter.State.Success success = (AsyncImagePainter.State.Success) obj;
                Semaphore semaphore = OralPackingPanelKt.semaphore;
                this.deferred.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) obj;
                Semaphore semaphore = OralPackingPanelKt.semaphore;
                this.deferred.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
