package app.client

import account.LoadingState
import account.SignedOutState
import android.content.Context
import api.client.ApiClient
import api.client.ApiException
import api.client.AuthResult
import api.client.AuthState
import api.client.Authenticated
import api.client.EndSessionContinuation
import api.client.ForgotPasswordContinuation
import api.client.Quota
import api.client.SalonInfo
import api.client.StartResult
import convert.Converters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The account controller: keeps the token in the local_transfer preferences, publishes the
 * account state and runs the backend calls of [ApiClient] on the IO dispatcher.
 */
class Client(context: Context) {
    private val prefs = context.getSharedPreferences("local_transfer", Context.MODE_PRIVATE)

    private val _state = MutableStateFlow<AuthState>(if (token() != null) LoadingState.INSTANCE else SignedOutState.INSTANCE)

    /** Loading while a kept token is checked, then Authenticated or SignedOut. */
    @JvmField val state: StateFlow<AuthState> = _state.asStateFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        val kept = token()
        if (kept != null) scope.launch { refresh(kept) }
    }

    /** The kept token, or null when signed out. */
    fun token(): String? = prefs.getString(KEY_TOKEN, null)

    /** Replaces the quota of the signed-in state; other states stay as they are. */
    fun updateQuota(quota: Quota) {
        _state.update { if (it is Authenticated) Authenticated(it.token, it.salon, quota) else it }
    }

    /** Throws ApiException or IOException when the backend refuses or cannot be reached. */
    suspend fun signIn(email: String, password: String): AuthResult =
        authenticate("/api/mobile/login", JSONObject().put("email", email).put("password", password))

    /** Using the app accepts the terms (auth_legal), so the request says so. */
    suspend fun signUp(email: String, password: String): AuthResult =
        authenticate("/api/mobile/signup", JSONObject().put("email", email).put("password", password).put("acceptTerms", true))

    /** Throws on a non-2xx answer; the caller shows the same text either way. */
    suspend fun forgotPassword(email: String, language: String) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ForgotPasswordContinuation(email, language, null) as suspend CoroutineScope.() -> Unit)
    }

    /** A failure carries the ApiException (402 when the free quota is used up). */
    suspend fun startSession(): Result<StartResult> {
        val token = token() ?: return Result.failure(IllegalStateException("not authenticated"))
        return withContext(Dispatchers.IO) { runCatching { ApiClient.startSession(token) } }
            .onSuccess { updateQuota(it.quota) }
    }

    /** Never throws; on success the returned quota is already in the state. Java calls it by this name. */
    @JvmName("endSession")
    suspend fun endSession(sessionId: String, photos: Int, videos: Int, files: Int, contacts: Int, durationSec: Int?, success: Boolean): Result<Quota> {
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, EndSessionContinuation(this, sessionId, photos, videos, files, contacts, durationSec, success, null) as suspend CoroutineScope.() -> Result<Quota>)
    }

    /** Asks the backend to resend the verification mail; true when it accepted. Never throws. */
    suspend fun checkSessionValidity(): Boolean {
        val token = token() ?: return false
        return withContext(Dispatchers.IO) { runCatching { ApiClient.postJson("/api/mobile/verify/resend", JSONObject(), token) }.isSuccess }
    }

    /** Signs out: the token is forgotten at once, the backend is told if it can be. Never throws. */
    suspend fun resetSessionState() {
        val token = token()
        prefs.edit().remove(KEY_TOKEN).apply()
        _state.value = SignedOutState.INSTANCE
        if (token != null) withContext(Dispatchers.IO) { runCatching { ApiClient.postJson("/api/mobile/logout", JSONObject(), token) } }
    }

    /** Releases a session whose transfer never ran: ended unsuccessfully, so no slot is used. */
    suspend fun connect(sessionId: String) {
        endSession(sessionId, 0, 0, 0, 0, null, false)
    }

    private suspend fun authenticate(path: String, body: JSONObject): AuthResult = withContext(Dispatchers.IO) {
        val json = ApiClient.postJson(path, body, null)
        val s = json.getJSONObject("salon")
        val salon = SalonInfo(s.getString("id"), s.getString("email"), s.getString("plan"), s.optString("planTitle", s.getString("plan")), s.optBoolean("emailVerified", false))
        val result = AuthResult(json.getString("token"), salon, Converters.parseQuota(json.getJSONObject("quota")))
        prefs.edit().putString(KEY_TOKEN, result.token).apply()
        _state.value = Authenticated(result.token, result.salon, result.quota)
        result
    }

    /**
     * Checks a kept token: a 401 forgets it. Any other failure also shows the sign-in, but keeps
     * the token so that the next start checks it again.
     */
    private fun refresh(token: String) {
        _state.value = try {
            val me = ApiClient.getMe(token)
            Authenticated(token, me.salon, me.quota)
        } catch (e: ApiException) {
            if (e.code == 401) prefs.edit().remove(KEY_TOKEN).apply()
            SignedOutState.INSTANCE
        } catch (e: Exception) {
            SignedOutState.INSTANCE
        }
    }

    companion object {
        private const val KEY_TOKEN = "token"

        @Volatile private var instance: Client? = null

        fun getInstance(context: Context): Client =
            instance ?: synchronized(this) { instance ?: Client(context.applicationContext).also { instance = it } }
    }
}
