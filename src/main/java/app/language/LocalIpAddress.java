/*
 * Picks one IPv4 address of this device to show to the user as a dotted string, or null if there
 * is none. A non-null "local.ip" system property short-circuits the search. Otherwise every
 * interface that is up, not loopback and not virtual, and whose name lacks the excluded prefixes,
 * contributes its usable IPv4 addresses as (interface, address) pairs, in enumeration order. Three
 * passes over that list then choose, in turn, the first address on a "wlan" interface, the first
 * in a private range, and the first of all. Any failure is rethrown unchanged.
 */
package app.language;

import kotlin.text.StringsKt;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public abstract class LocalIpAddress {
    public static final SecureRandom random = new SecureRandom();

    public static final String getLocalIpAddress() {
        // A run on this machine (the device runner, tests) names the address to show, or "" for none.
        String fixed = System.getProperty("local.ip");
        // An empty property means no address is shown, so null is returned rather than "".
        if (fixed != null) return fixed.isEmpty() ? null : fixed;
        try {
            Iterable allInterfaces;
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // A null enumeration is treated as no interfaces, so the loop runs over the empty list
            // and the result is null.
            if (networkInterfaces != null) {
                allInterfaces = Collections.list(networkInterfaces);
            }
            else {
                allInterfaces = null;
            }
            Iterable empty = CollectionsKt.emptyList();
            // Pairs of (interface, IPv4 address)
            ArrayList candidates = new ArrayList<>();
            for (NetworkInterface networkInterface : (Iterable<NetworkInterface>) (allInterfaces == null ? empty : allInterfaces)) {
                Iterable entries = empty;
                // Interfaces that fail this check keep the empty list and add nothing to the
                // candidates.
                if (networkInterface.isUp() && !networkInterface.isLoopback() && !networkInterface.isVirtual()) {
                    String lowerCase = networkInterface.getName().toLowerCase(Locale.ROOT);
                    // Skip mobile data, USB tethering and CLAT interfaces
                    if (!StringsKt.startsWith(lowerCase, "rmnet", false) && !StringsKt.startsWith(lowerCase, "rndis", false) && !StringsKt.startsWith(lowerCase, "usb", false)
                            && !StringsKt.startsWith(lowerCase, "ccmni", false) && !StringsKt.startsWith(lowerCase, "clat", false)) {
                        ArrayList addresses = new ArrayList<>();
                        for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                            // Only IPv4 addresses are kept, excluding loopback (127.x.x.x) and
                            // link-local (169.254.x.x) ones.
                            if ((inetAddress instanceof Inet4Address) && !inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                                addresses.add(new Pair(networkInterface, (Inet4Address) inetAddress));
                            }
                        }
                        entries = addresses;
                    }
                }
                CollectionsKt.addAll(candidates, entries);
            }

            // Prefer a Wi-Fi interface
            for (Object candidate : candidates) {
                Pair entry = (Pair) candidate;
                String lowerCase = ((NetworkInterface) entry.getFirst()).getName().toLowerCase(Locale.ROOT);
                // A Wi-Fi address wins even if it is outside the private ranges checked below.
                if (StringsKt.startsWith(lowerCase, "wlan", false)) {
                    return ((Inet4Address) entry.getSecond()).getHostAddress();
                }
            }

            // Then an address from a private IPv4 range
            for (Object candidate : candidates) {
                Pair entry = (Pair) candidate;
                String hostAddress = ((Inet4Address) entry.getSecond()).getHostAddress();
                if (hostAddress == null) {
                    continue;
                }
                if (StringsKt.startsWith(hostAddress, "192.168.", false) || StringsKt.startsWith(hostAddress, "10.", false)) {
                    return hostAddress;
                }
                if (!StringsKt.startsWith(hostAddress, "172.", false)) {
                    continue;
                }
                List parts = StringsKt.split(hostAddress, new String[] {"."}, false, 0);
                // getLastIndex of at least 1 means the split produced two or more parts, so index
                // 1 exists.
                String secondOctet = (String) (1 <= CollectionsKt.getLastIndex(parts) ? parts.get(1) : null);
                Integer parsed = secondOctet != null ? StringsKt.toIntOrNull(secondOctet) : null;
                // A missing or non-numeric second octet becomes 0, which fails the range test and
                // skips the address.
                int parseInt = parsed != null ? parsed : 0;
                // 172.16.0.0 - 172.31.255.255
                if (16 <= parseInt && parseInt < 32) {
                    return hostAddress;
                }
            }

            // Otherwise the first address found
            Pair first = (Pair) CollectionsKt.firstOrNull(candidates);
            if (first != null) {
                Inet4Address address = (Inet4Address) first.getSecond();
                if (address != null) {
                    return address.getHostAddress();
                }
            }
            // No candidate address at all, so the caller has nothing to show.
            return null;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw here only satisfies the compiler that this
            // branch ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // checked or not, without being wrapped.
        throw (T) thrown;
    }
}
