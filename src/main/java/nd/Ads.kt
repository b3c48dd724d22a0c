package nd

interface b {
    fun onAdLoaded()
}

// An ad request; a is its cache key.
class c_2(val a: String)
