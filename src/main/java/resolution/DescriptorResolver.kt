/*
 * Wraps kotlin-reflect's deserialized descriptor resolver and exposes its components and its
 * class-data reading.
 */
package resolution

import deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents

class DescriptorResolver(private val real: DeserializedDescriptorResolver) {
    val components: DeserializationComponents
        get() = real.components

    /**
     * Reaches the resolver's internal readClassData through its module-mangled JVM name, and the
     * result is nullable.
     */
    fun resolveClass(kotlinClass: KotlinJvmBinaryClass): ClassData? = real.`readClassData$descriptors_jvm`(kotlinClass)
}
