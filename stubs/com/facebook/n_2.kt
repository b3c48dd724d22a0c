// Stand-in for the Facebook SDK's FacebookException (obfuscated name n_2).
package com.facebook

open class n_2 : RuntimeException()
