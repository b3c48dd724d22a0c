/*
 * Declares a handler that maps a CorruptionException, an IOException subtype, to a value of T.
 */
package d1

import java.io.IOException

// Corruption handler.
interface CorruptionHandler<T> {
    fun handleCorruption(exception: CorruptionException): T
}

// The corrupted-store error.
class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
