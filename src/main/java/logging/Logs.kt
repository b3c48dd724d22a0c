/*
 * Logging hooks: debug does nothing, and warnings go to Android's log under the Lottie tag.
 */
package logging

import android.util.Log

object Logs {
    fun debug() {}

    fun warning(message: String) {
        Log.w("Lottie", message)
    }
}
