// Stand-in for the Facebook SDK's FacebookException.
package com.facebook

open class FacebookException : RuntimeException()
