package jg

// Annotation-argument visitor: visit, visitArray, visitEnum, visitClassLiteral, visitAnnotation, visitEnd.
interface AnnotationArgumentVisitor {
    fun visit(name: qg.f_2, value: Any?)
    fun visitArray(name: qg.f_2): AnnotationArrayArgumentVisitor?
    fun visitEnum(name: qg.f_2?, enumClassId: qg.b?, enumEntryName: qg.f_2?)
    fun visitClassLiteral(name: qg.f_2?, value: vg.f_2?)
    fun visitAnnotation(classId: qg.b?, name: qg.f_2?): AnnotationArgumentVisitor?
    fun visitEnd()
}

// Array-argument visitor: one call per element, then one end call.
interface AnnotationArrayArgumentVisitor {
    fun visit(value: Any?)
    fun visitEnd()
}
