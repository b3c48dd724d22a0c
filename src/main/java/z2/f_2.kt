package z2

import g3.d1_2
import g3.t1_2
import g3.v2_2
import g3.x2_2

// Kind 12: the controller download listener; a finished download means a controller is loaded.
class f_2(val launcher: t1_2, val kind: Int) : v2_2 {
    override fun G(request: x2_2, message: d1_2?, headers: Map<*, *>?) {
        if (request.n) launcher.F = true
    }
}
