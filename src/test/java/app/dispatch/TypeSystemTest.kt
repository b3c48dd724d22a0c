/*
 * Checks ActionDispatcher against the Kotlin reflection runtime's internal type model in two
 * roles. First, as a type system context built from a constructor-matching map, equality axioms
 * and a type refiner. Second, as a finder that turns a ClassId into a class's metadata name
 * resolver and proto.
 */
package app.dispatch

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns.Companion as DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData.Companion as RuntimeModuleData
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import org.junit.Assert.*
import org.junit.Test
import resolution.DescriptorResolver
import typechecker.EqualityAxioms

class TypeSystemTest {
    private val b = DefaultBuiltIns.getInstance()

    @Test
    fun typeSystemContext() {
        val (int, str, ch, bool) = listOf(b.intType, b.stringType, b.charType, b.booleanType).map { it.constructor }
        // The map pairs String with Char, and the axioms accept only (Int, Boolean) in that order.
        val d = ActionDispatcher(hashMapOf(str to ch), EqualityAxioms.of { x, y -> x == int && y == bool }, KotlinTypeRefiner.Default.INSTANCE)
        assertTrue(d.areEqualTypeConstructors(int, int))
        // Equality holds for identical constructors, for the axiom pair only in its given order,
        // and for a mapped pair either way round.
        assertTrue(d.areEqualTypeConstructors(int, bool))
        assertTrue(d.areEqualTypeConstructors(str, ch) && d.areEqualTypeConstructors(ch, str))
        assertFalse(d.areEqualTypeConstructors(int, str) || d.areEqualTypeConstructors(bool, int))

        // An empty list throws IllegalStateException, and a single type is returned as the same
        // instance.
        assertThrows(IllegalStateException::class.java) { d.intersectTypes(arrayListOf()) }
        assertSame(b.intType, d.intersectTypes(arrayListOf(b.intType)))
        val both = d.intersectTypes(arrayListOf(b.intType, b.stringType))
        assertTrue(d.isIntersection(both.constructor))
        assertEquals(setOf(b.intType, b.stringType), both.constructor.supertypes.toSet())
        val err = ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_TYPE, "X")
        // Any error type among the inputs makes the result an error type, and a flexible input
        // gives a flexible result.
        assertTrue(KotlinTypeKt.isError(d.intersectTypes(arrayListOf(b.intType, err))))
        val flex = KotlinTypeFactory.flexibleType(b.intType, b.nullableAnyType)
        assertTrue(d.intersectTypes(arrayListOf(flex, b.stringType)) is FlexibleType)

        // Only non-null Nothing counts; an index outside a type's arguments gives null.
        assertTrue(d.isNothing(b.nothingType))
        assertFalse(d.isNothing(b.nullableNothingType))
        assertNull(d.getArgumentOrNull(b.intType, 0))
        assertNull(d.getArgumentOrNull(b.getArrayType(Variance.INVARIANT, b.intType), -1))
    }

    @Test
    fun classDataFinder() {
        val cl = javaClass.classLoader
        val resolver = DeserializedDescriptorResolver()
        // The resolver's deserialization components come from runtime module data for this class
        // loader.
        resolver.setComponents(RuntimeModuleData.create(cl).deserialization)
        val d = ActionDispatcher(13, ReflectKotlinClassFinder(cl), DescriptorResolver(resolver))
        val id = { n: String -> ClassId.topLevel(FqName(n)) }
        // A Kotlin class yields its name resolver and class proto, and qualified names use
        // slashes; a Java class and an absent class both give null.
        val (names, proto) = d.findClassData(id("app.dispatch.ActionDispatcher"))!!
        assertEquals("app/dispatch/ActionDispatcher", names.getQualifiedClassName(proto.fqName))
        assertNull(d.findClassData(id("java.lang.Thread")))
        assertNull(d.findClassData(id("app.dispatch.Missing")))
    }
}
