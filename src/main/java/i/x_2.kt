package i

import android.view.Window

// App-compat delegate.
class x_2(val l: Window) {
    private var closingActionMenu = false

    // Closes the action menu once and tells the window callback.
    fun r(menu: n.l_2?) {
        if (closingActionMenu) return
        closingActionMenu = true
        if (menu != null) l.callback?.onPanelClosed(108, menu)
        closingActionMenu = false
    }
}
