// Stand-in for AndroidX RecyclerView's LayoutManager vertical bound-check callback (children laid out top to bottom).
package androidx.recyclerview.widget

import android.view.View
import android.view.ViewGroup

class VerticalBoundCheck(private val parent: ViewGroup) : r0_2 {
    override fun a(index: Int): View = parent.getChildAt(index)

    override fun b(child: View) = child.bottom

    override fun c(child: View) = child.top

    override fun d() = parent.paddingTop

    override fun e() = parent.height - parent.paddingBottom
}
