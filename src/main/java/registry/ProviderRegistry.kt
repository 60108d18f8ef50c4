/*
 * A shared mutable map from provider key to its VpnProvider.
 */
package registry

import api.VpnProvider

object ProviderRegistry {
    val providers: MutableMap<String, VpnProvider> = mutableMapOf()
}
