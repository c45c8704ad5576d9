/*
 * Describes a task failure through an optional errorCode and errorMessage. Neither is checked, so
 * both may be null.
 */
package aws.sdk.kotlin.services.appfabric.model

/** Why a task failed. */
public class TaskError private constructor(builder: Builder) {
    /**
     * Held as a plain string rather than a typed enumeration, so any code text passes through
     * unchanged.
     */
    public val errorCode: kotlin.String? = builder.errorCode
    public val errorMessage: kotlin.String? = builder.errorMessage

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.TaskError = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var errorCode: kotlin.String? = null
        public var errorMessage: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.TaskError = TaskError(this)

        /**
         * Since neither field is required, the builder is returned as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
