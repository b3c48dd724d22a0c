package w2

import androidx.viewpager2.widget.ViewPager2

// Page-aware accessibility provider of a pager.
class g_2(val e: ViewPager2)
