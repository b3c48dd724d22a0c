/*
 * An interface with two methods, j and o, that take no arguments and return nothing.
 */
package s5

interface b {
    fun j()

    fun o()
}
