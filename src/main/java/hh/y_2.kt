package hh

// A Kotlin type.
fun interface y_2 {
    fun p0(): TypeConstructor
}

class Type(private val constructor: TypeConstructor) : y_2 {
    override fun p0() = constructor
}

// A type constructor: its supertypes and its declaration descriptor.
interface TypeConstructor {
    fun h(): Collection<y_2>
    fun g(): rf.g_2?
}

class ClassifierTypeConstructor(private val supertypes: Collection<y_2>, private val descriptor: rf.g_2?) : TypeConstructor {
    override fun h() = supertypes
    override fun g() = descriptor
}
