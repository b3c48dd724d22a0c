package g3

import n.e_2
import n.l_2
import n.n_2

// Kind 3, the sub-menu hover job: close the next level's menu, then open the item's sub-menu in menu.
class u0_2(val owner: Any?, private val next: e_2?, private val item: n_2?, private val menu: l_2?, val kind: Int) : Runnable {
    override fun run() {
        next?.b?.close(false)
        if (item != null && item.isEnabled) menu?.performItemAction(item)
    }
}
