/*
 * Item decoration that pads every RecyclerView item by 15 dp left and right and 7 dp top and
 * bottom.
 */
package app.ui.listeners

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 自定义的 ItemDecoration 类，用于设置 item 之间的间距。
class RecyclerSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Offsets apply to each item, so adjacent items end up 30 dp apart horizontally and 14 dp
     * vertically.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // 定义水平和垂直间距的值，单位是 dp，需要转换为像素值。
        val horizontalSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, view.resources.displayMetrics).toInt()
        // toInt truncates: at density 2.625, 7 dp is 18.375 px and becomes 18.
        val verticalSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, view.resources.displayMetrics).toInt()

        // 设置 item 四周的偏移量。
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
    }
}
