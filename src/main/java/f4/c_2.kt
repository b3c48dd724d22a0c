package f4

import org.json.JSONArray

// A JSON array of objects.
class c_2(kind: Int) {
    val a = JSONArray()

    fun n(item: g3.y0_2) {
        a.put(item.a)
    }
}
