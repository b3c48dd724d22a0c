// Stand-in for AndroidX RecyclerView's ViewBoundsCheck.BoundFlags.
package androidx.recyclerview.widget

class u1_2 {
    /** Flags: per nibble, the compare results accepted. */
    var a = 0
    /** Parent end. */
    var b = 0
    /** Parent start. */
    var c = 0
    /** Child start. */
    var d = 0
    /** Child end. */
    var e = 0

    private fun compare(x: Int, y: Int) = if (x > y) 1 else if (x == y) 2 else 4

    /** True when every compare whose nibble is set in [a] gives one of the set bits. */
    fun a(): Boolean {
        for ((shift, bit) in listOf(0 to compare(d, c), 4 to compare(d, b), 8 to compare(e, c), 12 to compare(e, b))) {
            if (a and (7 shl shift) != 0 && a and (bit shl shift) == 0) {
                return false
            }
        }
        return true
    }
}
