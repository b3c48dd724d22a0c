/*
 * Creates error types of a given kind, passing the format parameters through to the reflection
 * library's ErrorUtils.
 */
package errors

import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

typealias ErrorTypeKind = kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

object ErrorTypes {
    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): ErrorType =
        ErrorUtils.createErrorType(kind, *formatParams)
}
