/*
 * Exercises onboarding screen logic directly under Robolectric. Step cards are rendered through
 * the runtime Composer into a plain LinearLayout, UiStateBuilder turns a ServerState plus outbox
 * items into a UiState, and the sign-in action and error effect work against the shared Client and
 * TestBackend. OutboxState is a global store, so setUp empties it before every case. The
 * "local.ip" system property fixes the address that the built URLs contain. The asynchronous cases
 * poll against a ten-second deadline because session work finishes off the test thread.
 */
package app.onboarding

import A.i0_2
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import api.client.Authenticated
import api.client.Quota
import app.client.Client
import app.language.Language
import app.language.Strings
import app.outbox.OutboxItem
import app.outbox.OutboxState
import app.outbox.OutboxStatus
import backend.TestBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerState

/** The rules the screens rest on: step-card states, outbox status, URL and TLS, the start action, the session release. */
@RunWith(RobolectricTestRunner::class)
class ScreenRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = TestBackend.get()
    /**
     * Unconfined runs launched coroutines on the calling thread until their first suspension, so
     * work started by the action or effect begins before invoke returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before fun setUp() {
        System.setProperty("local.ip", "127.0.0.1")
        OutboxState.pending.clear()
        OutboxState.dirty = false
    }

    @After fun tearDown() { System.clearProperty("local.ip") }

    /**
     * Port 8443 and PIN 123456 are what the expected URLs below contain; only the running, TLS and
     * error arguments vary between cases.
     */
    private fun server(running: Boolean, tls: Boolean = false, tlsReady: Boolean = false, error: String? = null) =
        ServerState(running, 8443, "123456", tls, tlsReady, 0, 0, 0, 0, emptyList<String>(), error)

    /**
     * UiStateBuilder is called as a five-argument suspend function inside runBlocking, with the
     * runBlocking scope as its first constructor argument. Language.RU is why every expected URL
     * ends in lang=ru.
     */
    @Suppress("UNCHECKED_CAST")
    private fun build(state: ServerState, items: List<OutboxItem> = emptyList(), tlsSwitch: Boolean = false): UiState = runBlocking {
        (UiStateBuilder(this, TransferViewModel(), null) as suspend (ServerState, Any?, Any?, Any?, Any?) -> UiState)(state, Language.RU, items, 0, tlsSwitch)
    }

    /**
     * An item with a picker content URI and no local copy, which is enough for status counting.
     */
    private fun item(id: String) = OutboxItem(id, Uri.parse("content://picker/files/$id"), null, "$id.txt", "text/plain", 1)

    @Test fun stepCardsShowDonePendingAndNeutral() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val root = LinearLayout(activity)
        val composer = runtime.Composer.setContent(activity, root, null) { c, _ ->
            OnboardingScreensKt.StepCard(1, "one", "d", "Step", "Done", true, true, c as A.t_2, 0)
            OnboardingScreensKt.StepCard(2, "two", "d", "Step", "Done", false, true, c, 0)
            OnboardingScreensKt.StepCard(3, "three", "d", "Step", "Done", false, false, c, 0)
            kotlin.Unit
        }
        val texts = mutableListOf<TextView>()
        // The walk is depth-first, so texts follow layout order and shown[0] is the first card's
        // badge.
        fun walk(v: android.view.View) { if (v is TextView) texts += v; if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(root)
        val shown = texts.map { it.text.toString() }
        // The first card, with both flags set, shows a check mark instead of its number; the other
        // two cards keep their numbers 2 and 3.
        assertEquals("✓", shown[0])
        assertTrue("Done" in shown)
        assertEquals(listOf("2", "3"), shown.filter { it == "2" || it == "3" })
        fun color(title: String) = texts.single { it.text == title }.currentTextColor
        // Colour rule: flags (true, true) and (false, false) give the muted title, while (false,
        // true) gives the pending colour.
        assertEquals(OnboardingScreensKt.mutedColor.toInt(), color("one"))
        assertEquals(OnboardingScreensKt.pendingColor.toInt(), color("two"))
        assertEquals(OnboardingScreensKt.mutedColor.toInt(), color("three"))
        composer.dispose()
    }

    @Test fun outboxStatusFollowsWhatTheIphoneFetched() {
        assertEquals(OutboxStatus.EMPTY, build(server(true)).outboxSendStatus)
        val items = listOf(item("a"), item("b"))
        // Worked sequence over two items: with nothing fetched the status is WAITING, one id in
        // pending gives PARTIAL with one delivered, and both ids give DONE.
        assertEquals(OutboxStatus.WAITING, build(server(true), items).outboxSendStatus)
        OutboxState.pending.add("a")
        build(server(true), items).let { assertEquals(OutboxStatus.PARTIAL, it.outboxSendStatus); assertEquals(1, it.outboxDelivered) }
        OutboxState.pending.add("b")
        assertEquals(OutboxStatus.DONE, build(server(true), items).outboxSendStatus)
        OutboxState.pending.clear()
        OutboxState.dirty = true
        // With pending empty but dirty set, every item counts as delivered, so the status is DONE
        // with 2 delivered.
        build(server(true), items).let { assertEquals(OutboxStatus.DONE, it.outboxSendStatus); assertEquals(2, it.outboxDelivered) }
    }

    @Test fun urlAndTlsFollowTheServerAndTheSwitch() {
        // A stopped server yields no URL and no QR, and tls simply mirrors the switch.
        build(server(false), tlsSwitch = true).let { assertEquals("", it.url); assertNull(it.qr); assertTrue(it.tls) }
        build(server(true, tls = true, tlsReady = true)).let {
            assertEquals("https://127.0.0.1:8443/?pin=123456&lang=ru", it.url); assertTrue(it.tls); assertNotNull(it.qr)
        }
        // TLS that is asked for but not ready falls back to http and reports tls false, even with
        // the switch on.
        build(server(true, tls = true, tlsReady = false), tlsSwitch = true).let {
            assertEquals("http://127.0.0.1:8443/?pin=123456&lang=ru", it.url); assertEquals(false, it.tls)
        }
        // An empty address gives no URL, a null ip and no QR, even though the server runs.
        System.setProperty("local.ip", "")
        build(server(true)).let { assertEquals("", it.url); assertNull(it.ip); assertNull(it.qr) }
    }

    @Test fun startActionNeedsAccountSkipsSessionWhenUnlimitedElseOpensOne() {
        val client = Client.getInstance(app)
        val vm = TransferViewModel()
        val error = i0_2("old")
        val session = i0_2(null)
        fun action(account: Authenticated?) = SubmitAuthAction(false, vm, app, account, scope, error, client, session, Language.EN)

        // With no account, the action only sets the translated sign-in error and starts no
        // service.
        action(null).invoke()
        assertEquals(Strings.translate("auth_signin_required", Language.EN), error.value)
        assertNull(shadowOf(app).nextStartedService)

        runBlocking { client.signUp("rules@mail.test", "secret-pass") }
        val signedIn = client.state.value as Authenticated
        // Same token, but with a quota built from HOME_PRO and true: the service starts without a
        // sessionId extra.
        action(Authenticated(signedIn.token, signedIn.salon, Quota("HOME_PRO", true, 0, 0, 0, 7, null))).invoke()
        assertNull(shadowOf(app).nextStartedService.getStringExtra("sessionId"))

        action(signedIn).invoke()
        val end = System.currentTimeMillis() + 10_000
        // peek leaves the intent queued for the later assertion. Idling the main looper runs
        // posted work while the session request finishes elsewhere.
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The error started as "old", so null here shows the action cleared it.
        assertNull(error.value)
        assertEquals(session.value, shadowOf(app).nextStartedService.getStringExtra("sessionId"))
    }

    @Test fun clearErrorEffectReleasesTheSessionOfAFailedServerOnly() {
        val client = Client.getInstance(app)
        runBlocking { client.signUp("release@mail.test", "secret-pass") }
        val id = runBlocking { client.startSession() }.getOrThrow().sessionId
        val session = i0_2(id)
        val ui = i0_2(build(server(true, error = "boom")))
        // invokeSuspend runs the effect's body once with the current session and UI state.
        fun effect() = ClearErrorEffect(scope, session, ui, client, null).invokeSuspend(kotlin.Unit)

        // A running server with an error keeps the session, and so does a stopped server with no
        // error.
        effect()
        assertEquals(id, session.value)
        ui.value = build(server(false))
        effect()
        assertEquals(id, session.value)
        ui.value = build(server(false, error = "boom"))
        // Only a stopped server with an error releases the session: the session is cleared, and
        // the backend later records the end of this id with a trailing false.
        effect()
        assertNull(session.value)
        val end = System.currentTimeMillis() + 10_000
        while (backend.ended().none { it.startsWith("$id ") } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(backend.ended().single { it.startsWith("$id ") }.endsWith(" false"))
    }
}
