package aws.sdk.kotlin.services.appfabric.model

/** Base class of the errors the service answers. */
public open class AppFabricException : aws.smithy.kotlin.runtime.ServiceException {
    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
