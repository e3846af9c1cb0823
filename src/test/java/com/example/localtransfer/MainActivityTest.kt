/*
 * Drives MainActivity through its real view tree under Robolectric, finding views by the text they
 * show, and checks each screen against the shared test backend and TransferService. Every helper
 * that acts on a view idles the main looper afterwards, so queued work has run before the next
 * check. setUp resets language, outbox and client session and picks a fresh email, and tearDown
 * destroys the service before the activity. Receiver tests take the start intent the activity
 * queued, add a free port, and start the service themselves; stopCommand later feeds the queued
 * stop intent back to that same service.
 */
package com.example.localtransfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import app.client.Client
import app.language.Language
import app.language.LanguageManager
import app.language.Strings
import app.outbox.Outbox
import backend.TestBackend
import com.example.localtransfer.service.TransferService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import providers.StoringProvider
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/** The jobs of the screens, each driven through the views of MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        /**
         * Kept in the companion because JUnit makes a new instance per test; the backend lives for
         * the whole run, so reusing an email would hit an already taken account.
         */
        private var accounts = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Declared before client on purpose: the first TestBackend.get() sets the api.base system
     * property.
     */
    private val backend = TestBackend.get()
    private val client = Client.getInstance(app)
    private var screen: ActivityController<MainActivity>? = null
    private var service: ServiceController<TransferService>? = null
    private var lang = Language.EN
    private lateinit var email: String

    @Before fun setUp() {
        // Loopback by default; the no-Wi-Fi test overrides it before launching.
        System.setProperty("local.ip", "127.0.0.1")
        LanguageManager.setLanguage(app, Language.EN)
        Outbox.clear()
        // Each test starts signed out, which the auth-screen checks and the signedUp() calls rely
        // on.
        runBlocking { client.resetSessionState() }
        email = "screen${++accounts}@mail.test"
    }

    @After fun tearDown() {
        service?.destroy()
        // Safe calls because a test may never launch or start a service; pause, stop, destroy
        // follow the lifecycle order.
        screen?.pause()?.stop()?.destroy()
        System.clearProperty("local.ip")
    }

    /**
     * setup() runs create, start and resume; the controller is stored so tearDown and views() can
     * reach the activity.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it; idle() }.get()
    private fun signedUp() = runBlocking { client.signUp(email, "secret-pass") }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun t(key: String) = Strings.translate(key, lang)

    /**
     * Depth-first, parent before its children, so text order follows layout order; needs launch()
     * first because of screen!!.
     */
    private fun views(v: View = screen!!.get().window.decorView): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Results can arrive after the click returns, so each round idles the looper, checks, then
     * sleeps 20 ms; after 10 000 ms it fails and lists every text on screen.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("$what not shown; screen: ${texts()}")
            Thread.sleep(20)
        }
    }
    private fun shows(text: String) = waitFor(text) { text in texts() }
    private fun showsKey(vararg keys: String) = keys.forEach { shows(t(it)) }
    private fun gone(text: String) = waitFor("no $text") { text !in texts() }
    /**
     * sortedBy puts Buttons first (false sorts before true), so a button wins over a plain text
     * with the same label; fail throws, so the Nothing cast only satisfies the elvis type.
     */
    private fun view(text: String) = views().filterIsInstance<TextView>().sortedBy { it !is Button }.firstOrNull { it.text.toString() == text }
        ?: fail("no $text in ${texts()}") as Nothing
    private fun click(text: String) { view(text).performClick(); idle() }
    /**
     * single() throws unless exactly one field has this hint.
     */
    private fun type(hint: String, value: String) { views().filterIsInstance<EditText>().single { it.hint == hint }.setText(value); idle() }

    /** Clicks start; the started service is created on a free port (8080 may be taken on this machine). */
    private fun startReceiver(): Intent {
        click(t("start"))
        var intent: Intent? = null
        waitFor("start intent") { intent = shadowOf(app).nextStartedService; intent != null }
        // Port 0 lets the OS pick a free port; the socket closes at once so the service can bind
        // it.
        intent!!.putExtra("port", ServerSocket(0).use { it.localPort })
        service = Robolectric.buildService(TransferService::class.java, intent).create().startCommand(0, 1)
        return intent!!
    }

    private fun stopCommand() {
        // nextStartedService pops the oldest queued intent, so the stop click must have queued one
        // with action "stop"; it goes to the running instance with startId 2 after the first
        // command's 1.
        val stop = shadowOf(app).nextStartedService
        assertEquals("stop", stop.action)
        service!!.get().onStartCommand(stop, 0, 2)
    }

    // Job 1: the gate on the account state, and the permission request at start.
    @Test fun startShowsAuthOrMainScreenAndAsksPermissions() {
        val activity = launch()
        showsKey("auth_welcome_title")
        signedUp()
        showsKey("app_title")
        // The whole request is compared, including the order of the three permissions.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.POST_NOTIFICATIONS), asked)
        assertFalse(t("auth_welcome_title") in texts())
        // Dropping the session while the main screen is up must bring back the auth screen without
        // a relaunch.
        runBlocking { client.resetSessionState() }
        showsKey("auth_welcome_title")
    }

    // Job 2: welcome, the sign-in form and the sign-up form, and the language chips.
    @Test fun authScreenShowsWelcomeAndBothForms() {
        launch()
        showsKey("auth_welcome_title", "auth_welcome_sub", "auth_quota_title", "auth_btn_signup", "auth_btn_signin")
        shows("EN"); shows("RU")
        click(t("auth_btn_signin"))
        showsKey("auth_signin_title", "auth_forgot", "auth_create_account")
        // The sign-in form has exactly these two fields, in this order.
        assertEquals(listOf("Email", "Password"), views().filterIsInstance<EditText>().map { it.hint.toString() })
        click(t("auth_create_account"))
        showsKey("auth_signup_title", "auth_password_hint", "auth_have_account")
        // Typing eight characters is enough for the password hint to go away.
        type("Password", "12345678")
        gone(t("auth_password_hint"))
        // The back button text carries a "‹  " prefix, so the match must include it.
        click("‹  " + t("auth_back"))
        showsKey("auth_welcome_title")
    }

    // Job 3: sign in from the form (error, forgot password, success).
    @Test fun signInFormShowsErrorsForgotPasswordAndSignsIn() {
        signedUp()
        runBlocking { client.resetSessionState() }
        launch()
        click(t("auth_btn_signin"))
        // Forgot-password with no email shows the required error; after typing one it reports the
        // mail as sent.
        click(t("auth_forgot"))
        showsKey("auth_err_email_required")
        type("Email", email)
        click(t("auth_forgot"))
        showsKey("auth_forgot_sent")
        type("Password", "wrong-pass")
        click(t("auth_btn_signin"))
        showsKey("auth_err_invalid_credentials")
        type("Password", "secret-pass")
        click(t("auth_btn_signin"))
        showsKey("app_title")
    }

    // Job 3: sign up from the form (a taken email, then success).
    @Test fun signUpFormShowsErrorAndSignsUp() {
        signedUp()
        runBlocking { client.resetSessionState() }
        launch()
        click(t("auth_btn_signup"))
        type("Email", email)
        type("Password", "another-pass")
        click(t("auth_btn_create"))
        showsKey("auth_err_email_taken")
        type("Email", "new-$email")
        click(t("auth_btn_create"))
        showsKey("app_title")
    }

    // Job 4: the chips switch every text at once, on both screens, and the choice is kept.
    @Test fun languageChipsSwitchEveryTextAndAreKept() {
        launch()
        click("RU")
        lang = Language.RU
        showsKey("auth_welcome_title", "auth_btn_signup", "auth_btn_signin")
        // The chosen language is stored as "ru" under "lang" in the "local_transfer" preferences.
        assertEquals("ru", app.getSharedPreferences("local_transfer", 0).getString("lang", null))
        signedUp()
        showsKey("app_title", "step_1_title", "account_section")
        click("EN")
        lang = Language.EN
        showsKey("app_title", "step_1_title", "account_section")
        assertEquals("en", app.getSharedPreferences("local_transfer", 0).getString("lang", null))
    }

    // Job 5: the account card (with the verify-email resend) and the no-Wi-Fi card.
    @Test fun mainScreenShowsAccountCardAndNoWifiCard() {
        // With this address the main screen shows the no-Wi-Fi card and start stays disabled.
        System.setProperty("local.ip", "")
        signedUp()
        launch()
        shows(String.format(t("account_signed_in_as_fmt"), email))
        // Fresh account: the first number is 0; after one session it reads 1.
        shows(String.format(t("quota_used_fmt"), 0, 3, 7))
        showsKey("quota_upgrade_btn", "account_open_dashboard", "account_logout", "verify_banner_title", "no_wifi", "step_1_title")
        assertFalse(view(t("start")).isEnabled)
        click(t("verify_resend_btn"))
        showsKey("verify_resend_done")
        // Exactly two verify mails for this email, one of them from the resend click.
        assertEquals(listOf("verify $email", "verify $email"), backend.mails().filter { it.endsWith(" $email") })
    }

    // Jobs 6 and 7: start with a session and a PIN; step 2 (QR, address, PIN), step 3 counters, the log; stop.
    @Test fun startShowsQrPinAndCountersThenStopEndsTheSession() {
        signedUp()
        launch()
        val intent = startReceiver()
        val pin = intent.getStringExtra("pin")!!
        // The PIN passed to the service is six digits.
        assertTrue(pin, pin.matches(Regex("\\d{6}")))
        val sessionId = intent.getStringExtra("sessionId")!!
        val port = intent.getIntExtra("port", 0)
        showsKey("server_running", "scan_qr", "received", "step_4_title", "outbox_status_empty")
        shows("http://127.0.0.1:$port/?pin=$pin&lang=en")
        shows(pin)
        // The single ImageView is the QR; its bitmap is kept to check by identity later that
        // updates did not replace it.
        val qr = views().filterIsInstance<ImageView>().single().drawable as BitmapDrawable
        assertFalse(qr.bitmap.isRecycled)
        val notification = shadowOf(service!!.get()).lastForegroundNotification.extras
        assertEquals(t("notif_title"), notification.getString("android.title"))
        assertEquals(String.format(t("notif_text"), port, pin), notification.getString("android.text"))
        assertFalse(views().filterIsInstance<Switch>().single().isEnabled)

        // Posts ten zero bytes as a JPEG to the running receiver, passing the PIN in the query;
        // 200 means accepted.
        val upload = URL("http://127.0.0.1:$port/api/photo?pin=$pin").openConnection() as HttpURLConnection
        upload.requestMethod = "POST"
        upload.doOutput = true
        upload.setRequestProperty("Content-Type", "image/jpeg")
        upload.outputStream.use { it.write(ByteArray(10)) }
        assertEquals(200, upload.responseCode)
        // The count is the text just before the "photos" label in traversal order, so it must
        // change to "1".
        waitFor("photo count") { texts().let { it[it.indexOf(t("photos")) - 1] == "1" } }
        showsKey("log")
        val log = views().filterIsInstance<ScrollView>().last()
        // The log is at its end once content height is no more than viewport height plus scroll
        // offset.
        waitFor("log at its end") { log.getChildAt(0).height <= log.height + log.scrollY }
        assertTrue((views().filterIsInstance<ImageView>().single().drawable as BitmapDrawable).bitmap === qr.bitmap)

        click(t("stop"))
        stopCommand()
        showsKey("server_stopped")
        // Waits for an end record of this session: after the id come 1 0 0 0, and the last field
        // is true; the failed-start test expects false there.
        waitFor("session end ${backend.ended()}") { backend.ended().any { it.startsWith("$sessionId 1 0 0 0 ") && it.endsWith(" true") } }
        shows(String.format(t("quota_used_fmt"), 1, 3, 7))
    }

    // Job 6: the HTTPS switch asks for TLS; a used-up quota shows the quota-blocked block.
    @Test fun httpsSwitchAsksForTlsAndUsedUpQuotaIsBlocked() {
        signedUp()
        launch()
        // Turning the switch on shows the HTTPS warning and makes the next start intent carry
        // tls=true.
        views().filterIsInstance<Switch>().single().performClick()
        showsKey("https_warning")
        val intent = startReceiver()
        assertTrue(intent.getBooleanExtra("tls", false))
        waitFor("https address") { texts().any { it.startsWith("https://127.0.0.1:") } }
        click(t("stop"))
        stopCommand()
        showsKey("server_stopped")
        // Two more sessions started straight through the client use up what is left of the quota,
        // so the next start click is blocked and queues no service.
        repeat(2) { runBlocking { client.startSession() }.getOrThrow() }
        click(t("start"))
        showsKey("quota_blocked_title", "quota_blocked_body_fallback", "quota_upgrade_btn")
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    // Job 7: a server that fails to start shows its error and its backend session is released.
    @Test fun failedStartShowsErrorAndReleasesSession() {
        signedUp()
        launch()
        click(t("start"))
        var intent: Intent? = null
        waitFor("start intent") { intent = shadowOf(app).nextStartedService; intent != null }
        val sessionId = intent!!.getStringExtra("sessionId")!!
        // The socket stays open while the service starts, so its port is taken and the server
        // cannot bind.
        ServerSocket(0).use { busy ->
            intent!!.putExtra("port", busy.localPort)
            service = Robolectric.buildService(TransferService::class.java, intent).create().startCommand(0, 1)
        }
        waitFor("server error") { TransferService.state.value.error!! in texts() }
        // A failed start still ends its backend session, with false as the last field.
        waitFor("session released") { backend.ended().any { it.startsWith("$sessionId ") && it.endsWith(" false") } }
    }

    // Job 8: pick files into the outbox, see them waiting, clear them.
    @Test fun outboxPicksAndClearsFiles() {
        // Registers StoringProvider under the authority "picker"; put() stores bytes and returns a
        // content Uri for them.
        val picker = Robolectric.setupContentProvider(StoringProvider::class.java, "picker")
        signedUp()
        val activity = launch()
        startReceiver()
        click(t("outbox_pick"))
        // The pick click must have started a GET_CONTENT activity for result; receiveResult
        // answers it with the stored file's Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = picker.put(Uri.parse("content://picker/files"), "notes.txt", "text/plain", "hello".toByteArray())
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        shows("notes.txt")
        showsKey("outbox_status_waiting")
        click(t("outbox_clear"))
        gone("notes.txt")
        showsKey("outbox_status_empty")
    }

    // Job 9: sign out from the card returns to the auth screen.
    @Test fun signOutFromCardReturnsToAuthScreen() {
        signedUp()
        launch()
        // Signing out from the account card needs no relaunch to show the welcome screen.
        click(t("account_logout"))
        showsKey("auth_welcome_title")
    }
}
