/*
 * Attaches a futures completer to a CameraX capture request when used as the resolver of
 * CallbackToFutureAdapter.getFuture. Mode 0 stores it in the request's field e and any other mode
 * stores it in field f. The returned string is the future's debug tag.
 */
package unnamed;

import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RequestCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final RequestWithCallback request;

    public RequestCompleterResolver(RequestWithCallback requestWithCallback, int i) {
        this.mode = i;
        this.request = requestWithCallback;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.mode;
        RequestWithCallback requestWithCallback = this.request;
        switch (i) {
            case 0:
                // The adapter hands the completer out only in this call, so storing it here is
                // what allows the future to be completed later. Each mode writes its own field, so
                // creating both futures leaves both completers in place.
                requestWithCallback.e = completer;
                return "CaptureCompleteFuture";
            default:
                requestWithCallback.f = completer;
                return "RequestCompleteFuture";
        }
    }
}
