package unnamed;

import com.selretix.chanjing.app.basic.App;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava mapper that returns an empty string for any input, including null.
 */
public final class ThrowableToEmptyStringMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        App.Companion companion = App.Companion;
        return "";
    }
}
