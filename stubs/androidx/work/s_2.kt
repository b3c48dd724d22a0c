// Stand-in for a middle-out stack-trace trimming strategy.
package androidx.work

import stacktrace.StackTraceTrimmingStrategy

class s_2 : StackTraceTrimmingStrategy {
    /** Largest trace size kept. */
    var a = 0

    /** Keeps the first and last frames of a trace longer than [a], [a] frames in all. */
    fun E(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (trace.size <= a) {
            return trace
        }
        val back = a / 2
        return trace.copyOfRange(0, a - back) + trace.copyOfRange(trace.size - back, trace.size)
    }

    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>) = E(elements)
}
