/*
 * Reports the outcome of one user access task: the app, tenant, task and email it concerned, its
 * ResultStatus, the user's ID and status, and any TaskError. Every field is optional, so a partly
 * filled item builds without error.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The result of a user access task. */
public class UserAccessResultItem private constructor(builder: Builder) {
    public val app: kotlin.String? = builder.app
    public val tenantId: kotlin.String? = builder.tenantId
    public val taskId: kotlin.String? = builder.taskId
    public val email: kotlin.String? = builder.email
    /**
     * Typed as ResultStatus rather than a string. Compare it with its objects, such as Completed,
     * or read value to get the wire text.
     */
    public val resultStatus: aws.sdk.kotlin.services.appfabric.model.ResultStatus? = builder.resultStatus
    public val userId: kotlin.String? = builder.userId
    /**
     * Unlike resultStatus, this is a plain string with no typed cases.
     */
    public val userStatus: kotlin.String? = builder.userStatus
    public val taskError: aws.sdk.kotlin.services.appfabric.model.TaskError? = builder.taskError

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.UserAccessResultItem = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var app: kotlin.String? = null
        public var tenantId: kotlin.String? = null
        public var taskId: kotlin.String? = null
        public var email: kotlin.String? = null
        public var resultStatus: aws.sdk.kotlin.services.appfabric.model.ResultStatus? = null
        public var userId: kotlin.String? = null
        public var userStatus: kotlin.String? = null
        public var taskError: aws.sdk.kotlin.services.appfabric.model.TaskError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.UserAccessResultItem = UserAccessResultItem(this)

        /**
         * No field is required, so nothing is defaulted.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
