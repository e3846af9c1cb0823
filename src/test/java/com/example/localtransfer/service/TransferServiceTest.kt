package com.example.localtransfer.service

import android.app.Notification
import android.content.Intent
import android.os.Looper
import app.client.Client
import app.language.Language
import app.language.LanguageManager
import app.language.Strings
import api.client.Authenticated
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.StoringProvider
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class TransferServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private var port = 0

    private val backend = TestBackend.get()

    @Before fun setUp() {
        Robolectric.setupContentProvider(StoringProvider::class.java, "media")
        port = ServerSocket(0).use { it.localPort }
        LanguageManager.languageState.value = Language.EN
    }

    private fun start(extra: Intent.() -> Unit = {}) = Robolectric.buildService(TransferService::class.java,
        Intent(app, TransferService::class.java).setAction("start").putExtra("port", port).putExtra("pin", "123456").apply(extra))
        .create().startCommand(0, 1)

    private fun stop(service: TransferService) = service.onStartCommand(Intent(app, TransferService::class.java).setAction("stop"), 0, 2)

    @Test fun runsTheShareServerCountsUploadsAndEndsTheBackendSession() {
        val client = Client.getInstance(app)
        runBlocking { client.signUp("service@mail.test", "secret-pass") }
        val sessionId = runBlocking { client.startSession() }.getOrThrow().sessionId
        val service = start { putExtra("sessionId", sessionId) }.get()

        assertTrue(TransferService.state.value.running)
        assertEquals(port, TransferService.state.value.port)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(Strings.translate("notif_title", Language.EN), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Port $port · PIN 123456", notification.extras.getString(Notification.EXTRA_TEXT))

        val upload = URL("http://127.0.0.1:$port/api/photo?pin=123456").openConnection() as HttpURLConnection
        upload.requestMethod = "POST"
        upload.doOutput = true
        upload.setRequestProperty("Content-Type", "image/jpeg")
        upload.outputStream.use { it.write(ByteArray(100)) }
        assertEquals(200, upload.responseCode)
        assertEquals(1, TransferService.state.value.photos)
        assertTrue(TransferService.state.value.log.any { (it as String).startsWith("photo:") })

        stop(service)
        assertFalse(TransferService.state.value.running)
        assertEquals(1, TransferService.state.value.photos)
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.ended().none { it.startsWith(sessionId) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val ended = backend.ended().single { it.startsWith(sessionId) }.split(" ")
        assertEquals(listOf("1", "0", "0", "0"), ended.subList(1, 5))
        assertTrue(ended[5].toInt() >= 0)
        assertEquals("true", ended[6])
    }

    @Test fun aServerThatCannotStartPublishesItsError() {
        ServerSocket(port).use {
            start()
            assertFalse(TransferService.state.value.running)
            assertNotNull(TransferService.state.value.error)
        }
    }

    @Test fun httpsStartsWithTheShippedKeyStore() {
        val service = start { putExtra("tls", true) }.get()
        assertTrue(TransferService.state.value.tlsReady)
        assertEquals(null, TransferService.state.value.error)
        stop(service)
    }
}
