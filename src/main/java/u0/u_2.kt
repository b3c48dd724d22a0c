package u0

import android.view.View

// Accessibility view command.
interface u_2 {
    fun b(view: View): Boolean
}
