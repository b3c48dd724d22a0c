package qh

// Graph neighbours for a depth-first search.
interface a_2<N> {
    fun e(o1: N): Iterable<N>
}
