// Stand-in for the Facebook SDK's web login handler: records how each request finished.
package com.facebook.login

import android.os.Bundle
import com.facebook.FacebookException

class WebLoginMethodHandler {
    /** Each finished request with its result bundle or error. */
    val finished = mutableListOf<Triple<LoginRequest, Bundle?, FacebookException?>>()

    fun onComplete(request: LoginRequest, bundle: Bundle?, error: FacebookException?) {
        finished += Triple(request, bundle, error)
    }
}
