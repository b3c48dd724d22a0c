package ja

import android.util.Log
import java.io.Closeable
import java.io.IOException

object h_2 {
    // Closes quietly, logging the message on failure.
    fun c(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
