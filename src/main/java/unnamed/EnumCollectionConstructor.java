/*
 * Creates empty EnumSet or EnumMap instances for Gson's ObjectConstructor from a declared generic
 * type. Kind 0 builds an EnumSet and any other kind an EnumMap, both keyed on the first type
 * argument of that type.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public EnumCollectionConstructor(int i, Type type2) {
        this.kind = i;
        this.type = type2;
    }

    @Override
    public final Object construct() {
        int i = this.kind;
        Type type2 = this.type;
        Object obj = null;
        // Only a ParameterizedType whose first argument is a concrete Class is accepted. For
        // example, EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw EnumSet, or one whose
        // argument is a type variable, is passed with the message prefix to
        // MultiServiceHelper.throwJsonIOException, and obj stays null if that call returns.
        switch (i) {
            case 0:
                if (type2 instanceof ParameterizedType) {
                    Type type3 = ((ParameterizedType) type2).getActualTypeArguments()[0];
                    if (type3 instanceof Class) {
                        obj = EnumSet.noneOf((Class) type3);
                    } else {
                        MultiServiceHelper.throwJsonIOException(type2, "Invalid EnumSet type: ");
                    }
                } else {
                    MultiServiceHelper.throwJsonIOException(type2, "Invalid EnumSet type: ");
                }
                return obj;
            // Applies the same check to the map case. EnumMap<Color, V> uses only Color, because
            // the value type plays no part in building the map.
            default:
                if (type2 instanceof ParameterizedType) {
                    Type type4 = ((ParameterizedType) type2).getActualTypeArguments()[0];
                    if (type4 instanceof Class) {
                        obj = new EnumMap((Class) type4);
                    } else {
                        MultiServiceHelper.throwJsonIOException(type2, "Invalid EnumMap type: ");
                    }
                } else {
                    MultiServiceHelper.throwJsonIOException(type2, "Invalid EnumMap type: ");
                }
                return obj;
        }
    }
}
