package modelloader

enum class DataSource { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }

class DataFetcher(private val source: DataSource) {
    /** Where the fetched data comes from. */
    fun getDataSource() = source
}

class LoadData(val sourceKey: Any?, val fetcher: DataFetcher)
