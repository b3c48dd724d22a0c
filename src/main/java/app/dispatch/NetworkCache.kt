package app.dispatch

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

/** The disk cache for network animations, in [cacheDir]. */
class NetworkCache(private val cacheDir: File) {
    /** Copies [stream] into the temp cache file for [url] and closes it. */
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val file = File(parentDir(), filenameForUrl(url, extension, true))
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    fun parentDir(): File {
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    companion object {
        /** Names longer than 242 characters use an MD5 of the URL instead. */
        fun filenameForUrl(url: String, extension: FileExtension, isTemp: Boolean): String {
            val prefix = "lottie_cache_" + url.replace(Regex("\\W+"), "")
            val suffix = if (isTemp) ".temp" + extension.extension else extension.extension
            if (prefix.length + suffix.length <= 242) {
                return prefix + suffix
            }
            return "lottie_cache_" + BigInteger(1, MessageDigest.getInstance("MD5").digest(url.toByteArray())).toString(16) + suffix
        }
    }
}
