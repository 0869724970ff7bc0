/*
 * RxJava Consumer that forwards each received value to a stored Function1 through ExtensionKt
 * helpers, with kind choosing the helper.
 */
package unnamed;

import com.selretix.chanjing.ext.ExtensionKt;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {
    public final int kind;

    public ResultConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    public final Function1 callback;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Kind 0 and any kind other than 1 cast the value to Throwable, so only kind 1 accepts an
        // arbitrary item.
        switch (this.kind) {
            case 0:
                ExtensionKt.onSubscribeError(this.callback, (Throwable) obj);
                return;
            case 1:
                ExtensionKt.invokeConsumer(obj, this.callback);
                return;
            default:
                ExtensionKt.invokeOnError(this.callback, (Throwable) obj);
                return;
        }
    }
}
