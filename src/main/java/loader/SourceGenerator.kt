package loader

import modelloader.DataFetcher
import modelloader.DataSource
import modelloader.LoadData

fun interface DiskCacheStrategy {
    fun isDataCacheable(source: DataSource): Boolean
}

class DecodeHelper(val diskCacheStrategy: DiskCacheStrategy)

interface FetcherReadyCallback {
    fun reschedule()

    fun onDataFetcherReady(sourceKey: Any?, data: Any?, fetcher: DataFetcher, dataSource: DataSource, attemptedKey: Any?)

    fun onDataFetcherFailed(attemptedKey: Any?, e: Exception, fetcher: DataFetcher, dataSource: DataSource)
}

class SourceGenerator(val decodeHelper: DecodeHelper, val callback: FetcherReadyCallback, val originalKey: Any?) {
    /** The load currently tracked. */
    @Volatile
    var loadDataMarker: LoadData? = null
    var dataToCache: Any? = null
}
