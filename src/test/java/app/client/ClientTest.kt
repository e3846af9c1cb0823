/*
 * Robolectric tests that drive Client against a backend obtained once per class from
 * TestBackend.get(). They check the client's auth state, token, quota and error mapping. Because
 * the backend and its accounts live across tests, setUp gives each test a fresh numbered email and
 * a new Client on the test application. Helpers wait for a client to leave LoadingState, run a
 * block that must fail and map its exception to the English form text, and read the quota from an
 * Authenticated state. Several tests build a second Client to see what persists between clients,
 * such as the kept token.
 */
package app.client

import account.LoadingState
import account.SignedOutState
import api.client.ApiClient
import api.client.ApiException
import api.client.Authenticated
import api.client.AuthState
import app.core.ErrorMessages
import app.language.Language
import app.language.Strings
import backend.BackendStandIn
import backend.TestBackend
import convert.Converters
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class ClientTest {
    companion object {
        private lateinit var backend: BackendStandIn
        /**
         * This counter lives in the companion, so it keeps counting across every test in the
         * class.
         */
        private var accounts = 0

        @BeforeClass @JvmStatic fun startBackend() {
            backend = TestBackend.get()
        }
    }

    private val password = "secret-pass"
    private lateinit var email: String
    private lateinit var client: Client

    @Before fun setUp() {
        // Each test signs up under a new address, so an account left from an earlier test never
        // produces an email-taken error.
        email = "user${++accounts}@mail.test"
        client = newClient()
    }

    private fun newClient() = Client(RuntimeEnvironment.getApplication())

    /**
     * Waits for the first state that is not LoadingState; withTimeout fails the test after 10
     * seconds.
     */
    private fun settled(c: Client): AuthState = runBlocking { withTimeout(10_000) { c.state.first { it !is LoadingState } } }

    private fun signedUp(): Client = client.also { runBlocking { it.signUp(email, password) } }

    /**
     * The block must throw: a block that succeeds makes exceptionOrNull return null, and the !!
     * then fails the test.
     */
    private fun describe(block: suspend () -> Unit): String =
        runBlocking { runCatching { block() }.exceptionOrNull()!!.let { ErrorMessages.describe(it, Language.EN) } }

    private fun text(key: String) = Strings.translate(key, Language.EN)

    /**
     * Fails with a cast error unless the client is currently Authenticated.
     */
    private fun quota(c: Client) = (c.state.value as Authenticated).quota

    // Jobs, one each, through the controller against the stand-in.

    @Test fun signInKeepsTokenAndAuthenticates() {
        // Signs up and then forgets the session, so the sign-in below starts from a signed-out
        // client. With no sessions used yet, 3 remain.
        runBlocking { signedUp().resetSessionState() }
        val result = runBlocking { client.signIn(email, password) }
        val state = client.state.value as Authenticated
        assertEquals(result.token, client.token())
        assertEquals(result.token, state.token)
        assertEquals(email, state.salon.email)
        assertEquals(3, state.quota.remaining)
    }

    @Test fun signUpAuthenticates() {
        signedUp()
        val state = client.state.value as Authenticated
        assertEquals(client.token(), state.token)
        assertEquals("HOME", state.salon.plan)
        assertFalse(state.salon.emailVerified)
    }

    @Test fun forgotPasswordPostsEmailAndLanguage() {
        signedUp()
        // A brand-new client with no token can ask for the reset. The backend records the mail
        // with the email and the language.
        runBlocking { newClient().forgotPassword(email, language = "ru") }
        assertTrue(backend.mails().contains("reset $email ru"))
    }

    @Test fun keptTokenIsCheckedAtStart() {
        signedUp()
        // This uses one slot, so the new client's check sees used equal to 1.
        runBlocking { client.startSession() }
        // The stand-in answers under its lock, so holding it keeps the check pending.
        val next = synchronized(backend) { newClient().also { assertEquals(LoadingState.INSTANCE, it.state.value) } }
        // The new client starts from the token the first client kept, and that token is what it
        // ends up authenticated with.
        val state = settled(next) as Authenticated
        assertEquals(client.token(), state.token)
        assertEquals(1, state.quota.used)
    }

    @Test fun startSessionGivesIdAndQuota() {
        signedUp()
        val started = runBlocking { client.startSession() }.getOrThrow()
        assertTrue(started.sessionId.isNotEmpty())
        // A fresh account has 3 slots and one session takes one, so 2 remain. The client's own
        // state has been updated to the same quota.
        assertEquals(2, started.quota.remaining)
        assertEquals(started.quota, quota(client))
    }

    @Test fun endSessionReplacesQuota() {
        signedUp()
        val id = runBlocking { client.startSession() }.getOrThrow().sessionId
        // The quota that endSession returns also replaces the one held in the client's state.
        val quota = runBlocking { client.endSession(id, 2, 1, 3, 4, 95, true) }.getOrThrow()
        assertEquals(1, quota.used)
        assertEquals(quota, quota(client))
    }

    @Test fun resendVerificationIsAccepted() {
        signedUp()
        assertTrue(runBlocking { client.checkSessionValidity() })
        // One verify mail comes from sign-up and one from this call, giving two.
        assertEquals(2, backend.mails().count { it == "verify $email" })
    }

    @Test fun signOutForgetsToken() {
        signedUp()
        runBlocking { client.resetSessionState() }
        assertNull(client.token())
        assertEquals(SignedOutState.INSTANCE, client.state.value)
        // A client built afterwards also starts signed out, which shows that the cleared token
        // stays cleared for later clients.
        assertEquals(SignedOutState.INSTANCE, newClient().state.value)
    }

    @Test fun connectReleasesUnusedSession() {
        signedUp()
        val id = runBlocking { client.startSession() }.getOrThrow().sessionId
        // Connecting with a session that has not been used gives its slot back: used returns to 0
        // and remaining to 3.
        runBlocking { client.connect(id) }
        assertEquals(0, quota(client).used)
        assertEquals(3, quota(client).remaining)
    }

    // Rules and error paths.

    @Test fun errorsMapToTheFormTexts() {
        signedUp()
        assertEquals(text("auth_err_invalid_credentials"), describe { newClient().signIn(email, "wrong-pass") })
        assertEquals(text("auth_err_email_taken"), describe { newClient().signUp(email, password) })
        // The "x" prefix makes an address no account uses, so the failure comes from the short
        // password rather than a taken email.
        assertEquals(text("auth_err_validation"), describe { newClient().signUp("x$email", "short") })
        assertEquals(text("auth_err_network"), describe { throw ConnectException("refused") })
        // A status code without a known error code falls back to the generic text.
        assertEquals(text("auth_err_generic"), describe { throw ApiException(500, null, JSONObject()) })
    }

    @Test fun freeQuotaIsBlockedWith402AfterThreeSessions() {
        signedUp()
        // Three sessions use up the limit of 3 for this account.
        repeat(3) { runBlocking { client.startSession() }.getOrThrow() }
        val error = runBlocking { client.startSession() }.exceptionOrNull() as ApiException
        assertEquals(402, error.code)
        // The 402 payload carries the blocked quota: nothing remains, a next slot time is set, and
        // the window is 7 days.
        val blocked = Converters.parseQuota(error.payload.getJSONObject("quota"))
        assertEquals(0, blocked.remaining)
        assertNotNull(blocked.nextSlotAt)
        assertEquals(7, blocked.windowDays)
    }

    @Test fun quotaNextSlotAtMissingOrNullIsNull() {
        val json = JSONObject("""{"plan":"HOME","unlimited":false,"used":1,"limit":3,"remaining":2,"windowDays":7}""")
        assertNull(Converters.parseQuota(json).nextSlotAt)
        // put changes the same object, so each call here adds to the JSON above. An explicit
        // JSONObject.NULL reads as null, just like a missing key.
        assertNull(Converters.parseQuota(json.put("nextSlotAt", JSONObject.NULL)).nextSlotAt)
        assertEquals("2025-01-08T10:00:00Z", Converters.parseQuota(json.put("nextSlotAt", "2025-01-08T10:00:00Z")).nextSlotAt)
    }

    @Test fun rejectedKeptTokenSignsOut() {
        // commit writes synchronously, so the client built next already finds this token. The
        // backend rejects it, and the client settles signed out with no token kept.
        RuntimeEnvironment.getApplication().getSharedPreferences("local_transfer", 0).edit().putString("token", "stale").commit()
        val next = newClient()
        assertEquals(SignedOutState.INSTANCE, settled(next))
        assertNull(next.token())
    }

    @Test fun nonSuccessBodyWithAndWithoutJson() {
        // An empty body to the login path gives 400 with a parsed error code. An unknown path
        // gives 404 with no error code and an empty payload.
        val json = runCatching { ApiClient.postJson("/api/mobile/login", JSONObject(), null) }.exceptionOrNull() as ApiException
        assertEquals(400, json.code)
        assertEquals("validation", json.errorCode)
        val html = runCatching { ApiClient.postJson("/elsewhere", JSONObject(), null) }.exceptionOrNull() as ApiException
        assertEquals(404, html.code)
        assertNull(html.errorCode)
        assertEquals(0, html.payload.length())
    }
}
