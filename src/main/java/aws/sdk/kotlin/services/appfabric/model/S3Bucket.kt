/*
 * Describes an S3 destination as a required bucketName and an optional prefix, built through the
 * nested Builder.
 */
package aws.sdk.kotlin.services.appfabric.model

/** An Amazon S3 bucket destination. */
public class S3Bucket private constructor(builder: Builder) {
    /**
     * build throws IllegalArgumentException here if bucketName is still null. prefix has no such
     * check and may remain null.
     */
    public val bucketName: kotlin.String = requireNotNull(builder.bucketName) { "A non-null value must be provided for bucketName" }
    public val prefix: kotlin.String? = builder.prefix

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.S3Bucket = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var bucketName: kotlin.String? = null
        public var prefix: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.S3Bucket = S3Bucket(this)

        internal fun correctErrors(): Builder {
            // Fills in only bucketName, leaving a null prefix as it is.
            if (bucketName == null) bucketName = ""
            return this
        }
    }
}
