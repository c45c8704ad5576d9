/*
 * Names an Amazon Data Firehose stream by its required streamName. The constructor rejects a null
 * name with IllegalArgumentException. Running correctErrors first stores an empty string there
 * instead, so build succeeds but the name is blank.
 */
package aws.sdk.kotlin.services.appfabric.model

/** An Amazon Data Firehose stream destination. */
public class FirehoseStream private constructor(builder: Builder) {
    /**
     * Only null is rejected here; an empty string passes the check.
     */
    public val streamName: kotlin.String = requireNotNull(builder.streamName) { "A non-null value must be provided for streamName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.FirehoseStream = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var streamName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.FirehoseStream = FirehoseStream(this)

        internal fun correctErrors(): Builder {
            if (streamName == null) streamName = ""
            return this
        }
    }
}
