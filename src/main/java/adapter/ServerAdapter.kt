package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's base list adapter: it holds the rows, the selected row and the row-click callback.
 * Subclasses create the holders and fill them in convert.
 */
abstract class ServerAdapter<T, VH : BaseViewHolder>(list: MutableList<T>) : RecyclerView.Adapter<VH>() {

    @JvmField
    var items: List<T> = list

    /**
     * -1 means no row is selected.
     */
    @JvmField
    var selectedPosition: Int = -1

    /**
     * Row clicks reach onItemClickListener only while this is true.
     */
    var clickEnabled: Boolean = false

    var onItemClickListener: ((adapter: ServerAdapter<*, *>, view: View, position: Int) -> Unit)? = null

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun convert(holder: VH, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createViewHolder(parent)
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (clickEnabled && position != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(this, view, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
