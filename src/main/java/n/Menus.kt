package n

import android.os.Handler
import android.view.Menu

// Menu-presenter callback: a menu closed, a sub-menu opened.
interface MenuPresenterCallback {
    fun onCloseMenu(menu: l_2?, allMenusAreClosing: Boolean)
    fun onOpenSubMenu(menu: l_2?): Boolean
}

// A menu builder over a platform menu, which supplies the other android.view.Menu methods.
open class l_2(menu: Menu) : Menu by menu {
    var isClosed = false
    // The sub-menu last opened from one of this menu's items.
    var shownSubMenu: l_2? = null

    fun close(allMenusAreClosing: Boolean) {
        isClosed = true
    }

    // Opens the item's sub-menu; false when it has none.
    fun performItemAction(item: n_2): Boolean {
        shownSubMenu = item.subMenu ?: return false
        return true
    }
}

// A menu item.
class n_2(val subMenu: l_2? = null, val isEnabled: Boolean = true)

// One level of a cascading menu.
class e_2(val b: l_2)

// Cascading popup: the sub-menu hover handler and the open levels in depth order.
class f_2(val g: Handler, val i: List<e_2>)
