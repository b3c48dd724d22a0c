/*
 * An empty open class that other code can subclass.
 */
package graph

open class GraphSource
