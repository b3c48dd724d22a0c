// Stand-in for the Facebook SDK's web-dialog completion listener.
package com.facebook.internal

import android.os.Bundle
import com.facebook.n_2

interface l0_2 {
    fun q(bundle: Bundle?, n: n_2?)
}
