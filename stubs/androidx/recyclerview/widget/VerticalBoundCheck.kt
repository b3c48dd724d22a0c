// Stand-in for AndroidX RecyclerView's LayoutManager vertical bound-check callback (children laid out top to bottom).
package androidx.recyclerview.widget

import android.view.View
import android.view.ViewGroup

class VerticalBoundCheck(private val parent: ViewGroup) : ViewBoundsCheck.Callback {
    override fun getChildAt(index: Int): View = parent.getChildAt(index)

    override fun getChildEnd(child: View) = child.bottom

    override fun getChildStart(child: View) = child.top

    override fun getParentStart() = parent.paddingTop

    override fun getParentEnd() = parent.height - parent.paddingBottom
}
