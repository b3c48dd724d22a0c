// Ad-SDK launch handling. The launcher's l/i/j/d, m_2 and f_2 are plain stand-ins for the ad SDK: no network.
package g3

import java.nio.charset.Charset
import org.json.JSONObject

// A JSON object; u and x throw JSONException for a missing key.
class y0_2(val a: JSONObject = JSONObject()) {
    fun u(key: String) = y0_2(a.getJSONObject(key))

    fun x(key: String): String = a.getString(key)

    override fun toString() = a.toString()
}

object e1 {
    val a: Charset = Charsets.UTF_8
}

// Listener of a finished web-service request.
interface v2_2 {
    fun G(request: x2_2, message: d1_2?, headers: Map<*, *>?)
}

// A web-service message: id, JSON payload and request type.
class d1_2(val id: Int, val payload: y0_2, val type: String)

// A web-service request with its message and listener; n (success) and m (body) hold its answer.
class x2_2(val message: d1_2, val listener: v2_2) {
    var n = false
    var m: String? = null
}

// The launcher's storage: the data directory path prefix.
class LaunchStorage(val dataDir: String)

// The launcher's request queue: it keeps the requests handed to it.
class LaunchQueue {
    val requests = ArrayList<x2_2>()

    fun a(request: x2_2) {
        requests.add(request)
    }
}

// The controller launcher. w/x/y are the controller url, sha1 and status; t the response in use;
// F says a controller is loaded.
class t1_2(val storage: LaunchStorage) {
    val b = LaunchQueue()
    var w = ""
    var x = ""
    var y = ""
    var t: y0_2? = null
    var F = false
    var answered = false
    var applied: y0_2? = null
    var shutDown = false
    var failed = false

    fun l() {
        answered = true
    }

    fun i(response: y0_2) {
        applied = response
    }

    fun j() {
        shutDown = true
    }

    fun d() {
        failed = true
    }
}

class q1_2(val b: t1_2)

// The pending action run after a parsed launch response.
object m_2 {
    var pending = false
    var runs = 0

    fun a() = pending

    fun b() {
        pending = false
        runs++
    }
}

// The SDK switch: f() disables it until the next launch.
object f_2 {
    var disabled = false

    fun f() {
        disabled = true
    }
}

// The SDK module: its initialized state and info JSON. F keeps the controller and forces downloads.
class a2_2(private val initialized: Boolean) {
    private val info = y0_2()

    fun getModuleInitialized() = initialized

    fun getInfo() = info

    companion object {
        var F = false
    }
}

// An ad session: state l, session id g, ad id h, zone id i, ad request id k.
class p_2(val l: Int, val g: String?, val h: String?, val i: String?, val k: String?)

// A pending ad load: the loaded ad b, its request c and the cache d.
class a_2(val b: ud.d_2, val c: nd.c_2, val d: pd.c_2)
