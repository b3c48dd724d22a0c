package qg

// A name (identifier).
class f_2(private val identifier: String) {
    fun b(): String = identifier
}

// A class id.
class b
