package cf

// Produces replacement data for a corrupted store.
fun interface b {
    fun invoke(value: Any?): Any?
}
