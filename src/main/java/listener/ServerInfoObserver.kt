package listener

import androidx.lifecycle.Observer
import com.google.gson.internal.CountryFlags
import com.soldemex.tools.hots.common.bean.BaseServer
import com.soldemex.tools.hots.ui.fragment.HomeFragment

/**
 * Shows the chosen server on the Home tab's server bar and refreshes its connection text.
 */
class ServerInfoObserver(val fragment: HomeFragment) : Observer<BaseServer> {
    override fun onChanged(value: BaseServer) {
        val bar = fragment.binding.serverInfoBar
        bar.flag.setImageBitmap(CountryFlags.load(bar.root.context.assets, value.countrycode))
        bar.nameTxt.text = value.alisaname
        bar.country.text = value.country
        fragment.updateConnectionText()
    }
}
