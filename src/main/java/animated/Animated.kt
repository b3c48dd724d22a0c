package animated

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import options.Options
import kotlin.math.min
import kotlin.math.roundToInt

/** Holds a decoded drawable. */
class DrawableResource(val drawable: Drawable, val kind: Int)

/** Scales the decode to fit width x height, keeping the aspect ratio, when both are > 0. */
class HeaderDecodedListener(val width: Int, val height: Int, val options: Options) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        if (width > 0 && height > 0) {
            val size = info.size
            val scale = min(width.toFloat() / size.width, height.toFloat() / size.height)
            decoder.setTargetSize((size.width * scale).roundToInt(), (size.height * scale).roundToInt())
        }
    }
}
