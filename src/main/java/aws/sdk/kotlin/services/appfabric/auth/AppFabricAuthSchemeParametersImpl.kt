/*
 * Holds the operation name used to choose an auth scheme; invoke fills a mutable Builder and
 * builds it, and toBuilder copies the value back.
 */
package aws.sdk.kotlin.services.appfabric.auth

// Default implementation of AppFabricAuthSchemeParameters
internal class AppFabricAuthSchemeParametersImpl private constructor(builder: Builder): AppFabricAuthSchemeParameters {
    /**
     * Building fails with IllegalArgumentException if operationName was never set.
     */
    override val operationName = requireNotNull(builder.operationName) { "operationName is a required auth scheme parameter" }

    companion object {
        internal inline operator fun invoke(block: Builder.() -> Unit): AppFabricAuthSchemeParametersImpl = Builder().apply(block).build()
    }

    internal fun toBuilder(): Builder = Builder().also {
        it.operationName = operationName
    }

    class Builder {
        var operationName: String? = null

        /**
         * PublishedApi lets the inline invoke call this internal function.
         */
        @PublishedApi
        internal fun build(): AppFabricAuthSchemeParametersImpl = AppFabricAuthSchemeParametersImpl(this)
    }
}
