package rf

// Declaration-descriptor visitor.
interface DeclarationDescriptorVisitor<R, D> {
    fun f(descriptor: c0_2?, data: D): R
    fun A(value: D, descriptor: x_2?): R
    fun d(node: fh.r?, data: D): R
    fun D(descriptor: h0_2?, data: D): R
    fun visitPropertyGetterDescriptor(descriptor: uf.j0_2, data: D): R
    fun visitClassDescriptor(descriptor: e_2?, data: D): R
    fun visitPropertyDescriptor(descriptor: k0_2, data: D): R
    fun l(descriptor: q0_2?, data: D): R
    fun visitFunctionDescriptor(descriptor: s_2, data: D): R
    fun visitPropertySetterDescriptor(descriptor: uf.k0_2, data: D): R
    fun visitConstructorDescriptor(descriptor: i_2, data: D): R
    fun u(descriptor: uf.v_2?, data: D): R
    fun w(descriptor: uf.s0_2?, data: D): R
}

// Function descriptor.
interface s_2

// Constructor descriptor.
interface i_2 : s_2

class FunctionDescriptor : s_2
class ConstructorDescriptor : i_2

// Property descriptor: dispatch receiver, extension receiver, is var.
interface k0_2 {
    fun W(): Any?
    fun a0(): Any?
    fun Z(): Boolean
}

class PropertyDescriptor(val dispatchReceiver: Any?, val extensionReceiver: Any?, val isVar: Boolean) : k0_2 {
    override fun W() = dispatchReceiver
    override fun a0() = extensionReceiver
    override fun Z() = isVar
    override fun toString() = (if (isVar) "var" else "val") + " property($dispatchReceiver, $extensionReceiver)"
}

// Classifier descriptor: its type constructor and its original.
fun interface g_2 {
    fun o(): hh.TypeConstructor
    fun a(): g_2? = this
}

// Class descriptor.
fun interface e_2 : g_2

// A class and a type parameter, over their supertypes (a type parameter's are its bounds).
class ClassDescriptor(supertypes: Collection<hh.y_2> = emptyList()) : e_2 {
    private val constructor = hh.ClassifierTypeConstructor(supertypes, this)
    override fun o() = constructor
}
class TypeParameterDescriptor(bounds: Collection<hh.y_2> = emptyList()) : g_2 {
    private val constructor = hh.ClassifierTypeConstructor(bounds, this)
    override fun o() = constructor
}

// Descriptor kinds whose visit gives null.
interface c0_2
interface x_2
interface h0_2
interface q0_2
