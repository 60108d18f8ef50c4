// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ConfigParser: reads OpenVPN config text.
// "remote", "proto" and "port" fill the profile's endpoint; every other line is kept as an option;
// inline <tag>...</tag> blocks (certificates, keys) are kept whole.
package com.core.openvpn.core;

import com.core.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String reason) {
            super(reason);
        }
    }

    private String mRemoteHost;
    private String mRemotePort;
    private String mPort;
    private String mProto;
    private final List<String> mOptions = new ArrayList<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String line;
        StringBuilder block = null;
        String blockTag = null;
        while ((line = br.readLine()) != null) {
            String trimmed = line.trim();
            if (block != null) {
                block.append(line).append('\n');
                if (trimmed.equals("</" + blockTag + ">")) {
                    mOptions.add(block.toString());
                    block = null;
                    blockTag = null;
                }
                continue;
            }
            if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith(";")) continue;
            if (trimmed.startsWith("<") && trimmed.endsWith(">") && !trimmed.startsWith("</")) {
                blockTag = trimmed.substring(1, trimmed.length() - 1);
                block = new StringBuilder(line).append('\n');
                continue;
            }
            // Splits on whitespace only, so in this stub a quoted argument holding spaces becomes
            // several tokens, unlike the ics-openvpn ConfigParser, which honors quotes.
            String[] args = trimmed.split("\\s+");
            switch (args[0]) {
                case "remote":
                    if (args.length < 2) throw new ConfigParseError("remote needs a host");
                    mRemoteHost = args[1];
                    if (args.length > 2) mRemotePort = args[2];
                    if (args.length > 3) mProto = args[3];
                    break;
                case "proto":
                    if (args.length < 2) throw new ConfigParseError("proto needs a value");
                    mProto = args[1];
                    break;
                case "port":
                    if (args.length < 2) throw new ConfigParseError("port needs a value");
                    mPort = args[1];
                    break;
                default:
                    mOptions.add(trimmed);
            }
        }
        if (block != null) throw new ConfigParseError("missing </" + blockTag + ">");
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile("converted Profile");
        if (mRemoteHost != null) profile.mServerName = mRemoteHost;
        String port = mRemotePort != null ? mRemotePort : mPort;
        if (port != null) {
            try {
                Integer.parseInt(port);
            } catch (NumberFormatException e) {
                throw new ConfigParseError("bad port " + port);
            }
            profile.mServerPort = port;
        }
        if (mProto != null) profile.mUseUdp = !mProto.startsWith("tcp");
        profile.mOptions.addAll(mOptions);
        return profile;
    }
}
