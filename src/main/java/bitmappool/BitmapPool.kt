package bitmappool

import android.graphics.Bitmap

interface BitmapPool {
    /** Takes [bitmap] back for reuse. */
    fun put(bitmap: Bitmap)
}
