/*
 * Supplies values on demand as a no-argument Kotlin function, with kind choosing what invoke
 * returns: serializers for navigation types, fixed defaults, the current identity generation, a
 * float state, or Unit. Kinds 0, 10 and 13 construct a new object on every call, so a caller that
 * needs a single instance must keep the first result.
 */
package unnamed;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.paging.PageEvent;

import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.nav.OralCreationPerson;
import com.selretix.chanjing.nav.OralTextImageCustomPerson;
import com.selretix.chanjing.nav.StyleExtensionSource;
import com.selretix.chanjing.ui.navigation.dialog.MediaTab;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DefaultValueSupplier2 implements Function0 {
    public final int kind;

    public DefaultValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The enum serializer is built from every MediaTab constant, in declaration order,
                // under a fixed fully qualified serial name.
                OralCreationPerson.Companion companion = OralCreationPerson.Companion;
                MediaTab[] values = MediaTab.values();
                return new EnumSerializer("com.selretix.chanjing.ui.navigation.dialog.MediaTab", values);
            case 1:
                // Boxed as a Long zero.
                return 0L;
            case 2:
                // Reads the current value of the identity-generation state and converts it through
                // Number to a Long, so any numeric type stored there is accepted, while a null
                // value throws on longValue.
                return Long.valueOf(((Number) UserManager.INSTANCE.getIdentityGeneration().getValue()).longValue());
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Kind 5 returns null rather than Unit, so callers of this kind must handle null.
                return null;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Creates a new mutable float state starting at 160 on each call.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(160.0f);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // The object serializer always yields the single OralTextImageCustomPerson
                // instance and carries no class annotations.
                ObjectSerializer objectSerializer = new ObjectSerializer("com.selretix.chanjing.nav.OralTextImageCustomPerson", OralTextImageCustomPerson.INSTANCE, new Annotation[0]);
                return objectSerializer;
            case 14:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                // paging's own initial refresh event (PageEvent.Insert's internal constructor),
                // merged in by R8: only that library builds it, from its own copy.
                throw new UnsupportedOperationException("paging PageEvent.Insert initial event");
            case 20:
                return StyleExtensionSource.Companion.serializer();
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Kinds not listed above reach this branch and return Unit, for example 15, 18, 19, 21
            // to 24, anything above 28, and negative kinds.
            default:
                return Unit.INSTANCE;
        }
    }
}
