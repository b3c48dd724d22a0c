/*
 * Declares decode callbacks and a buffered stream with mark and reset. Reads are served from buf
 * between pos and count, and fill reloads it from the wrapped stream. While a mark holds, fill
 * keeps the bytes from markPos by shifting them to the front or growing buf toward markLimit. A
 * refill with markLimit or more bytes past the mark drops it, and reset then throws.
 */
package decode

import android.graphics.Bitmap
import bitmappool.BitmapPool
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

interface DecodeCallbacks {
    fun onObtainBounds()

    fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool)
}

/** A buffered stream with mark/reset whose buffer grows up to [markLimit] while a mark is held. */
class RecyclableBufferedStream(input: InputStream, size: Int = 65536) : FilterInputStream(input) {
    var buf = ByteArray(size)
    var markLimit = 0
    private var count = 0
    private var pos = 0
    private var markPos = -1

    /** Reads more bytes at [pos], which equals [count]; keeps the marked bytes while the mark holds. */
    private fun fill(): Int {
        if (markPos < 0 || pos - markPos >= markLimit) {
            markPos = -1
            pos = 0
            count = 0
        } else if (pos == buf.size) {
            if (markPos > 0) {
                // Shifts the marked bytes to the front: markPos 60000 and count 65536 leave 5536
                // bytes, with pos and count at 5536.
                buf.copyInto(buf, 0, markPos, count)
                pos -= markPos
                count = pos
                markPos = 0
            } else {
                // markPos is 0 here, so buf holds only marked bytes; size 65536 with markLimit
                // 100000 grows to 100000. When markLimit is no larger than size, the first check
                // has already dropped the mark.
                buf = buf.copyOf(min(buf.size * 2, markLimit))
            }
        }
        val n = `in`.read(buf, pos, buf.size - pos)
        if (n > 0) {
            count = pos + n
        }
        return n
    }

    @Synchronized
    override fun read(): Int = if (pos >= count && fill() <= 0) -1 else buf[pos++].toInt() and 0xff

    @Synchronized
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) {
            return 0
        }
        if (pos >= count && fill() <= 0) {
            return -1
        }
        // Returns at most the buffered bytes, so one call never reads the wrapped stream twice.
        val n = min(len, count - pos)
        buf.copyInto(b, off, pos, pos + n)
        pos += n
        return n
    }

    @Synchronized
    override fun skip(n: Long): Long {
        var skipped = 0L
        while (skipped < n && read() >= 0) {
            skipped++
        }
        return skipped
    }

    @Synchronized
    override fun available(): Int = count - pos + `in`.available()

    @Synchronized
    override fun mark(readlimit: Int) {
        // The limit only grows, so an earlier larger limit still applies.
        markLimit = maxOf(markLimit, readlimit)
        markPos = pos
    }

    @Synchronized
    override fun reset() {
        if (markPos < 0) {
            throw IOException("Mark has been invalidated")
        }
        pos = markPos
    }

    override fun markSupported() = true
}
