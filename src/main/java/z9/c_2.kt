// Stand-in for the analytics backend: the connector records events locally.
package z9

import android.os.Bundle

// The analytics connector: records each event (origin, name, params) locally.
class c_2 {
    val events = ArrayList<List<Any?>>()

    fun a(origin: String, name: String, params: Bundle?) {
        events.add(listOf(origin, name, params))
    }
}
