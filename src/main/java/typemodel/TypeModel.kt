/*
 * Local aliases for kotlin-reflect's type-model marker interfaces, so that the typechecker and
 * typesystem files import these short names.
 */
package typemodel

typealias ArgumentList = kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
/**
 * Captured type markers are the input of TypeOps' capture helpers, such as captureStatus and
 * lowerType.
 */
typealias CapturedTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
typealias KotlinTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
typealias SimpleTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
typealias TypeArgumentListMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
typealias TypeConstructorMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
