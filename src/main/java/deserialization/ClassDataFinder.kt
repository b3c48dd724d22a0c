/*
 * Shorter aliases for the reflection library's class data and its finder.
 */
package deserialization

typealias ClassData = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
typealias ClassDataFinder = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
