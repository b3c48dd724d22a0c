package hh

// A Kotlin type.
fun interface y_2 {
    fun p0(): TypeConstructor
}

// A type constructor: its supertypes and its declaration descriptor.
interface TypeConstructor {
    fun h(): Collection<y_2>
    fun g(): rf.g_2?
}
