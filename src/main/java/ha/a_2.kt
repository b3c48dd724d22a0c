/*
 * Declares an interface whose single method E takes a nullable Bundle.
 */
package ha

import android.os.Bundle

interface a_2 {
    fun E(bundle: Bundle?)
}
