/*
 * An open, empty base class that mapping sources can extend.
 */
package mapping

open class MappingSource
