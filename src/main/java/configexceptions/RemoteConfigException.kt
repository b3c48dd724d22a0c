/*
 * An Exception subclass that takes a message and a nullable cause.
 */
package configexceptions

class RemoteConfigException(message: String, cause: Throwable?) : Exception(message, cause)
