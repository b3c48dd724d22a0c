/*
 * Forwards type-system queries to kotlin-reflect's SimpleClassicTypeSystemContext singleton and
 * casts its marker results to concrete kotlin-reflect types. Markers go in, and SimpleType,
 * FlexibleType, TypeProjection, UnwrappedType or the local TypeParameterDescriptor come out.
 * Variance and capture status come back as enum ordinals. Three members bypass the context:
 * projection reads the captured constructor directly, getType unwraps the projection's own type,
 * and makeSimpleTypeDefinitelyNotNullOrNotNull calls SpecialTypesKt.
 */
package typesystem

import capturedtypes.CapturedTypeConstructorImpl
import descriptors.TypeParameterDescriptor
import typechecker.CapturedTypeConstructor
import typechecker.ClassicTypeSystemContext
import typechecker.SupertypesPolicy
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
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

// Hands each call to kotlin-reflect's classic type-system context. The context parameter is
// unused: ours cannot stand in for the real one.
object TypeOps {
    /**
     * Fetched once; every member below goes through it except projection, getType and
     * makeSimpleTypeDefinitelyNotNullOrNotNull.
     */
    private val C = SimpleClassicTypeSystemContext.INSTANCE

    /**
     * A nullable cast: a null from the context passes through, but a non-null result of another
     * class would throw ClassCastException.
     */
    fun asDefinitelyNotNullType(type: SimpleTypeMarker) = C.asDefinitelyNotNullType(type) as DefinitelyNotNullType?

    fun original(type: DefinitelyNotNullType) = C.original(type) as SimpleType?

    fun isClassTypeConstructor(c: TypeConstructorMarker) = C.isClassTypeConstructor(c)

    /**
     * Uses the context's general typeConstructor and casts the marker it returns to
     * kotlin-reflect's TypeConstructor.
     */
    fun simpleTypeConstructor(type: SimpleTypeMarker) = C.typeConstructor(type) as TypeConstructor

    fun isStarProjection(p: TypeProjection) = C.isStarProjection(p)

    fun argumentsCount(type: KotlinTypeMarker) = C.argumentsCount(type)

    fun makeDefinitelyNotNullOrNotNull(context: ClassicTypeSystemContext, type: KotlinTypeMarker): KotlinTypeMarker =
        C.makeDefinitelyNotNullOrNotNull(type)

    /**
     * The result is cast to UnwrappedType, and the bounds keep their lower-then-upper order.
     */
    fun createFlexibleType(context: ClassicTypeSystemContext, lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker) =
        C.createFlexibleType(lowerBound, upperBound) as UnwrappedType

    fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker) = C.areEqualTypeConstructors(c1, c2)

    /**
     * Reads the local captured constructor's projection property without going through the
     * context.
     */
    fun projection(constructor: CapturedTypeConstructorImpl): TypeProjection = constructor.projection

    fun isStubType(type: SimpleTypeMarker) = C.isStubType(type)

    /**
     * Forwards to the context's asRigidType under this object's asSimpleType name, and a null
     * result stays null.
     */
    fun asSimpleType(type: KotlinTypeMarker) = C.asRigidType(type) as SimpleType?

    fun possibleIntegerTypes(context: ClassicTypeSystemContext, type: SimpleTypeMarker): Collection<*> =
        C.possibleIntegerTypes(type)

    fun isDenotable(c: TypeConstructorMarker) = C.isDenotable(c)

    fun isMarkedNullable(type: SimpleTypeMarker) = C.isMarkedNullable(type)

    fun isAnyConstructor(c: TypeConstructorMarker) = C.isAnyConstructor(c)

    /**
     * An input that is not a FlexibleType returns null before the context is asked, so only
     * flexible types reach C.asDynamicType.
     */
    fun asDynamicType(type: KotlinTypeMarker) = (type as? FlexibleType)?.let { C.asDynamicType(it) as DynamicType? }

    /**
     * The cast to a non-null SimpleType throws if the context returns a value of another class.
     */
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean) = C.withNullability(type, nullable) as SimpleType

    /**
     * Like lowerBound, this uses a nullable cast, so a null from the context comes back as null.
     */
    fun upperBound(type: FlexibleType) = C.upperBound(type) as SimpleType?

    fun lowerBound(type: FlexibleType) = C.lowerBound(type) as SimpleType?

    fun isIntersection(c: TypeConstructorMarker) = C.isIntersection(c)

    /**
     * Takes the local TypeParameterDescriptor, which the context receives as its type-parameter
     * marker.
     */
    fun hasRecursiveBounds(p: TypeParameterDescriptor, self: TypeConstructorMarker) = C.hasRecursiveBounds(p, self)

    fun isIntegerLiteralTypeConstructor(c: TypeConstructorMarker) = C.isIntegerLiteralTypeConstructor(c)

    fun substitutionSupertypePolicy(context: ClassicTypeSystemContext, type: SimpleTypeMarker): SupertypesPolicy =
        C.substitutionSupertypePolicy(type)

    fun asFlexibleType(type: KotlinTypeMarker) = C.asFlexibleType(type) as FlexibleType?

    fun asCapturedType(context: ClassicTypeSystemContext, type: SimpleTypeMarker): CapturedTypeMarker? =
        C.asCapturedType(type)

    /**
     * True exactly when the context's getTypeParameterClassifier finds a classifier for the
     * constructor.
     */
    fun isTypeParameterTypeConstructor(c: TypeConstructorMarker) = C.getTypeParameterClassifier(c) != null

    // The ordinal of kotlin-reflect's TypeVariance (IN, OUT, INV).
    fun getVariance(p: TypeProjection) = C.getVariance(p).ordinal

    /**
     * The index should be below argumentsCount(type), and the projection is cast to
     * kotlin-reflect's TypeProjection.
     */
    fun getArgument(type: KotlinTypeMarker, index: Int) = C.getArgument(type, index) as TypeProjection

    fun isProjectionNotNull(type: CapturedTypeMarker) = C.isProjectionNotNull(type)

    /**
     * Returns the Boolean from the context's isSingleClassifierType.
     */
    fun checkSingleClassifierType(type: SimpleTypeMarker) = C.isSingleClassifierType(type)

    fun isNothingConstructor(c: TypeConstructorMarker) = C.isNothingConstructor(c)

    /**
     * Forwards to the context's isNullableType, which has no counterpart in
     * ClassicTypeSystemContext; the nearest member there is isMarkedNullable.
     */
    fun isNullableType(type: KotlinTypeMarker) = C.isNullableType(type)

    fun identicalArguments(a: SimpleTypeMarker, b: SimpleTypeMarker) = C.identicalArguments(a, b)

    // The ordinal of kotlin-reflect's CaptureStatus.
    fun captureStatus(type: CapturedTypeMarker) = C.captureStatus(type).ordinal

    /**
     * Makes the same general typeConstructor call as simpleTypeConstructor, but casts the result
     * to kotlin-reflect's CapturedTypeConstructor alias.
     */
    fun capturedTypeConstructor(type: CapturedTypeMarker) = C.typeConstructor(type) as CapturedTypeConstructor

    fun parametersCount(c: TypeConstructorMarker) = C.parametersCount(c)

    /**
     * Returns the Boolean from the context's isStubTypeForBuilderInference.
     */
    fun checkStubTypeForBuilderInference(type: SimpleTypeMarker) = C.isStubTypeForBuilderInference(type)

    // The real getType gives null for a star projection; the projection's own type never does.
    fun getType(p: TypeProjection): UnwrappedType = p.type.unwrap()

    /**
     * Returns the context's supertypes as a raw Collection, so callers cast the elements.
     */
    fun supertypes(c: TypeConstructorMarker): Collection<*> = C.supertypes(c)

    /**
     * Casts the context's parameter to the local descriptors.TypeParameterDescriptor, with an
     * index counted from 0.
     */
    fun getParameter(c: TypeConstructorMarker, index: Int) = C.getParameter(c, index) as TypeParameterDescriptor

    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker = C.asArgumentList(type)

    /**
     * Casts the captured type's lower type from the context to UnwrappedType.
     */
    fun lowerType(type: CapturedTypeMarker) = C.lowerType(type) as UnwrappedType

    /**
     * Bypasses the context: it casts the marker to SimpleType, which throws for any other kind,
     * and passes false as the second argument.
     */
    fun makeSimpleTypeDefinitelyNotNullOrNotNull(type: SimpleTypeMarker): SimpleType =
        SpecialTypesKt.makeSimpleTypeDefinitelyNotNullOrNotNull(type as SimpleType, false)

    /**
     * Casts the context's nullable variant of the type to UnwrappedType.
     */
    fun makeNullable(type: KotlinTypeMarker) = C.makeNullable(type) as UnwrappedType
}
