package o

// Menu-item hover listener: enter and exit.
interface MenuItemHoverListener {
    fun onItemHoverEnter(menu: n.l_2?, item: n.n_2?)
    fun onItemHoverExit(menu: n.l_2?, item: n.n_2?)
}

// State callback with two int events.
interface e2_2 {
    fun t(value: Int)
    fun C(value: Int)
}
