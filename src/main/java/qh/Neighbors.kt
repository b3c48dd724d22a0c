package qh

// Graph neighbours for a depth-first search.
interface Neighbors<N> {
    fun getNeighbors(o1: N): Iterable<N>
}
