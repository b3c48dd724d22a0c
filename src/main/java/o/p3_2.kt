package o

import java.util.concurrent.ConcurrentHashMap

// The ad-session registry, by session id.
class p3_2 {
    val d = ConcurrentHashMap<String, g3.p_2>()
}
