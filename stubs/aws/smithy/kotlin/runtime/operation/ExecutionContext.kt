// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.AttributeKey

/** What one operation call carries to its serializer and deserializer. */
public class ExecutionContext {
    public val attributes: MutableMap<AttributeKey<*>, Any> = mutableMapOf()
}
