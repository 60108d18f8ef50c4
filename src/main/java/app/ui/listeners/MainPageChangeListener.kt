/*
 * Keeps the bottom menu in step with the pager: selecting page N checks menu item N, then tells
 * the activity the page changed.
 */
package app.ui.listeners

import androidx.viewpager2.widget.ViewPager2
import com.soldemex.tools.hots.ui.activity.MainActivity

class MainPageChangeListener(val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding!!.homeMenu.menu.getItem(position).setChecked(true)
        activity.onPageChanged()
    }
}
