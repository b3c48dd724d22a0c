/*
 * Shorter alias for the reflection library's type parameter descriptor.
 */
package descriptors

typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
