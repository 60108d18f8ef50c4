/*
 * Fills each server-list row from a VpsItemBean: the flag from the assets, the group name, the
 * ping in milliseconds tinted by band, the fast badge and the choose button's selected state.
 */
package adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ItemListNodeBinding
import com.google.gson.internal.CountryFlags
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.base.AdapterBase
import com.soldemex.tools.hots.ui.entity.VpsItemBean

/**
 * The server list screen's adapter: one row per server group.
 */
typealias VpsAdapter = ServerListAdapter

/**
 * A null list is replaced by a new empty list.
 */
class ServerListAdapter(list: MutableList<VpsItemBean>?) :
    AdapterBase<ItemListNodeBinding, VpsItemBean>(list ?: mutableListOf()) {

    override fun convert(holder: BaseBindingHolder<ItemListNodeBinding>, item: VpsItemBean, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        binding.countryImg.setImageBitmap(CountryFlags.load(context.assets, item.code))
        binding.serverName.text = item.group
        // toInt truncates the float ping, so 287.9 shows as "287ms".
        binding.delayTime.text = "${item.ping.toInt()}ms"
        // The same bands as the network check screen: under 300 ms good, under 500 ms fair.
        val pingColor = ContextCompat.getColor(
            context,
            when {
                // Both tests are strict, so a ping of exactly 300 is yellow and exactly 500 is
                // red.
                item.ping < 300f -> R.color.green_ping
                item.ping < 500f -> R.color.yellow_ping
                else -> R.color.red_ping
            }
        )
        binding.delayTime.setTextColor(pingColor)
        binding.delayTimeImg.imageTintList = ColorStateList.valueOf(pingColor)
        binding.faster.visibility = if (item.fast) View.VISIBLE else View.GONE
        // Either the bean's pick flag or a match with selectedPosition marks the button, so two
        // rows can look selected at once.
        binding.chooseBtn.isSelected = item.pick || position == selectedPosition
    }
}
