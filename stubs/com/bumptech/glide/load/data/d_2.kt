// Stand-in for Glide's DataFetcher.DataCallback.
package com.bumptech.glide.load.data

interface d_2<T> {
    /** The data is ready; null if none was found. */
    fun d0(data: T?)

    /** The load failed. */
    fun l(e: Exception)
}
