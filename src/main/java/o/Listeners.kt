package o

// Menu-item hover listener: enter and exit.
interface y0_2 {
    fun B(menu: n.l_2?, item: n.n_2?)
    fun v(menu: n.l_2?, item: n.n_2?)
}

// State callback with two int events.
interface e2_2 {
    fun t(value: Int)
    fun C(value: Int)
}
