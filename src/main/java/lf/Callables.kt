package lf

import rf.k0_2 as Property

// Declaration container.
open class c0_2

// Mutable properties with 0, 1 and 2 receivers.
class g0_2(val container: c0_2, val descriptor: Property)
class i0_2(val container: c0_2, val descriptor: Property)
class k0_2(val container: c0_2, val descriptor: Property)

// Read-only properties with 0, 1 and 2 receivers.
class v0_2(val container: c0_2, val descriptor: Property)
class y0_2(val container: c0_2, val descriptor: Property)
class b1_2(val container: c0_2, val descriptor: Property)

// Function callable.
class e0_2(val container: c0_2, val descriptor: rf.s_2)
