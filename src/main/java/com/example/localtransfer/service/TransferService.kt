/*
 * A foreground service that owns one ShareServer at a time and publishes its progress through the
 * state flow in the companion. A start intent reads the port, PIN, TLS flag and session id, goes
 * foreground, resets the state and starts the server. The server's log callback copies the live
 * counters into the state with each line. Stop, called by intent or on destroy, stops the server,
 * marks the state as not running and, if a session id is held, reports the counters and run time
 * to the client.
 */
package com.example.localtransfer.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.client.Client
import app.language.Language
import app.language.LanguageManager
import app.language.Strings
import app.server.ShareServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import server.ServerState
import server.TransferServiceCompanion
import java.io.File

/** Foreground service that runs the share server; "start" and "stop" come from TransferViewModel. */
class TransferService : Service() {
    companion object : TransferServiceCompanion {
        /**
         * The companion holds a single flow, so observers keep seeing the last state after the
         * service stops.
         */
        private val mutableState = MutableStateFlow(ServerState(false, 0, "", false, false, 0, 0, 0, 0, emptyList<String>(), null))
        @JvmField
        val state: StateFlow<ServerState> = mutableState

        /** A new start is asked for: the last run's error no longer stands (nor releases the new session). */
        override fun clearError() = mutableState.update { it.with(error = null) }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @Volatile private var server: ShareServer? = null
    private var sessionId: String? = null
    private var startedAt = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "start" -> start(intent)
            "stop" -> stop()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    private fun start(intent: Intent) {
        if (server != null) {
            // Already running: a second start's session is released unused.
            intent.getStringExtra("sessionId")?.let { id -> scope.launch { Client.getInstance(applicationContext).connect(id) } }
            return
        }
        // With no extras the defaults are port 8080, an empty PIN and no TLS.
        val port = intent.getIntExtra("port", 8080)
        val pin = intent.getStringExtra("pin") ?: ""
        val tls = intent.getBooleanExtra("tls", false)
        val lang = LanguageManager.languageState.value as Language
        // The service goes foreground with notification id 1 before the server starts, which is
        // why the failure path below has to leave the foreground again.
        startForeground(1, notification(lang, port, pin))
        sessionId = intent.getStringExtra("sessionId")
        startedAt = System.currentTimeMillis()
        // The state is reset to zero counters and an empty log before the new server exists, so a
        // previous run's counts do not carry over.
        mutableState.value = ServerState(false, port, pin, tls, false, 0, 0, 0, 0, emptyList<String>(), null)
        // The key store file is prepared only when tls is requested; the log lambda turns each
        // line into text and hands it to onLog.
        val srv = ShareServer(this, port, pin, { line -> onLog(line.toString()); kotlin.Unit }, tls, if (tls) keyStore().path else null)
        try {
            srv.start()
        } catch (e: Exception) {
            mutableState.update { it.with(running = false, error = e.message ?: e.toString()) }
            // On a failed start the error stays in the state with running set to false, and the
            // service leaves the foreground and stops itself without ever assigning server.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }
        server = srv
        // A TLS request that the server could not enable still counts as running, and the state
        // then carries the tls_failed text as its error.
        mutableState.update { it.with(running = true, tlsReady = srv.tlsEnabled,
            error = if (tls && !srv.tlsEnabled) Strings.translate("tls_failed", lang) else null) }
    }

    private fun stop() {
        // Returns at once when nothing is running, so a repeated stop, or onDestroy after a stop,
        // does nothing.
        val srv = server ?: return
        server = null
        srv.stop()
        val s = mutableState.updateAndGet { it.with(running = false) }
        val id = sessionId
        sessionId = null
        if (id != null) {
            // The run time is truncated to whole seconds; for example, 90500 ms gives 90.
            val seconds = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
            val client = Client.getInstance(applicationContext)
            // The server ran (an HTTPS failure only fell back to HTTP), so the session counts.
            scope.launch { client.endSession(id, s.photos, s.videos, s.files, s.contacts, seconds, true) }
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /** Each server log line follows a counter change, so the counters are copied with it. */
    private fun onLog(line: String) {
        // After a stop server is null, so a late log line is appended while the counters keep
        // their last values.
        val srv = server
        mutableState.update { it.with(server = srv, line = line) }
    }

    private fun notification(lang: Language, port: Int, pin: String): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel("transfer", Strings.translate("notif_title", lang), NotificationManager.IMPORTANCE_LOW))
        return Notification.Builder(this, "transfer")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(Strings.translate("notif_title", lang))
            .setContentText(String.format(Strings.translate("notif_text", lang), port, pin))
            .setOngoing(true)
            .build()
    }

    /** The self-signed PKCS12 key store shipped as a resource, copied to a file for SslFactories. */
    private fun keyStore(): File {
        val file = File(filesDir, "server.p12")
        // The file is copied only when it is missing, so later runs reuse the first copy.
        if (!file.exists()) {
            TransferService::class.java.getResourceAsStream("/tls/server.p12")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file
    }
}

/** A copy with the given changes; the counters are read from the server when one is given. */
private fun ServerState.with(running: Boolean = this.running, tlsReady: Boolean = this.tlsReady, error: String? = this.error,
        server: ShareServer? = null, line: String? = null) =
    ServerState(running, port, pin, tls, tlsReady, server?.photoCount?.get() ?: photos, server?.videoCount?.get() ?: videos,
        server?.fileCount?.get() ?: files, server?.contactCount?.get() ?: contacts, if (line == null) log else log + line, error)
