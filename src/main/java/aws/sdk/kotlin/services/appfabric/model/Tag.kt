/*
 * A tag with a required key and value, both checked for null by the constructor during build.
 */
package aws.sdk.kotlin.services.appfabric.model

/** A key-value tag on a resource. */
public class Tag private constructor(builder: Builder) {
    /**
     * A Builder left without a key throws IllegalArgumentException with this message. The value is
     * checked right after, so a missing key is reported first.
     */
    public val key: kotlin.String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    public val value: kotlin.String = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.Tag = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var key: kotlin.String? = null
        public var value: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.Tag = Tag(this)

        /**
         * Sets each missing field to an empty string, which lets build succeed.
         */
        internal fun correctErrors(): Builder {
            if (key == null) key = ""
            if (value == null) value = ""
            return this
        }
    }
}
