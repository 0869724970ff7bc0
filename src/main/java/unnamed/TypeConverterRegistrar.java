/*
 * Two-argument callback that registers a converter instance for a Kotlin class on a Room
 * RoomDatabase. switching_field 0 adds it as a DAO return type converter; any other value adds it
 * as a column type converter. It returns Unit, so it serves as a (KClass, Object) -> Unit
 * function.
 */
package unnamed;

import androidx.room3.RoomDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class TypeConverterRegistrar implements Function2 {
    public final RoomDatabase database;
    public final int switching_field;

    public TypeConverterRegistrar(RoomDatabase roomDatabase, int switching_field) {
        this.switching_field = switching_field;
        this.database = roomDatabase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KClass<?> kClass = (KClass) obj;
        switch (this.switching_field) {
            case 0:
                this.database.addDaoReturnTypeConverter$room3_runtime(kClass, obj2);
                return Unit.INSTANCE;
            default:
                this.database.addColumnTypeConverter$room3_runtime(kClass, obj2);
                return Unit.INSTANCE;
        }
    }
}
