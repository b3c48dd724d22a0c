package jg

// Annotation-argument visitor: visit, visitArray, visitEnum, visitClassLiteral, visitAnnotation, visitEnd.
interface k_2 {
    fun z(name: qg.f_2, value: Any?)
    fun r(name: qg.f_2): l_2?
    fun s(name: qg.f_2?, enumClassId: qg.b?, enumEntryName: qg.f_2?)
    fun F(name: qg.f_2?, value: vg.f_2?)
    fun q(classId: qg.b?, name: qg.f_2?): k_2?
    fun c()
}

// Array-argument visitor: one call per element, then one end call.
interface l_2 {
    fun a(value: Any?)
    fun c()
}
