package kg

import app.runtime.DelegatingHandler

// The Kotlin class header being read from a class's metadata annotation.
class d_2 {
    var kind: a_2? = null
    var metadataVersion: IntArray? = null
    var extraString: String? = null
    var extraInt: Int = 0
    var d1: Array<String>? = null
    var d2: Array<String>? = null
}

// Header kind, by the id of `kotlin.Metadata.k`.
enum class a_2(val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        val b: Map<Int, a_2> = entries.associateBy { it.id }
    }
}

// Collects the strings of the d1 (index 0) or d2 (index 1) array and stores them in the header at the end.
class b(private val handler: DelegatingHandler, private val index: Int) : jg.AnnotationArrayArgumentVisitor {
    private val strings = ArrayList<String>()

    override fun visit(value: Any?) {
        if (value is String) strings.add(value)
    }

    override fun visitEnd() {
        val header = handler.target as d_2
        if (index == 0) header.d1 = strings.toTypedArray() else header.d2 = strings.toTypedArray()
    }
}
