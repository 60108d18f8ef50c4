// Stand-in for ics-openvpn's de.blinkt.openvpn.core.VPNLaunchHelper: hands the profile to start to
// OpenVPNService and starts that service.
package com.core.openvpn.core;

import android.content.Context;
import android.content.Intent;

import com.core.openvpn.VpnProfile;

public class VPNLaunchHelper {
    private static VpnProfile sStartProfile;

    public static synchronized void startOpenVpn(VpnProfile startprofile, Context context) {
        sStartProfile = startprofile;
        context.startService(new Intent(context, OpenVPNService.class));
    }

    static synchronized VpnProfile takeStartProfile() {
        VpnProfile profile = sStartProfile;
        sStartProfile = null;
        return profile;
    }
}
