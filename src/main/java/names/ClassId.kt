/*
 * Aliases kotlin-reflect's internal class id type under a shorter local name.
 */
package names

typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
