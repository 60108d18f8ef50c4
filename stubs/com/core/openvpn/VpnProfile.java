// Stand-in for ics-openvpn's de.blinkt.openvpn.VpnProfile (moved under com.core.openvpn): the
// parsed client profile. Only the remote endpoint is typed; every other config line is kept as an
// option line.
package com.core.openvpn;

import java.util.ArrayList;
import java.util.List;

public class VpnProfile {
    public String mName;
    public String mServerName = "openvpn.example.com";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    public final List<String> mOptions = new ArrayList<>();

    public VpnProfile(String name) {
        mName = name;
    }
}
