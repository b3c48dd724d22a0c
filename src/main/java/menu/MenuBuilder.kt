/*
 * An open, empty menu builder class that subclasses can extend.
 */
package menu

open class MenuBuilder
