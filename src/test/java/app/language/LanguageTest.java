/*
 * Checks, under Robolectric, how the app picks its interface language and finds the device's LAN
 * address. The language cases drive LanguageManager through its "local_transfer" preferences file
 * and its static state holders, and set the JVM default locale for each case. The address case
 * compares LocalIpAddress's answer with the host's real network interfaces.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = ctx.getSharedPreferences("local_transfer", 0);
    /**
     * The JVM default locale is global, so it is captured here and put back after each test,
     * because applied() changes it.
     */
    final Locale system = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(system);
    }

    /**
     * Sets the system locale and the saved "lang" value (a null value removes the key in
     * SharedPreferences), then clears the state so a value from an earlier case can't pass the
     * check. It runs applySavedLanguage and returns what that published. commit() writes
     * synchronously, so the preference is in place before the read.
     */
    Language applied(String saved, Locale locale) {
        Locale.setDefault(locale);
        prefs.edit().putString("lang", saved).commit();
        LanguageManager.languageState.setValue(null);
        LanguageManager.applySavedLanguage(ctx);
        return (Language) LanguageManager.languageState.getValue();
    }

    // Job 15: the saved choice wins, else the system language (Russian or else English).
    @Test
    public void savedLanguageElseSystemLanguage() {
        // Worked cases: ru saved under a US locale gives RU, en saved under a Russian locale gives
        // EN, nothing saved under Russian gives RU, and nothing saved under German gives EN.
        assertEquals(Language.RU, applied("ru", Locale.US));
        assertEquals(Language.EN, applied("en", new Locale("ru", "RU")));
        assertEquals(Language.RU, applied(null, new Locale("ru", "RU")));
        assertEquals(Language.EN, applied(null, Locale.GERMANY));
    }

    @Test
    public void setLanguageChangesStateAndPreference() {
        LanguageManager.setLanguage(ctx, Language.RU);
        assertEquals(Language.RU, LanguageManager.languageState.getValue());
        assertEquals(Language.RU, LanguageManager.currentLanguage.getValue());
        assertEquals("ru", prefs.getString("lang", null));
        LanguageManager.setLanguage(ctx, Language.EN);
        assertEquals("en", prefs.getString("lang", null));
    }

    @Test
    public void translateByLanguageAndMissingKeyGivesKey() {
        assertEquals("Send to this Android", Strings.translate("page_title", Language.EN));
        assertEquals("Передача на этот Android", Strings.translate("page_title", Language.RU));
        // A key with no entry comes back unchanged rather than null or empty.
        assertEquals("no_such_key", Strings.translate("no_such_key", Language.RU));
    }

    // Job 16: an IPv4 address of an up, non-loopback interface, a wlan one when there is one.
    @Test
    public void localAddressIsAnIpv4OfThisMachine() throws Exception {
        String ip = LocalIpAddress.getLocalIpAddress();
        String wlan = null;
        // A null answer is accepted outright, since found starts true; otherwise the answer must
        // equal some IPv4 address of an up, non-loopback interface.
        boolean found = ip == null;
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress a : Collections.list(nif.getInetAddresses())) {
                if (!(a instanceof Inet4Address) || a.isLoopbackAddress() || !nif.isUp()) continue;
                found |= a.getHostAddress().equals(ip);
                // Records the first IPv4 address of a wlan* interface that is not link-local; when
                // one exists, the lookup has to return it.
                if (wlan == null && nif.getName().startsWith("wlan") && !a.isLinkLocalAddress()) wlan = a.getHostAddress();
            }
        }
        assertTrue(String.valueOf(ip), found);
        if (wlan != null) assertEquals(wlan, ip);
        assertFalse("127.0.0.1".equals(ip));
    }
}
