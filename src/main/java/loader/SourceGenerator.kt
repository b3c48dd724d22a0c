package loader

import modelloader.DataFetcher
import modelloader.DataSource
import modelloader.LoadData

/** Caches the data of the given sources. */
class DiskCacheStrategy(private vararg val cacheable: DataSource) {
    fun isDataCacheable(source: DataSource) = source in cacheable
}

class DecodeHelper(val diskCacheStrategy: DiskCacheStrategy)

/** Stand-in for Glide's DecodeJob: records the arguments of each call in [calls]. */
class FetcherReadyCallback {
    val calls = mutableListOf<List<Any?>>()

    fun reschedule() {
        calls += listOf("reschedule")
    }

    fun onDataFetcherReady(sourceKey: Any?, data: Any?, fetcher: DataFetcher, dataSource: DataSource, attemptedKey: Any?) {
        calls += listOf(sourceKey, data, fetcher, dataSource, attemptedKey)
    }

    fun onDataFetcherFailed(attemptedKey: Any?, e: Exception, fetcher: DataFetcher, dataSource: DataSource) {
        calls += listOf(attemptedKey, e, fetcher, dataSource)
    }
}

class SourceGenerator(val decodeHelper: DecodeHelper, val callback: FetcherReadyCallback, val originalKey: Any?) {
    /** The load currently tracked. */
    @Volatile
    var loadDataMarker: LoadData? = null
    var dataToCache: Any? = null
}
