// Stand-in for AndroidX ViewPager2's pager view.
package androidx.viewpager2.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * Unlike ViewPager2, setting currentItem only clamps negatives to 0, with no adapter bound or
 * scroll.
 */
class ViewPager2(context: Context) : FrameLayout(context) {
    var currentItem = 0
        set(item) {
            field = maxOf(item, 0)
        }
    var isUserInputEnabled = true
}
