// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.AttributeKey
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/** Gives the token that makes a retried create answer the first one. */
public fun interface IdempotencyTokenProvider {
    public fun generateToken(): String

    public companion object {
        /** A random UUID each call. */
        public val Default: IdempotencyTokenProvider = IdempotencyTokenProvider { UUID.randomUUID().toString() }
        public val Key: AttributeKey<IdempotencyTokenProvider> = AttributeKey("IdempotencyTokenProvider")
    }
}

public val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = attributes[IdempotencyTokenProvider.Key] as IdempotencyTokenProvider? ?: IdempotencyTokenProvider.Default

@JvmName("idempotencyTokenProviderOf")
public fun ExecutionContext.getIdempotencyTokenProvider(): IdempotencyTokenProvider = idempotencyTokenProvider
