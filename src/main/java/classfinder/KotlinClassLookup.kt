/*
 * Looks up a Kotlin class by ID through a finder and a metadata version, and returns it only when
 * the result is a ReflectKotlinClass; any other result, or none, gives null.
 */
package classfinder

import kotlinclass.KotlinClassFinder
import metadata.MetadataVersion
import names.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt

object KotlinClassLookup {
    fun findKotlinClass(finder: KotlinClassFinder, classId: ClassId, metadataVersion: MetadataVersion): ReflectKotlinClass? =
        KotlinClassFinderKt.findKotlinClass(finder, classId, metadataVersion) as? ReflectKotlinClass
}
