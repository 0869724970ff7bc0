/*
 * A two-argument callback shared by many unrelated uses, chosen only by kind. Its targets include
 * pairs of semantics property values, a pair of semantics nodes, serializer lookups for a class
 * and its type-argument serializers, and saver-scope calls for sheet, slider and swipe-to-dismiss
 * states. Others cover style-state reads, a dialog binding step and swipeable helpers. It holds no
 * state besides kind, and each case casts its two arguments to the types its target takes, so a
 * wrong type surfaces as ClassCastException.
 */
package unnamed;

import android.app.Dialog;

import androidx.compose.foundation.style.StyleScopeKt;
import androidx.compose.foundation.style.StyleState;
import androidx.compose.foundation.style.StyleStateKey;
import androidx.compose.foundation.style.StyleStateKt;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.CredentialRequestData;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.selretix.chanjing.databinding.DialogAlertBinding;
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity$bind$2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class ReflectiveDispatchFunction implements Function2 {
    /**
     * The only state; 0 to 28 map to listed cases, and every other value goes to the Float pair at
     * the end.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Cases 0 to 9 each take two values of one semantics property type; 8 and 9 pass
                // them uncast, so any type gets through here.
                return SemanticsProperties.k((Shape) obj, (Shape) obj2);
            case 1:
                return SemanticsProperties.m((String) obj, (String) obj2);
            case 2:
                return SemanticsProperties.o((Unit) obj, (Unit) obj2);
            case 3:
                return SemanticsProperties.a((Unit) obj, (Unit) obj2);
            case 4:
                return SemanticsProperties.h((ContentType) obj, (ContentType) obj2);
            case 5:
                return SemanticsPropertiesAndroid.a((Boolean) obj, (Boolean) obj2);
            case 6:
                return SemanticsPropertiesAndroid.c((String) obj, (String) obj2);
            case 7:
                return SemanticsPropertiesAndroid.b((CredentialRequestData) obj, (CredentialRequestData) obj2);
            case 8:
                return SemanticsProperties_androidKt.a(obj, obj2);
            case 9:
                return SemanticsPropertyKey.a(obj, obj2);
            case 10:
                return SemanticsSortKt.a((SemanticsNode) obj, (SemanticsNode) obj2);
            case 11:
                // The first argument is the class and the second the serializers for its type
                // arguments. That list goes to SerializersKt.d together with the empty module and
                // the flag true. The result is passed to SerializersKt.a with the class and a
                // SerializerFactory over the same list tagged 11.
                KClass<Object> kClass = (KClass) obj;
                List<? extends KSerializer<Object>> list = (List) obj2;
                SerializerCache serializerCache = SerializersCacheKt.a;
                return SerializersKt.a(kClass, SerializersKt.d(SerializersModuleKt.getEmptySerializersModule(), list, true), new SerializerFactory(list, 11));
            case 12:
                KClass<Object> kClass2 = (KClass) obj;
                List<? extends KSerializer<Object>> list2 = (List) obj2;
                SerializerCache serializerCache2 = SerializersCacheKt.a;
                // Same lookup as case 11 but with the factory tagged 12; a null result is returned
                // as null instead of being passed to BuiltinSerializersKt.a.
                KSerializer serializer = SerializersKt.a(kClass2, SerializersKt.d(SerializersModuleKt.getEmptySerializersModule(), list2, true), new SerializerFactory(list2, 12));
                if (serializer != null) {
                    return BuiltinSerializersKt.a(serializer);
                }
                return null;
            case 13:
                // Cases 13, 14, 26 and 27 pass a SaverScope and the matching Material 3 state to
                // functions reached through that state's Companion type.
                return ((SheetState.Companion) null).c((SaverScope) obj, (SheetState) obj2);
            case 14:
                return ((SliderState.Companion) null).b((SaverScope) obj, (SliderState) obj2);
            case 15:
                // The one app-specific case: it pairs a dialog's view binding with the Dialog it
                // belongs to.
                return SpeechSynthesisActivity$bind$2.bindDialog((DialogAlertBinding) obj, (Dialog) obj2);
            case 16:
                // Cases 16 to 25 all take a StyleStateKey and a StyleState; 16 goes to
                // StyleScopeKt and the rest each to a different StyleStateKt function.
                return StyleScopeKt.a((StyleStateKey) obj, (StyleState) obj2);
            case 17:
                return StyleStateKt.e((StyleStateKey) obj, (StyleState) obj2);
            case 18:
                return StyleStateKt.b((StyleStateKey) obj, (StyleState) obj2);
            case 19:
                return StyleStateKt.f((StyleStateKey) obj, (StyleState) obj2);
            case 20:
                return StyleStateKt.c((StyleStateKey) obj, (StyleState) obj2);
            case 21:
                return StyleStateKt.d((StyleStateKey) obj, (StyleState) obj2);
            case 22:
                return StyleStateKt.a((StyleStateKey) obj, (StyleState) obj2);
            case 23:
                return StyleStateKt.g((StyleStateKey) obj, (StyleState) obj2);
            case 24:
                return StyleStateKt.h((StyleStateKey) obj, (StyleState) obj2);
            case 25:
                return StyleStateKt.i((StyleStateKey) obj, (StyleState) obj2);
            case 26:
                return ((SwipeToDismissBoxState.Companion) null).d((SaverScope) obj, (SwipeToDismissBoxState) obj2);
            case 27:
                return ((SwipeToDismissBoxState.Companion) null).b((SaverScope) obj, (SwipeToDismissBoxState) obj2);
            case 28:
                // As in cases 8 and 9, both arguments go through uncast.
                return SwipeableKt.d(obj, obj2);
            default:
                // Any kind below 0 or above 28 lands here, so both arguments must be Float or the
                // cast throws.
                return SwipeableState.b((Float) obj, (Float) obj2);
        }
    }

    /**
     * kind alone fixes the behaviour; nothing else is captured, so one instance per kind can be
     * reused.
     */
    public ReflectiveDispatchFunction(int kind) {
        this.kind = kind;
    }
}
