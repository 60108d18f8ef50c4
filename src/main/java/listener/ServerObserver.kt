package listener

import androidx.lifecycle.Observer
import com.google.gson.internal.CountryFlags
import com.soldemex.tools.hots.common.bean.BaseServer
import com.soldemex.tools.hots.ui.fragment.ToolFragment

/**
 * Shows the chosen server on the Tool tab and refreshes its connect icon.
 */
class ServerObserver(val fragment: ToolFragment) : Observer<BaseServer> {
    override fun onChanged(value: BaseServer) {
        val binding = fragment.binding ?: return
        binding.toolServerImg.setImageBitmap(CountryFlags.load(binding.root.context.assets, value.countrycode))
        binding.toolServerTxt.text = value.alisaname
        fragment.updateConnectIcon()
    }
}
