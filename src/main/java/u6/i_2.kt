// Stand-in for the ad SDK's controller: its log is the ad SDK logger (android.util.Log).
package u6

import o.p3_2

// The SDK controller: its log and session registry.
object i_2 {
    private val sessions = p3_2()

    fun d() = this

    fun n() = ControllerLog

    fun k() = sessions
}

object ControllerLog {
    fun o(message: String, a: Int, b: Int, c: Boolean) {
        com.ironsource.adapters.ironsource.a_2.m(message, a, b, c)
    }
}
