// Stand-in for the Facebook SDK's web login handler: records how each request finished.
package com.facebook.login

import android.os.Bundle
import com.facebook.n_2

class a0_2 {
    /** Each finished request with its result bundle or error. */
    val finished = mutableListOf<Triple<q_2, Bundle?, n_2?>>()

    fun q(request: q_2, bundle: Bundle?, error: n_2?) {
        finished += Triple(request, bundle, error)
    }
}
