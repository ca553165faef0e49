/*
 * Serializes Long values as strings, so 42 is written as "42" and read back with toLong().
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LongAsStringSerializer : KSerializer<Long> {
    /**
     * The STRING kind makes formats treat the value as a string primitive.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "kotlinx.serialization.LongAsStringSerializer",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): Long {
        // toLong() throws NumberFormatException on text that is not a number or is out of range,
        // such as "9223372036854775808".
        return decoder.decodeString().toLong()
    }

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeString(value.toString())
    }
}
