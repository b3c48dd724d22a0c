package rg

// Byte string: a leaf or a concatenation node.
abstract class d_2 {
    abstract fun o(): Boolean
    abstract fun size(): Int
    open val depth: Int get() = 0
}

// Leaf byte string.
class LiteralByteString(val bytes: ByteArray) : d_2() {
    override fun o() = true
    override fun size() = bytes.size
}

// Concatenation node.
class a0_2(val c: d_2, val d: d_2) : d_2() {
    val b: Int = c.size() + d.size()
    override val depth: Int = 1 + maxOf(c.depth, d.depth)
    override fun o() = b >= h[depth]
    override fun size() = b

    companion object {
        // Minimum lengths by depth: the Fibonacci numbers below Int.MAX_VALUE, then Int.MAX_VALUE.
        val h: IntArray = (generateSequence(1L to 1L) { it.second to it.first + it.second }.map { it.first }
            .takeWhile { it < Int.MAX_VALUE }.map { it.toInt() } + Int.MAX_VALUE).toList().toIntArray()
    }
}
