/*
 * Turns one of two deferred operations into a Callable. Kind 0 asks a CacheLoader to reload a key
 * given its old value and blocks on the returned future. Any other kind invokes a Method by
 * reflection on a receiver with an argument array.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.SimpleTimeLimiter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class ThrowingCallable implements Callable {
    public final Object args;
    public final int kind;
    public final Object receiver;
    public final Object target;


    /**
     * Parameter order is target, kind, then receiver and args; for kind 0, receiver is the key and
     * args is the old value.
     */
    public ThrowingCallable(Object target, int n, Object object2, Object object3) {
        super();
        this.kind = n;
        this.target = target;
        this.receiver = object2;
        this.args = object3;
    }

    @Override
    public final Object call() throws Exception {
        Object object;
        int kind = this.kind;
        Object object2 = this.target;
        switch (kind) {
            case 0: {
                object = ((CacheLoader)object2).reload(this.receiver, this.args).get();
                break;
            }
            default: {
                Method method = (Method)object2;
                Object[] objectArray = (Object[])this.args;
                try {
                    // Only InvocationTargetException is caught here; others, such as
                    // IllegalAccessException, leave call unchanged.
                    object = method.invoke(this.receiver, objectArray);
                }
                catch (InvocationTargetException invocationTargetException) {
                    SimpleTimeLimiter.a(invocationTargetException, false);
                    throw null;
                }
            }
        }
        return object;
    }
}
