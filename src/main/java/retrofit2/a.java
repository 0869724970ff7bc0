/*
 * Runs on an executor to hand a stored result to a Callback. run reads the selector V and passes
 * the call W, the callback X and the payload Y to one of two static helpers of the call class,
 * casting Y to the type that helper takes.
 */
package retrofit2;

// Delivers either a response (kind 0) or a failure to the callback.
public final class a implements Runnable {
    public final int V;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 W;
    public final Callback X;
    public final Object Y;

    /**
     * The last argument is stored as the selector. 0 makes run cast the payload to Response, and
     * any other value casts it to Throwable, so the payload's type must match the value passed
     * here.
     */
    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, int startingOffset) {
        this.V = startingOffset;
        this.W = call;
        this.X = callback;
        this.Y = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.V;
        Object payload = this.Y;
        Callback callback = this.X;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.W;
        switch (i) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(call, callback, (Response) payload);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(call, callback, (Throwable) payload);
                return;
        }
    }
}
