/*
 * Supplies lazily computed values for a kotlinx.serialization plugin-generated descriptor, with
 * caseIndex picking which value one instance computes. Cases 0 and 1 read the descriptor's
 * generated serializer b, and each has its own result when b is absent. The default case passes
 * the descriptor and its type-parameter descriptors to PluginGeneratedSerialDescriptorKt.a.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerialDescriptorProvider implements Function0 {
    public final int caseIndex;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerialDescriptorProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.caseIndex = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
                GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b;
                // Without a generated serializer, the shared PluginHelperInterfacesKt.a value is
                // returned in place of d().
                return generatedSerializer != null ? generatedSerializer.d() : PluginHelperInterfacesKt.a;
            case 1:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = this.descriptor;
                GeneratedSerializer generatedSerializer2 = pluginGeneratedSerialDescriptor2.b;
                // The list stays null when there is no generated serializer, and null is what
                // Platform_commonKt.b then receives.
                ArrayList arrayList = null;
                if (generatedSerializer2 != null) {
                    KSerializer[] b2 = generatedSerializer2.b();
                    // The list is sized up front and holds one descriptor for each serializer
                    // returned by b(), in the same order.
                    arrayList = new ArrayList(b2.length);
                    for (KSerializer kSerializer : b2) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                }
                return Platform_commonKt.b(arrayList);
            default:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor3 = this.descriptor;
                // The same descriptor instance is used both as the first argument and as the
                // source of the type-parameter descriptors.
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor3, pluginGeneratedSerialDescriptor3.getTypeParameterDescriptors$kotlinx_serialization_core());
        }
    }
}
