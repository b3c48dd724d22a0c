// Stand-in for the ad SDK's controller: its log writes to android.util.Log.
package u6

import android.util.Log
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
        Log.println(if (b > 0) Log.INFO else Log.DEBUG, "AdColony", message)
    }
}
