/*
 * Parses a settings response body into JSON and builds the query parameters and headers for a
 * settings request from the request data.
 */
package u5

import a0.HttpResponse
import org.json.JSONException
import org.json.JSONObject
import qa.d_2

// The settings web call to endpoint b.
class c_2(val b: String) {
    fun x(response: HttpResponse): JSONObject? =
        if (response.code in 200..203) {
            try {
                // A null body is passed to JSONObject as an empty string, and any JSONException
                // from parsing gives null.
                JSONObject(response.body ?: "")
            } catch (e: JSONException) {
                null
            }
        } else null

    companion object {
        /**
         * Example: buildVersion 7, displayVersion 1.2, source 4 and a null f give only
         * build_version 7, display_version 1.2 and source 4.
         */
        fun u(data: d_2): Map<String, String> = buildMap {
            put("build_version", data.buildVersion)
            put("display_version", data.displayVersion)
            put("source", data.source.toString())
            // Added only when f is neither null nor empty, and the contract of isNullOrEmpty lets
            // f be passed as a String.
            if (!data.f.isNullOrEmpty()) put("instance", data.f)
        }

        fun l(request: a0.c_2, data: d_2) {
            request.d.putAll(mapOf(
                "X-CRASHLYTICS-GOOGLE-APP-ID" to data.appId,
                "X-CRASHLYTICS-API-CLIENT-TYPE" to "android",
                "X-CRASHLYTICS-API-CLIENT-VERSION" to "19.0.2",
                "Accept" to "application/json",
                "X-CRASHLYTICS-DEVICE-MODEL" to data.deviceModel,
                "X-CRASHLYTICS-OS-BUILD-VERSION" to data.osBuild,
                "X-CRASHLYTICS-OS-DISPLAY-VERSION" to data.osDisplay
            ))
        }
    }
}
