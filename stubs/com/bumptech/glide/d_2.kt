// Stand-in for Glide's obfuscated helper; here it converts a kotlin-reflect Variance to an Int.
package com.bumptech.glide

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContextKt

object d_2 {
    // The ordinal of the matching TypeVariance, the same encoding as TypeOps.getVariance.
    fun e(variance: Variance): Int = TypeSystemContextKt.convertVariance(variance).ordinal
}
