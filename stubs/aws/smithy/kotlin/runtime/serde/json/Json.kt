// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

/** The JSON member name of a field. */
public class JsonSerialName(public val name: String) : FieldTrait

/** A member an object skips as if it were absent. */
public class IgnoreKey(public val key: String) : FieldTrait

/**
 * A JSON serializer and deserializer built on a single Jackson factory. The serializer acts as its
 * own struct and list serializer and writes through one generator into a byte buffer, which
 * toByteArray flushes before copying. The deserializer is also its own field and element iterator.
 * It keeps a stack of object descriptors and a peeked flag, so a value token that was read while
 * finding the next field or element is consumed by the following read or skipValue. Members whose
 * value is null, and members named by an IgnoreKey trait, are skipped as absent.
 */
private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct(): Unit = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun serializeString(value: String): Unit = generator.writeString(value)

    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator {
    private val parser = factory.createParser(payload)

    // The current token starts a value that was looked at but not read yet.
    private var peeked = false

    // The descriptors of the objects being read, innermost last.
    private val objects = ArrayDeque<SdkObjectDescriptor>()

    private fun nextToken(): JsonToken = parser.nextToken() ?: throw DeserializationException("unexpected end of JSON")

    private fun nextValue(expected: JsonToken): JsonToken {
        val token = if (peeked) parser.currentToken() else nextToken()
        peeked = false
        if (token != expected) throw DeserializationException("expected $expected, found $token")
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        nextValue(JsonToken.START_OBJECT)
        objects.addLast(descriptor)
        return this
    }

    override fun findNextFieldIndex(): Int? {
        val descriptor = objects.last()
        while (true) {
            if (nextToken() == JsonToken.END_OBJECT) {
                objects.removeLast()
                return null
            }
            val name = parser.currentName()
            // A null member, or one the object ignores, counts as absent.
            if (nextToken() == JsonToken.VALUE_NULL || descriptor.traits.any { it is IgnoreKey && it.key == name }) {
                parser.skipChildren()
                continue
            }
            peeked = true
            return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: Deserializer.FieldIterator.UNKNOWN_FIELD
        }
    }

    override fun skipValue() {
        if (!peeked) nextToken()
        peeked = false
        parser.skipChildren()
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        nextValue(JsonToken.START_ARRAY)
        return this
    }

    override fun hasNextElement(): Boolean {
        if (nextToken() == JsonToken.END_ARRAY) return false
        peeked = true
        return true
    }

    override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL

    override fun deserializeNull(): Nothing? {
        nextValue(JsonToken.VALUE_NULL)
        return null
    }

    override fun deserializeString(): String {
        nextValue(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInstant(format: TimestampFormat): Instant = when (format) {
        TimestampFormat.ISO_8601 -> Instant.parse(deserializeString())
    }
}
