package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/**
 * Gson ObjectConstructor backed by an InstanceCreator. Whatever the mode, construct returns the
 * result of the creator's a().
 */
public final class GsonObjectConstructor implements ObjectConstructor {
    public final InstanceCreator creator;
    public final int mode;
    public final Type type;

    public GsonObjectConstructor(final InstanceCreator instanceCreator, final Type type, final int n) {
        this.mode = n;
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (this.mode) {
            case 0: {
                return this.creator.a();
            }
            default: {
                return this.creator.a();
            }
        }
    }
}
