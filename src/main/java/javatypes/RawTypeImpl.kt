/*
 * Gives kotlin-reflect's raw Java type implementation a local alias.
 */
package javatypes

typealias RawTypeImpl = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl
