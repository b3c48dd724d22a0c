package dh

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import pd.Settings

// The settings controller: h holds the current settings, i the source that publishes them.
class k_2(val a: Context, val b: qa.d_2, val c: pd.a_2, val e: k3.c_2, val f: u5.c_2) {
    val h = AtomicReference<Settings>()
    val i = AtomicReference(TaskCompletionSource<Settings>())

    companion object {
        fun o(message: String, json: JSONObject) {
            Log.d("FirebaseCrashlytics", message + json)
        }
    }
}
