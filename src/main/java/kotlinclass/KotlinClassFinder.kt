/*
 * Aliases kotlin-reflect's class finder and declares an adapter built from a graph source.
 */
package kotlinclass

import graph.GraphSource

typealias KotlinClassFinder = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder

class DelegatingAdapter(source: GraphSource, kind: Int)
