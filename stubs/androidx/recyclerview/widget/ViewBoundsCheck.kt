// Stand-in for AndroidX RecyclerView's ViewBoundsCheck: its Callback and BoundFlags.
package androidx.recyclerview.widget

import android.view.View

class ViewBoundsCheck {
    interface Callback {
        fun getChildAt(index: Int): View

        /** Child end (bottom). */
        fun getChildEnd(child: View): Int

        /** Child start (top). */
        fun getChildStart(child: View): Int

        /** Parent's padded start (top). */
        fun getParentStart(): Int

        /** Parent's padded end (bottom). */
        fun getParentEnd(): Int
    }

    class BoundFlags {
        /** Per nibble, the compare results accepted. */
        var boundFlags = 0
        var rvEnd = 0
        var rvStart = 0
        var childStart = 0
        var childEnd = 0

        private fun compare(x: Int, y: Int) = if (x > y) 1 else if (x == y) 2 else 4

        /** True when every compare whose nibble is set in [boundFlags] gives one of the set bits. */
        fun boundsMatch(): Boolean {
            for ((shift, bit) in listOf(0 to compare(childStart, rvStart), 4 to compare(childStart, rvEnd),
                    8 to compare(childEnd, rvStart), 12 to compare(childEnd, rvEnd))) {
                if (boundFlags and (7 shl shift) != 0 && boundFlags and (bit shl shift) == 0) {
                    return false
                }
            }
            return true
        }
    }
}
