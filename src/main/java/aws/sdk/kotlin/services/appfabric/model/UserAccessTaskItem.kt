/*
 * Records one started user access task, with a required app and tenantId and an optional taskId
 * and TaskError. The constructor enforces the two required fields at build time.
 */
package aws.sdk.kotlin.services.appfabric.model

/** A user access task started for one app tenant. */
public class UserAccessTaskItem private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException when app is null. Because this runs before the tenantId
     * check, a Builder missing both fields reports app.
     */
    public val app: kotlin.String = requireNotNull(builder.app) { "A non-null value must be provided for app" }
    public val tenantId: kotlin.String = requireNotNull(builder.tenantId) { "A non-null value must be provided for tenantId" }
    public val taskId: kotlin.String? = builder.taskId
    public val error: aws.sdk.kotlin.services.appfabric.model.TaskError? = builder.error

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.UserAccessTaskItem = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var app: kotlin.String? = null
        public var tenantId: kotlin.String? = null
        public var taskId: kotlin.String? = null
        public var error: aws.sdk.kotlin.services.appfabric.model.TaskError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.UserAccessTaskItem = UserAccessTaskItem(this)

        /**
         * Fills app and tenantId with empty strings when they are null so that build passes;
         * taskId and error stay as set.
         */
        internal fun correctErrors(): Builder {
            if (app == null) app = ""
            if (tenantId == null) tenantId = ""
            return this
        }
    }
}
