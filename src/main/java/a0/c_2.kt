/*
 * Sends an HTTP GET to url with the URL-encoded query parameters and the headers in d, and returns
 * the status code with the body text. p builds the query, opens the connection, sets the headers
 * and reads the status, and the finally block disconnects on success and on failure.
 */
package a0

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HttpResponse(val code: Int, val body: String?)

// An HTTP GET of url with the query params and the headers d.
class c_2(val url: String, val queryParams: Map<String, String>) {
    val d = HashMap<String, String>()

    @Throws(IOException::class)
    fun p(): HttpResponse {
        val query = queryParams.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val con = URL(if (query.isEmpty()) url else "$url?$query").openConnection() as HttpURLConnection
        try {
            for ((k, v) in d) con.setRequestProperty(k, v)
            val code = con.responseCode
            // Codes 400 and above read the error stream; a null stream gives a null body.
            val stream = if (code < 400) con.inputStream else con.errorStream
            return HttpResponse(code, stream?.bufferedReader()?.use { it.readText() })
        } finally {
            con.disconnect()
        }
    }
}
