/*
 * Robolectric tests for further DelegatingHandler targets, among them metadata and descriptor
 * visitors, tables and pools, rope rebalancing, and menu, hover and accessibility callbacks. Each
 * test builds the handler over a small target, calls the forwarded interface method, and checks
 * the target's state or the calls recorded through a dynamic proxy. The hover test advances the
 * main looper to observe delayed work.
 */
package app.runtime

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.ArrayDeque
import java.util.Stack
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StructureTest {
    /**
     * A dynamic proxy for interface T that reports each call's name and arguments and returns
     * false for Boolean methods and null otherwise. Only methods returning Boolean, an object or
     * nothing can therefore be called through it.
     */
    private inline fun <reified T> proxy(crossinline on: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            on(m.name, a); if (m.returnType == Boolean::class.java) false else null
        } as T

    /**
     * A real PopupMenu menu, wrapped in n.l_2, for the menu tests.
     */
    private fun menu() = RuntimeEnvironment.getApplication().let { n.l_2(PopupMenu(it, View(it)).menu) }

    /**
     * Wraps a name string in qg.f_2 for the visit calls.
     */
    private fun n(s: String) = qg.f_2(s)

    @Test fun classHeader() {
        // Real @Metadata from a standard-library multifile part, so the visited values match a
        // genuine header.
        val meta = Class.forName("kotlin.collections.CollectionsKt___CollectionsKt").getAnnotation(Metadata::class.java)
        val header = kg.d_2().apply { extraString = "old" }
        val h = DelegatingHandler(header, 0)
        h.visit(n("xs"), "")
        assertEquals("old", header.extraString)
        // Scalar fields get one visit per name; d1 and d2 go through array visitors that are
        // closed with visitEnd.
        h.visit(n("k"), meta.kind); h.visit(n("mv"), meta.metadataVersion); h.visit(n("xs"), meta.extraString)
        h.visit(n("xi"), meta.extraInt); h.visit(n("pn"), meta.packageName)
        for ((name, values) in listOf("d1" to meta.data1, "d2" to meta.data2)) {
            val v = h.visitArray(n(name))!!
            values.forEach { v.visit(it) }
            v.visitEnd()
        }
        // A name that is not an array field gets no array visitor.
        assertNull(h.visitArray(n("pn")))
        assertEquals(kg.a_2.MULTIFILE_CLASS_PART, header.kind)
        assertArrayEquals(meta.metadataVersion, header.metadataVersion)
        // extraString ends up as the facade class name, replacing "old".
        assertEquals("kotlin/collections/CollectionsKt", header.extraString)
        assertEquals(meta.extraInt, header.extraInt)
        assertArrayEquals(meta.data1, header.d1)
        assertArrayEquals(meta.data2, header.d2)
        // A kind value outside the known set maps to UNKNOWN.
        h.visit(n("k"), 99)
        assertEquals(kg.a_2.UNKNOWN, header.kind)
    }

    @Test fun callables() {
        val h = DelegatingHandler(lf.c0_2())
        val kinds = listOf(lf.g0_2::class, lf.i0_2::class, lf.k0_2::class, lf.v0_2::class, lf.y0_2::class, lf.b1_2::class)
        var i = 0
        // Six property shapes (var or val, with zero, one or two optional names) each map to their
        // own class, in the order listed in kinds.
        for (isVar in listOf(true, false)) for (count in 0..2) {
            val p = rf.PropertyDescriptor(if (count > 0) "d" else null, if (count > 1) "e" else null, isVar)
            assertEquals(kinds[i++], h.visitPropertyDescriptor(p, null)!!::class)
        }
        // Functions, getters, setters and constructors all yield an lf.e0_2.
        for (r in listOf(h.visitFunctionDescriptor(rf.FunctionDescriptor(), null),
                h.visitPropertyGetterDescriptor(uf.GetterDescriptor(), null),
                h.visitPropertySetterDescriptor(uf.SetterDescriptor(), null),
                h.visitConstructorDescriptor(rf.ConstructorDescriptor(), null))) assertTrue(r is lf.e0_2)
        // Every other visit with null arguments returns null.
        assertEquals(listOf<Any?>(null), listOf(h.f(null, null), h.A(null, null), h.d(null, null), h.D(null, null),
            h.visitClassDescriptor(null, null), h.l(null, null), h.u(null, null), h.w(null, null)).distinct())
    }

    @Test fun typeTable() {
        val types = List(3) { lg.q0_2(className = it) }
        // With second argument 1, entries from index 1 on come back rewritten, with f true, bit
        // value 2 set in d and className unchanged; with 0, each entry is returned as the same
        // instance.
        val h = DelegatingHandler(lg.w0_2(types, 1, 1))
        assertSame(types[0], h.getTypeAt(0))
        for (i in 1..2) h.getTypeAt(i).run { assertTrue(f); assertEquals(2, d and 2); assertEquals(i, className) }
        val plain = DelegatingHandler(lg.w0_2(types, 0, 1))
        for (i in 0..2) assertSame(types[i], plain.getTypeAt(i))
    }

    @Test fun pool() {
        val h = DelegatingHandler(11)
        val c = s4.c_2("b", "c")
        // Recycling clears b and c, then puts the object into the ArrayDeque exposed as target.
        h.recycleToPool(c)
        assertNull(c.b); assertNull(c.c)
        assertSame(c, (h.target as ArrayDeque<*>).poll())
    }

    @Test fun rope() {
        val leaves = List(12) { rg.LiteralByteString(ByteArray(1)) }
        // A left-leaning chain of eleven a0_2 nodes over twelve one-byte leaves.
        val rope = leaves.reduce<rg.d_2, rg.d_2> { acc, leaf -> rg.a0_2(acc, leaf) }
        val h = DelegatingHandler(28)
        // Rebalancing fills the Stack exposed as target.
        h.rebalanceRope(rope)
        @Suppress("UNCHECKED_CAST") val stack = h.target as Stack<rg.d_2>
        fun flat(d: rg.d_2): List<rg.d_2> = if (d is rg.a0_2) flat(d.c) + flat(d.d) else listOf(d)
        // The stacked pieces keep leaf order, their sizes never grow from bottom to top, and each
        // satisfies o() even though the input rope did not.
        assertEquals(leaves, stack.flatMap { flat(it) })
        assertEquals(stack.map { it.size() }.sortedDescending(), stack.map { it.size() })
        assertTrue(!rope.o() && stack.all { it.o() })
        // A lone node that is not an a0_2 and fails o() is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            h.rebalanceRope(object : rg.d_2() { override fun o() = false; override fun size() = 1 })
        }
    }

    @Test fun setSnapshot() {
        val h = DelegatingHandler(0)
        // The snapshot is a live read-only view: later additions to target show through it, and
        // adding to it throws.
        val view = h.snapshotSet()
        @Suppress("UNCHECKED_CAST") (h.target as HashSet<Any?>).add("x")
        assertTrue("x" in view)
        assertThrows(UnsupportedOperationException::class.java) { (view as MutableSet<Any?>).add("y") }
    }

    @Test fun corruptedStore() {
        val e = d1.CorruptionException("bad")
        // handleCorruption returns whatever the function given to cf.b builds from the exception.
        val h: d1.CorruptionHandler<Any?> = DelegatingHandler(cf.b { listOf(it) })
        assertEquals(listOf(e), h.handleCorruption(e))
    }

    @Test fun menuCallback() {
        val calls = ArrayList<List<Any?>>()
        val window: Window = Robolectric.buildActivity(Activity::class.java).create().get().window
        // Records every window callback with its arguments.
        window.callback = proxy<Window.Callback> { m, a -> calls += listOf(m) + a.orEmpty() }
        val h: n.MenuPresenterCallback = DelegatingHandler(i.x_2(window), 0)
        val menu = menu()
        h.onCloseMenu(menu, true)
        assertTrue(h.onOpenSubMenu(menu))
        // Closing the menu reports onPanelClosed and opening a submenu reports onMenuOpened, both
        // with 108 and the menu; onOpenSubMenu returns true.
        assertEquals(listOf(listOf("onPanelClosed", 108, menu), listOf("onMenuOpened", 108, menu)), calls)
    }

    @Test fun subMenuHover() {
        val looper = shadowOf(Looper.getMainLooper())
        val handler = Handler(Looper.getMainLooper())
        val (m0, m1, sub, other) = List(4) { menu() }
        // Hover handling over menus m0 and m1 only, sharing the main-looper handler.
        val h: o.MenuItemHoverListener = DelegatingHandler(n.f_2(handler, listOf(n.e_2(m0), n.e_2(m1))), 0)
        var stale = false
        // This runnable is due at 50 ms but still has not run at 199 ms, so hovering cleared
        // pending work on this handler.
        handler.postDelayed({ stale = true }, 50)
        h.onItemHoverEnter(m0, n.n_2(sub))
        // Nothing happens at 199 ms; at 200 ms m1 closes and sub is shown from m0.
        looper.idleFor(Duration.ofMillis(199))
        assertFalse(stale); assertFalse(m1.isClosed); assertNull(m0.shownSubMenu)
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(m1.isClosed); assertSame(sub, m0.shownSubMenu)
        h.onItemHoverEnter(m1, n.n_2(other))
        // Leaving m1 right after entering it cancels the pending submenu.
        h.onItemHoverExit(m1, null)
        looper.idleFor(Duration.ofMillis(500))
        assertNull(m1.shownSubMenu)
        // Hovering a menu outside the list shows nothing.
        h.onItemHoverEnter(other, n.n_2(sub))
        looper.idleFor(Duration.ofMillis(500))
        assertNull(other.shownSubMenu)
    }

    @Test fun pagerPageBack() {
        val pager = ViewPager2(RuntimeEnvironment.getApplication()).apply { currentItem = 3 }
        val h: u0.AccessibilityViewCommand = DelegatingHandler(w2.g_2(pager), 0)
        // perform steps back one page, from 3 to 2; with user input disabled it still returns true
        // but leaves the page unchanged.
        assertTrue(h.perform(pager))
        assertEquals(2, pager.currentItem)
        pager.isUserInputEnabled = false
        assertTrue(h.perform(pager))
        assertEquals(2, pager.currentItem)
    }

    @Test fun supertypeNeighbours() {
        val known = rf.ClassDescriptor()
        val java = eg.j()
        val owner = qf.n_2(mapOf(known to java))
        // Supertypes built from a type parameter, an unmapped class, a classifier with no
        // descriptor, and the mapped class.
        val constructors = listOf(rf.TypeParameterDescriptor().o(), rf.ClassDescriptor().o(),
            hh.ClassifierTypeConstructor(emptyList(), null), known.o())
        val d = rf.ClassDescriptor(constructors.map { hh.Type(it) })
        val h: qh.Neighbors<Any?> = DelegatingHandler(owner, 0)
        // Only the mapped class gives a neighbour, namely its map value.
        assertEquals(listOf(java), h.getNeighbors(d))
    }

    @Test fun fragmentNode() {
        val fragment = com.bumptech.glide.manager.k_2()
        // The kind 2 toString ends with the wrapped fragment.
        assertTrue(DelegatingHandler(fragment, 2).toString().endsWith("{fragment=$fragment}"))
    }
}
