package streams

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

/** Records the last IOException a read, skip, available or reset gave, and passes it on. */
class ExceptionCatchingStream(input: InputStream) : FilterInputStream(input) {
    var exception: IOException? = null

    private inline fun <T> record(block: () -> T): T = try {
        block()
    } catch (e: IOException) {
        exception = e
        throw e
    }

    override fun read() = record { super.read() }

    override fun read(b: ByteArray, off: Int, len: Int) = record { super.read(b, off, len) }

    override fun skip(n: Long) = record { super.skip(n) }

    override fun available() = record { super.available() }

    override fun reset() = record { super.reset() }
}
