/*
 * Koin-style definition callback that ignores its Scope and ParametersHolder and returns the
 * captured context. Kind 0 casts it to Application, so it throws ClassCastException when built
 * with any other context; other kinds return it as is.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApplicationContextProvider implements Function2 {
    public final int kind;
    public final Context context;

    public ApplicationContextProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = this.context;
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                return (Application) context;
            default:
                return context;
        }
    }
}
