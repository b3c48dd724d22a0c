package lg

// Type-table message: the types, the presence bits (1 = first-nullable present) and the first-nullable index.
class w0_2(val types: List<q0_2>, val presenceBits: Int = 0, val firstNullable: Int = 0)

// Type message: presence bits (2 = nullable set), nullable flag and class name id.
class q0_2(val d: Int = 0, val f: Boolean = false, val className: Int = 0) {
    // No part of a type is required.
    fun isInitialized(): Boolean = true

    companion object {
        fun s(type: q0_2): p0_2 = p0_2(type.d, type.f, type.className)
    }
}

// Type builder.
class p0_2(var d: Int, var f: Boolean, var className: Int) {
    fun g(): q0_2 = q0_2(d, f, className)
}
