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
import functions.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import server.ServerState
import server.TransferServiceCompanion
import java.io.File

/** Foreground service that runs the share server; "start" and "stop" come from TransferViewModel. */
class TransferService : Service() {
    companion object : TransferServiceCompanion {
        private val mutableState = MutableStateFlow(ServerState(false, 0, "", false, false, 0, 0, 0, 0, emptyList<String>(), null))
        @JvmField
        val state: StateFlow<ServerState> = mutableState

        /** A new start is asked for: the last run's error no longer stands (nor releases the new session). */
        override fun clearError() {
            val s = mutableState.value
            mutableState.value = ServerState(s.running, s.port, s.pin, s.tls, s.tlsReady, s.photos, s.videos, s.files, s.contacts, s.log, null)
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var server: ShareServer? = null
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
        if (server != null) return
        val port = intent.getIntExtra("port", 8080)
        val pin = intent.getStringExtra("pin") ?: ""
        val tls = intent.getBooleanExtra("tls", false)
        val lang = LanguageManager.languageState.value as Language
        startForeground(1, notification(lang, port, pin))
        sessionId = intent.getStringExtra("sessionId")
        startedAt = System.currentTimeMillis()
        mutableState.value = ServerState(false, port, pin, tls, false, 0, 0, 0, 0, emptyList<String>(), null)
        val srv = ShareServer(this, port, pin, Logger { line -> onLog(line.toString()); kotlin.Unit }, tls, if (tls) keyStore().path else null)
        try {
            srv.start()
        } catch (e: Exception) {
            mutableState.value = copy(running = false, error = e.message ?: e.toString())
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }
        server = srv
        mutableState.value = copy(running = true, tlsReady = srv.tlsEnabled,
            error = if (tls && !srv.tlsEnabled) Strings.translate("tls_failed", lang) else null)
    }

    private fun stop() {
        val srv = server ?: return
        server = null
        srv.stop()
        val s = mutableState.value
        mutableState.value = copy(running = false)
        val id = sessionId
        sessionId = null
        if (id != null) {
            val seconds = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
            val client = Client.getInstance(applicationContext)
            scope.launch { client.endSession(id, s.photos, s.videos, s.files, s.contacts, seconds, s.error == null) }
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /** Each server log line follows a counter change, so the counters are copied with it. */
    private fun onLog(line: String) {
        val srv = server
        val s = mutableState.value
        mutableState.value = ServerState(s.running, s.port, s.pin, s.tls, s.tlsReady,
            srv?.photoCount?.get() ?: s.photos, srv?.videoCount?.get() ?: s.videos,
            srv?.fileCount?.get() ?: s.files, srv?.contactCount?.get() ?: s.contacts, s.log + line, s.error)
    }

    private fun copy(running: Boolean, tlsReady: Boolean = mutableState.value.tlsReady, error: String? = mutableState.value.error): ServerState {
        val s = mutableState.value
        return ServerState(running, s.port, s.pin, s.tls, tlsReady, s.photos, s.videos, s.files, s.contacts, s.log, error)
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
        if (!file.exists()) {
            TransferService::class.java.getResourceAsStream("/tls/server.p12")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file
    }
}
