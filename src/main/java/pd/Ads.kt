package pd

import org.json.JSONObject

// The loaded-ad cache by request key.
class c_2 {
    val b = HashMap<String, ud.d_2>()
}

// Settings; c is the expiry time in ms.
class Settings(val c: Long)

// The settings parser.
class a_2 {
    fun g(json: JSONObject) = Settings(
        if (json.has("expires_at")) json.getLong("expires_at")
        else System.currentTimeMillis() + json.getLong("cache_duration") * 1000
    )
}
