/*
 * Small JSON helpers: parse text into a y0_2, store a string or a c_2 array's a under a key, and
 * write a y0_2's toString() text to a file, replacing what the file held.
 */
package v5

import android.util.Log
import f4.c_2
import g3.y0_2
import java.io.File
import org.json.JSONObject

object a_2 {
    // Parses text; bad JSON logs the context and gives an empty object.
    fun f(text: String?, context: String): y0_2 =
        try {
            y0_2(JSONObject(text))
        } catch (e: Exception) {
            Log.e("AdColony", context, e)
            y0_2()
        }

    fun k(json: y0_2, key: String, value: String?) {
        json.a.put(key, value)
    }

    fun H(json: y0_2, path: String) {
        File(path).writeText(json.toString())
    }

    fun i(json: y0_2, key: String, array: c_2) {
        json.a.put(key, array.a)
    }
}
