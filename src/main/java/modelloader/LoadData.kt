package modelloader

enum class DataSource { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }

fun interface DataFetcher {
    /** Where the fetched data comes from. */
    fun c(): DataSource
}

class LoadData(val sourceKey: Any?, val fetcher: DataFetcher)
