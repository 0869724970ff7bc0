/*
 * Defers reading a DBAttributes: each invoke calls dbAttributesValue when classId is 0 and
 * dbAttributesAltValue for any other classId. The result is computed again on every call and is
 * not stored.
 */
package unnamed;

import com.selretix.chanjing.ext.DBAttributes;
import com.selretix.chanjing.ext.ExtensionKt;

import kotlin.jvm.functions.Function0;

public final class DbAttributesLambda implements Function0 {
    // Selects which captured call invoke() makes.
    public final int classId;
    /**
     * The same instance is passed on every invoke, so the result follows its state at call time.
     */
    public final DBAttributes attributes;

    public DbAttributesLambda(DBAttributes dBAttributes, int classId) {
        this.classId = classId;
        this.attributes = dBAttributes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ExtensionKt.dbAttributesValue(this.attributes);
            default:
                return ExtensionKt.dbAttributesAltValue(this.attributes);
        }
    }
}
