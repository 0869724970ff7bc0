/*
 * Fills a class descriptor for a sealed-class serializer in two stages, chosen by kind. Kind 0
 * adds a string element named type and a value element, then copies serializer.b into the
 * annotations. The value element's contextual descriptor is built by a new instance with kind 1.
 * That instance adds one element per entry of serializer.e, named by the entry's key.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class SealedClassDescriptorBuilder(
    val serializer: SealedClassSerializer<*>,
    val kind: Int,
) :
    Function1<ClassSerialDescriptorBuilder, Unit>
{
    override fun invoke(classSerialDescriptorBuilder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                // type is added before value, so their element indices are 0 and 1.
                classSerialDescriptorBuilder.element("type", String.serializer().descriptor)
                val simpleName: String? = serializer.baseClass.simpleName
                classSerialDescriptorBuilder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<$simpleName>",
                        SerialKind.CONTEXTUAL,
                        builder = SealedClassDescriptorBuilder(serializer, 1),
                    ),
                )
                classSerialDescriptorBuilder.annotations = serializer.b
            }
            else -> {
                // One element per registered subclass serializer
                for (entry in serializer.e.entries) {
                    // A key that is not a String, or a value that is not a KSerializer, fails the
                    // cast with ClassCastException.
                    classSerialDescriptorBuilder.element(
                        entry.key as String,
                        (entry.value as KSerializer<*>).descriptor,
                    )
                }
            }
        }
    }
}
