/*
 * Aliases kotlin-reflect's core type classes and wraps two of its helpers: building a flexible
 * type, and the error and upper-bound queries on a type.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

typealias DefinitelyNotNullType = kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
typealias DynamicType = kotlin.reflect.jvm.internal.impl.types.DynamicType
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object FlexibleTypes {
    /**
     * Delegates to kotlin-reflect's KotlinTypeFactory.flexibleType, with the lower bound first and
     * then the upper bound.
     */
    fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType =
        kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.flexibleType(lowerBound, upperBound)
}

object TypeUtils {
    /**
     * Calls the top-level isError declared in KotlinType.kt through its JVM file facade,
     * KotlinTypeKt.
     */
    fun isError(type: KotlinType): Boolean = kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt.isError(type)

    /**
     * Reaches the top-level upperIfFlexible through its file facade, FlexibleTypesKt.
     */
    fun upperIfFlexible(type: KotlinType): SimpleType = kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt.upperIfFlexible(type)
}
