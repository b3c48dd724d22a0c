package bitmappool

import android.graphics.Bitmap

interface BitmapPool {
    /** Takes [bitmap] back for reuse. */
    fun put(bitmap: Bitmap)
}

/** A pool that keeps nothing: each bitmap put back is recycled. */
class BitmapPoolAdapter : BitmapPool {
    override fun put(bitmap: Bitmap) = bitmap.recycle()
}
