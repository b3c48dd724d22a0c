// Stand-in for AndroidX RecyclerView's ViewBoundsCheck.Callback.
package androidx.recyclerview.widget

import android.view.View

interface r0_2 {
    /** Child at [index]. */
    fun a(index: Int): View

    /** Child end (bottom). */
    fun b(child: View): Int

    /** Child start (top). */
    fun c(child: View): Int

    /** Parent's padded start (top). */
    fun d(): Int

    /** Parent's padded end (bottom). */
    fun e(): Int
}
