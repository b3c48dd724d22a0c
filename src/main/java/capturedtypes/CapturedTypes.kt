/*
 * Shorter aliases for the reflection library's captured type and its constructor implementation.
 */
package capturedtypes

typealias CapturedType = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
typealias CapturedTypeConstructorImpl = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
