// Crash reports; ReportSender is a stand-in for the crash-report backend.
package crashreport

import app.dispatch.ActionDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Stand-in for the crash-report backend: records the names of the reports it was handed. */
class ReportSender {
    val sent = mutableListOf<String>()

    fun send(report: File) {
        sent += report.name
    }
}

/** Runs work on one background thread. */
class BackgroundWorker {
    private val executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    /** The returned task completes with the result of the task [task] gives. */
    fun <T> submitTask(task: Callable<Task<T>>): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute { source.trySetResult(task.call().result) }
        return source.task
    }
}

/** Keeps unsent crash reports in [reportsDir]. */
class CrashController(val reportsDir: File, val sender: ReportSender) {
    val backgroundWorker = BackgroundWorker()
}

/** Kind 0: [value] true sends the unsent reports of the owner's controller, false drops them; both remove them. */
class DeferredTask(val kind: Int, val owner: Any?, val value: Any?) : Callable<Task<Void?>> {
    override fun call(): Task<Void?> {
        val controller = (owner as ActionDispatcher).helper as CrashController
        for (report in controller.reportsDir.listFiles().orEmpty()) {
            if (value == true) {
                controller.sender.send(report)
            }
            report.delete()
        }
        return Tasks.forResult<Void?>(null)
    }
}
