/*
 * Declares the classic type-system operations as an interface, with aliases and adapters over
 * kotlin-reflect's type checker. EqualityAxioms adapts kotlin-reflect's type constructor equality
 * to a local functional interface that a lambda can implement. TypeIntersector forwards a list of
 * simple types to kotlin-reflect's intersector singleton. ClassicTypeSystemContext lists queries
 * and constructions over types, type constructors, projections and captured types. Many of them
 * have same-named helpers in typesystem.TypeOps, which forward to kotlin-reflect and cast the
 * results to the concrete types declared here.
 */
package typechecker

import capturedtypes.CapturedTypeConstructorImpl
import descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import typemodel.CapturedTypeMarker
import typemodel.KotlinTypeMarker
import typemodel.SimpleTypeMarker
import typemodel.TypeArgumentListMarker
import typemodel.TypeConstructorMarker
import types.DefinitelyNotNullType
import types.DynamicType
import types.FlexibleType
import types.SimpleType
import types.TypeConstructor
import types.TypeProjection
import types.UnwrappedType

/**
 * Both aliases come from kotlin-reflect's inference package, not from the local capturedtypes
 * implementation imported above.
 */
typealias CapturedTypeConstructor = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
typealias KotlinTypeRefiner = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
/**
 * The policy type is nested in kotlin-reflect's TypeCheckerState, and this alias lets callers name
 * it without that outer class.
 */
typealias SupertypesPolicy = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy

/**
 * Decides whether two type constructors count as equal, and as a fun interface it can be written
 * as a lambda.
 */
fun interface EqualityAxioms {
    fun areEqual(a: TypeConstructor, b: TypeConstructor): Boolean

    /**
     * In of, real.equals(a, b) calls the two-argument equality of TypeConstructorEquality, not
     * Object.equals, so kotlin-reflect's own rule decides.
     */
    companion object {
        /** Adapts kotlin-reflect's axioms. */
        fun of(real: KotlinTypeChecker.TypeConstructorEquality) = EqualityAxioms { a, b -> real.equals(a, b) }
    }
}

object TypeIntersector {
    /**
     * Reaches kotlin-reflect's internal intersectTypes on its INSTANCE singleton through the
     * module-mangled JVM name.
     */
    fun intersectTypes(types: List<SimpleType>): SimpleType =
        kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector.INSTANCE.`intersectTypes$descriptors`(types)
}

/**
 * Parameters are kotlin-reflect marker or type values. Results typed with a trailing question mark
 * are nullable, and callers must handle null.
 */
