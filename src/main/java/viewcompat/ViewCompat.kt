/*
 * Null-tolerant view helpers: requesting insets does nothing for a null view, while animate throws
 * NullPointerException on one.
 */
package viewcompat

import android.view.View
import android.view.ViewPropertyAnimator

object InsetsRequester {
    fun requestApplyInsets(view: View?) {
        view?.requestApplyInsets()
    }
}

object ViewAnimations {
    fun animate(view: View?): ViewPropertyAnimator = view!!.animate()
}
