/*
 * A single-method interface that maps a stack trace element array to a trimmed array.
 */
package stacktrace

fun interface StackTraceTrimmingStrategy {
    fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
