/*
 * Turns a Java Class into kotlin-reflect's class id through its reflection class utilities.
 */
package reflectutil

import names.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

object ReflectClassIds {
    fun classIdOf(klass: Class<*>): ClassId = ReflectClassUtilKt.getClassId(klass)
}
