package compositions

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream
import org.json.JSONObject

/** A fixed value handed out by a keyframe callback. */
open class AnimationValue

/** A parsed animation; [cacheKey] is the key it was parsed under, null when none. */
class Composition(
    val width: Int,
    val height: Int,
    val startFrame: Float,
    val endFrame: Float,
    val frameRate: Float,
    val layerCount: Int,
    val cacheKey: String?
)

/** Exactly one of [value] and [exception] is set. */
class CompositionResult private constructor(val value: Composition?, val exception: Throwable?) {
    constructor(value: Composition) : this(value, null)

    constructor(exception: Throwable) : this(null, exception)
}

object CompositionFactory {
    /** Parses the first .json entry of the zip; other entries are ignored. */
    fun fromZipStreamSync(context: Context, zip: ZipInputStream, cacheKey: String?): CompositionResult = try {
        zip.use {
            val entry = generateSequence { zip.nextEntry }.firstOrNull {
                !it.name.contains("__MACOSX") && !it.name.equals("manifest.json", true) && it.name.endsWith(".json")
            } ?: return CompositionResult(IllegalArgumentException("Unable to parse composition"))
            parse(zip.readBytes(), cacheKey)
        }
    } catch (e: Exception) {
        CompositionResult(e)
    }

    fun fromJsonInputStreamSync(stream: InputStream, cacheKey: String?): CompositionResult = try {
        parse(stream.use { it.readBytes() }, cacheKey)
    } catch (e: Exception) {
        CompositionResult(e)
    }

    private fun parse(bytes: ByteArray, cacheKey: String?): CompositionResult {
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        return CompositionResult(
            Composition(
                json.getInt("w"), json.getInt("h"), json.getDouble("ip").toFloat(), json.getDouble("op").toFloat(),
                json.getDouble("fr").toFloat(), json.getJSONArray("layers").length(), cacheKey
            )
        )
    }
}
