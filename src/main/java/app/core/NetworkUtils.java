package app.core;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Emulator probe: an emulator's own network is 10.0.2.0/24 (its address 10.0.2.15).
 */
public final class NetworkUtils {
    private NetworkUtils() {}

    public static boolean check() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    byte[] b = address.getAddress();
                    if (b.length == 4 && b[0] == 10 && b[1] == 0 && b[2] == 2) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
