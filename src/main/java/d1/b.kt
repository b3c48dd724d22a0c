package d1

import java.io.IOException

// Corruption handler.
interface b<T> {
    fun y(exception: a_2): T
}

// The corrupted-store error.
class a_2(message: String, cause: Throwable? = null) : IOException(message, cause)
