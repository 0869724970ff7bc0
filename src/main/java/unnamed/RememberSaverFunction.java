package unnamed;

import androidx.compose.material3.adaptive.layout.internal.RememberUtilsKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.Map;

import kotlin.jvm.functions.Function2;

// Save step of a map saver built from a key saver and a value saver
public final class RememberSaverFunction implements Function2 {
    /**
     * Both modes share the same key and value savers; only the shape of the second argument
     * differs.
     */
    public final int mode;
    public final Saver keySaver;
    public final Saver valueSaver;

    public RememberSaverFunction(Saver keySaver, Saver valueSaver, int mode) {
        this.mode = mode;
        this.keySaver = keySaver;
        this.valueSaver = valueSaver;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // The first argument must be a SaverScope in either mode.
        switch (mode) {
            // saves a single map entry
            case 0:
                return RememberUtilsKt.c(keySaver, valueSaver, (SaverScope) a, (Map.Entry) b);
            // saves a whole map
            default:
                // Any mode other than 0 treats the second argument as a whole Map.
                return RememberUtilsKt.d(keySaver, valueSaver, (SaverScope) a, (Map) b);
        }
    }
}
