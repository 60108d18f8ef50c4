/*
 * Reads VpnManager's current connect state each time the property is accessed.
 */
package notification

import com.soldemex.core.VpnManager

val notificationState: Int
    get() = VpnManager.connectState
