/*
 * Puts string and boolean values into a JSON payload and reports a JSONException as a false
 * return.
 */
package jsonutil

import adnetwork.JsonPayload
import org.json.JSONException

object JsonHelper {
    fun putString(payload: JsonPayload, key: String, value: String?): Boolean = put(payload, key, value)

    fun putBoolean(payload: JsonPayload, key: String, value: Boolean): Boolean = put(payload, key, value)

    /**
     * Both putters route here, so the JSONException handling is written once.
     */
    private fun put(payload: JsonPayload, key: String, value: Any?): Boolean = try {
        payload.put(key, value)
        true
    } catch (e: JSONException) {
        false
    }
}