interface ClassicTypeSystemContext {
    fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker
    fun isClassType(type: SimpleTypeMarker): Boolean
    fun isStarProjection(projection: TypeProjection): Boolean
    fun argumentsCount(type: KotlinTypeMarker): Int
    fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker
    /**
     * The lower bound comes first, and TypeOps.createFlexibleType forwards both bounds in this
     * order.
     */
    fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType
    fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean
    fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean
    /**
     * Takes the local CapturedTypeConstructorImpl, and TypeOps.projection reads that object's
     * projection property instead of asking kotlin-reflect.
     */
    fun getProjection(constructor: CapturedTypeConstructorImpl): TypeProjection
    fun isStubType(type: SimpleTypeMarker): Boolean
    fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean
    /**
     * Returns a raw Collection, so elements need a cast before use.
     */
    fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*>
    fun isDenotable(constructor: TypeConstructorMarker): Boolean
    /**
     * Takes an UnwrappedType rather than a marker, so callers holding a marker must unwrap or cast
     * it first.
     */
    fun isFlexibleWithDifferentTypeNullability(type: UnwrappedType): Boolean
    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean
    /**
     * Nullable, and TypeOps.asDynamicType returns null at once for any input that is not a
     * FlexibleType.
     */
    fun asDynamicType(type: KotlinTypeMarker): DynamicType?
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType
    /**
     * Takes a mutable ArrayList of unwrapped types, unlike TypeIntersector, which takes a List of
     * SimpleType.
     */
    fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType
    fun upperBound(type: FlexibleType): SimpleType?
    fun isIntersection(constructor: TypeConstructorMarker): Boolean
    fun isMarkedNullable(type: SimpleTypeMarker): Boolean
    /**
     * Takes the local descriptors.TypeParameterDescriptor, the same type that getParameter
     * returns.
     */
    fun hasRecursiveBounds(parameter: TypeParameterDescriptor, selfConstructor: TypeConstructorMarker): Boolean
    fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean
    /**
     * Returns kotlin-reflect's policy object, aliased above as SupertypesPolicy.
     */
    fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy
    fun asFlexibleType(type: KotlinTypeMarker): FlexibleType?
    fun typeConstructor(type: KotlinTypeMarker): TypeConstructor
    fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker?
    fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType?
    fun isTypeParameterTypeConstructor(constructor: TypeConstructorMarker): Boolean
    /**
     * The Int is the ordinal of kotlin-reflect's TypeVariance, as TypeOps.getVariance produces it.
     */
    fun getVariance(projection: TypeProjection): Int
    fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType
    /**
     * Nullable, while getArgument and getArgumentAt both return a non-null TypeProjection.
     */
    fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection?
    fun isRawType(type: KotlinTypeMarker): Boolean
    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean
    fun checkSingleClassifierType(type: SimpleTypeMarker)
    fun asSimpleType(type: KotlinTypeMarker): SimpleType?
    fun isNothing(type: KotlinTypeMarker): Boolean
    fun isOldCapturedType(type: CapturedTypeMarker): Boolean
    /**
     * Sizes a list obtained from asArgumentList, and getArgumentAt reads indices 0 up to this size
     * minus one.
     */
    fun argumentListSize(list: TypeArgumentListMarker): Int
    fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean
    fun checkFlexible(type: KotlinTypeMarker)
    fun getArgumentAt(list: TypeArgumentListMarker, index: Int): TypeProjection
    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean
    /**
     * The Int is the ordinal of kotlin-reflect's CaptureStatus, matching TypeOps.captureStatus.
     */
    fun captureStatus(type: CapturedTypeMarker): Int
    /**
     * Returns kotlin-reflect's CapturedTypeConstructor alias, not the local
     * CapturedTypeConstructorImpl that getProjection takes.
     */
    fun capturedTypeConstructor(type: CapturedTypeMarker): CapturedTypeConstructor
    fun parametersCount(constructor: TypeConstructorMarker): Int
    fun checkStubTypeForBuilderInference(type: SimpleTypeMarker)
    fun lowerBound(type: FlexibleType): SimpleType?
    fun original(type: DefinitelyNotNullType): SimpleType?
    fun getType(projection: TypeProjection): UnwrappedType
    /**
     * Returns a raw Collection, like possibleIntegerTypes, so elements need a cast.
     */
    fun supertypes(constructor: TypeConstructorMarker): Collection<*>
    /**
     * The index counts from 0 and should be below parametersCount for the same constructor.
     */
    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterDescriptor
    fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean
    fun registerTypeConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker)
    fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection
    fun isCapturedType(type: SimpleTypeMarker): Boolean
    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker
    fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor
    fun getTypeParameterVariance(type: TypeParameterDescriptor): Int
    fun lowerType(type: CapturedTypeMarker): UnwrappedType
    /**
     * A narrower form of makeDefinitelyNotNullOrNotNull: a simple type goes in and a SimpleType
     * comes out.
     */
    fun makeSimpleTypeDefinitelyNotNullOrNotNull(type: SimpleTypeMarker): SimpleType
    fun makeNullable(type: KotlinTypeMarker): UnwrappedType
    /**
     * Returns a non-null SimpleType, like lowerBoundIfFlexible, whereas upperBound and lowerBound
     * take a FlexibleType and may return null.
     */
    fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType
}
