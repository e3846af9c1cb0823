// Stand-in: the sign-in and billing backend that api.client.ApiClient talks to (accounts, tokens, plans,
// sessions). Plain HTTP on loopback, in memory. It answers unpaid: every account is on the free plan
// (3 sessions per rolling 7 days, then 402); no request makes an account paid.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackendStandIn {
    static final int FREE_LIMIT = 3;
    static final int WINDOW_DAYS = 7;

    private static final class Account {
        final String id;
        final String email;
        final String password;
        String plan = "HOME";
        // Start times of the sessions that use a slot.
        final List<Instant> slots = new ArrayList<>();

        Account(String id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    private static final class Session {
        final Account account;
        final Instant startedAt;
        boolean ended;

        Session(Account account, Instant startedAt) {
            this.account = account;
            this.startedAt = startedAt;
        }
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    // Mails the backend would send: "verify <email>" and "reset <email> <lang>".
    private final List<String> mails = new ArrayList<>();
    // Sessions as their end was reported: "<id> <photos> <videos> <files> <contacts> <durationSec> <success>".
    private final List<String> ended = new ArrayList<>();

    /** Listens on loopback; port 0 takes a free one. */
    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/mobile/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized List<String> mails() {
        return new ArrayList<>(mails);
    }

    public synchronized List<String> ended() {
        return new ArrayList<>(ended);
    }

    /** For tests only (nothing over HTTP reaches it): puts an account on a plan such as HOME_PRO. */
    public synchronized void setPlan(String email, String plan) {
        accounts.get(email).plan = plan;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JSONObject answer;
        try {
            final String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            final JSONObject body = raw.isBlank() ? new JSONObject() : new JSONObject(raw);
            final String auth = exchange.getRequestHeaders().getFirst("Authorization");
            final String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            synchronized (this) {
                answer = route(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), body, token);
            }
            status = answer.optInt("status", 200);
            answer.remove("status");
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject(Map.of("error", "validation"));
        }
        final byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Answers carry their status under "status" (200 when absent).
    private JSONObject route(String call, JSONObject body, String token) throws JSONException {
        switch (call) {
            case "POST /api/mobile/signup": {
                final String email = body.optString("email").trim();
                final String password = body.optString("password");
                if (!email.contains("@") || password.length() < 8) return error("validation").put("status", 400);
                if (!body.optBoolean("acceptTerms")) return error("terms").put("status", 400);
                if (accounts.containsKey(email)) return error("email_taken").put("status", 409);
                final Account account = new Account("s" + (accounts.size() + 1), email, password);
                accounts.put(email, account);
                mails.add("verify " + email);
                return signedIn(account);
            }
            case "POST /api/mobile/login": {
                final String email = body.optString("email").trim();
                if (email.isEmpty() || body.optString("password").isEmpty()) return error("validation").put("status", 400);
                final Account account = accounts.get(email);
                if (account == null || !account.password.equals(body.optString("password"))) {
                    return error("invalid_credentials").put("status", 401);
                }
                return signedIn(account);
            }
            case "POST /api/mobile/forgot": {
                final String email = body.optString("email").trim();
                if (email.isEmpty()) return error("validation").put("status", 400);
                // The same answer whether or not the address is registered.
                if (accounts.containsKey(email)) mails.add("reset " + email + " " + body.optString("lang"));
                return new JSONObject();
            }
            default:
                break;
        }
        final Account account = token != null ? tokens.get(token) : null;
        if (account == null) return error("unauthorized").put("status", 401);
        switch (call) {
            case "GET /api/mobile/me":
                return new JSONObject().put("salon", salon(account)).put("quota", quota(account));
            case "POST /api/mobile/verify/resend":
                mails.add("verify " + account.email);
                return new JSONObject();
            case "POST /api/mobile/logout":
                tokens.remove(token);
                return new JSONObject();
            case "POST /api/mobile/session/start": {
                final JSONObject quota = quota(account);
                if (!quota.getBoolean("unlimited") && quota.getInt("remaining") <= 0) {
                    return error("quota_exceeded").put("quota", quota).put("status", 402);
                }
                final String id = UUID.randomUUID().toString();
                final Session session = new Session(account, Instant.now());
                sessions.put(id, session);
                account.slots.add(session.startedAt);
                return new JSONObject().put("sessionId", id).put("quota", quota(account));
            }
            case "POST /api/mobile/session/end": {
                // An unknown, foreign or already ended id is accepted and changes nothing.
                final Session session = sessions.get(body.optString("sessionId"));
                if (session != null && session.account == account && !session.ended) {
                    session.ended = true;
                    ended.add(body.optString("sessionId") + " " + body.optInt("photos") + " " + body.optInt("videos") + " "
                            + body.optInt("files") + " " + body.optInt("contacts") + " " + body.opt("durationSec") + " " + body.optBoolean("success"));
                    // A session that did not succeed gives its slot back.
                    if (!body.optBoolean("success")) account.slots.remove(session.startedAt);
                }
                return new JSONObject().put("quota", quota(account));
            }
            default:
                return error("not_found").put("status", 404);
        }
    }

    private JSONObject signedIn(Account account) throws JSONException {
        final String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return new JSONObject().put("token", token).put("salon", salon(account)).put("quota", quota(account));
    }

    private static JSONObject salon(Account account) throws JSONException {
        final String title = "HOME_PRO".equals(account.plan) ? "Home Pro" : "Free Home";
        return new JSONObject().put("id", account.id).put("email", account.email).put("plan", account.plan)
                .put("planTitle", title).put("emailVerified", false);
    }

    // Free plan: the slots of the last WINDOW_DAYS days count; when none is left, the next one frees
    // up WINDOW_DAYS after the oldest.
    private static JSONObject quota(Account account) throws JSONException {
        final Instant windowStart = Instant.now().minus(Duration.ofDays(WINDOW_DAYS));
        account.slots.removeIf(t -> t.isBefore(windowStart));
        final boolean unlimited = "HOME_PRO".equals(account.plan);
        final int used = account.slots.size();
        final int remaining = unlimited ? 0 : Math.max(0, FREE_LIMIT - used);
        final Object nextSlotAt = !unlimited && remaining == 0
                ? account.slots.get(0).plus(Duration.ofDays(WINDOW_DAYS)).toString() : JSONObject.NULL;
        return new JSONObject().put("plan", account.plan).put("unlimited", unlimited).put("used", used)
                .put("limit", unlimited ? 0 : FREE_LIMIT).put("remaining", remaining)
                .put("windowDays", WINDOW_DAYS).put("nextSlotAt", nextSlotAt);
    }

    private static JSONObject error(String code) throws JSONException {
        return new JSONObject().put("error", code);
    }

    /** Runs the stand-in on the port given as the first argument (default 8090) until stopped. */
    public static void main(String[] args) throws IOException {
        final BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in on " + backend.baseUrl());
    }
}
