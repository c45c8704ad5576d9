// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime): timestamps through java.time.
package aws.smithy.kotlin.runtime.time

public typealias Instant = java.time.Instant

/** How a timestamp travels on the wire. */
public enum class TimestampFormat { ISO_8601 }
