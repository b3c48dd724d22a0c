// Stand-in for Glide's DataFetcher.DataCallback.
package com.bumptech.glide.load.data

interface DataCallback<T> {
    /** The data is ready; null if none was found. */
    fun onDataReady(data: T?)

    /** The load failed. */
    fun onLoadFailed(e: Exception)
}
