package qf

// Built-ins customizer: finds the Java-side class matching a built-in class.
class n_2(private val javaAnalogues: Map<rf.e_2, eg.j>) {
    fun f(descriptor: rf.e_2): eg.j? = javaAnalogues[descriptor]
}
