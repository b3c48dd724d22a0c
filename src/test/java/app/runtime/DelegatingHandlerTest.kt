/*
 * Robolectric tests for DelegatingHandler, which wraps one target, usually together with an
 * integer, and routes callbacks to it. The callbacks cover ad loads, analytics events, launch
 * responses, session saving, uploads and settings fetches. Network cases talk to a JDK HttpServer
 * on a loopback port. File cases use a temporary directory.
 */
package app.runtime

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.e_2
import com.entertaiment.funnymixer.merge.emoji.ui.component.merge.MergeEmojiActivity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import g3.*
import java.io.File
import java.io.FileNotFoundException
import java.net.InetSocketAddress
import java.net.URL
import java.nio.ByteBuffer
import java.nio.file.Files
import java.util.zip.GZIPInputStream
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DelegatingHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own directory.
     */
    private val dir = Files.createTempDirectory("dh").toFile()

    /**
     * Port 0 lets the system pick a free port. Every exchange is closed after the handler runs,
     * and callers must stop the server.
     */
    private fun serve(handle: (HttpExchange) -> Unit): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it); it.close() }
            start()
        }

    /**
     * The path /s is served by the "/" context.
     */
    private fun HttpServer.url() = "http://127.0.0.1:${address.port}/s"

    @Test
    fun adLoadedGoesToCache() {
        val ad = ud.d_2()
        val cache = pd.c_2()
        // Loading stores the ad in the cache's map b under the unit name.
        DelegatingHandler(a_2(ad, nd.c_2("unit"), cache), 0).onAdLoaded()
        assertSame(ad, cache.b["unit"])
    }

    @Test
    fun nativeAdIsShown() {
        e_2.k = MaxNativeAdView(app)
        e_2.m = MaxNativeAdView(app)
        val box = FrameLayout(app).apply { addView(View(app)) }
        // Kind 4 swaps the box's existing child for e_2.k.
        DelegatingHandler(d6.f_2(box), 4).j()
        assertTrue(box.childCount == 1 && box.getChildAt(0) === e_2.k)
        val act = Robolectric.buildActivity(MergeEmojiActivity::class.java).setup().get()
        val h = DelegatingHandler(act, 0)
        // For the activity, the test calls o() and then j(); afterwards e_2.m is the only child of
        // adContainer, and adContainer is the first child of the content view.
        h.o()
        h.j()
        assertTrue(act.adContainer.childCount == 1 && e_2.m.parent === act.adContainer)
        assertSame(act.adContainer, act.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0))
    }

    @Test
    fun analyticsEvent() {
        val c = z9.c_2()
        val b = Bundle()
        // E(b) records the event with origin "clx", name "_ae" and the same Bundle.
        DelegatingHandler(c, 0).E(b)
        assertEquals(listOf(listOf("clx", "_ae", b)), c.events)
    }

    @Test
    fun launchResponse() {
        val p = dir.path + "/"
        // Two fixed file names under p: cached receives the stored launch response, and ctrl is
        // the download target.
        val cached = File(p + "026ae9c9824b3e483fa6c71fa88f57ae27816141")
        val ctrl = File(p + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")
        fun json(url: String, sha: String, status: String) =
            """{"controller":{"url":"$url","sha1":"$sha"},"status":"$status"}"""
        // Runs one launch response through G: F is true only when prev is given, t starts as prev,
        // and the request carries n = ok and m = body.
        fun launch(body: String?, ok: Boolean = true, prev: y0_2? = null) = t1_2(LaunchStorage(p)).also {
            it.F = prev != null
            it.t = prev
            val h = DelegatingHandler(q1_2(it), 0)
            h.G(x2_2(d1_2(0, y0_2(), "WebServices.launch"), h).apply { n = ok; m = body }, null, null)
        }
        var l = launch(json("http://c/1", "s1", "ok"))
        // An ok response is saved with sdkVersion 4.8.0 and applied, and it triggers one download
        // request from the controller url into ctrl's path.
        assertEquals("4.8.0", JSONObject(cached.readText()).getString("sdkVersion"))
        assertTrue(l.answered && l.applied === l.t && l.b.requests.size == 1 && !l.shutDown)
        val msg = l.b.requests[0].message
        assertEquals("WebServices.download", msg.type)
        assertEquals("http://c/1", msg.payload.x("url"))
        assertEquals(ctrl.path, msg.payload.x("filepath"))

        val prev = l.t
        // With a previous response and F set, a new url with the same sha1 needs no download, and
        // t is replaced by a new object.
        l = launch(json("http://c/2", "s1", "ok"), prev = prev)
        assertTrue(l.b.requests.isEmpty() && l.t != null && l.t !== prev)

        ctrl.writeText("x")
        f_2.disabled = false
        // Status "disable" deletes the controller file, sets f_2.disabled and shuts down.
        l = launch(json("http://c/1", "s1", "disable"))
        assertTrue(!ctrl.exists() && f_2.disabled && l.shutDown && l.b.requests.isEmpty())

        // An empty url and status shut down only when there is no previous response to fall back
        // on.
        l = launch(json("", "s1", ""))
        assertTrue(l.shutDown && l.b.requests.isEmpty())
        l = launch(json("", "s1", ""), prev = prev)
        assertFalse(l.shutDown)

        // Unparseable JSON deletes the stored response and shuts down.
        l = launch("{oops")
        assertTrue(!cached.exists() && l.shutDown)

        // A failed request with no body is marked failed and left unanswered.
        l = launch(null, ok = false)
        assertTrue(l.failed && !l.answered)
    }

    @Test
    fun savesActiveSessions() {
        val reg = u6.i_2.d().k().d
        reg.clear()
        // Only the entries whose first p_2 argument is 1 or 2 are expected in the output; the one
        // with 4 is left out, and a null ad id is written as an empty string.
        reg["1"] = p_2(1, "s1", null, "z1", "r1")
        reg["2"] = p_2(4, "s2", "a2", "z2", "r2")
        reg["3"] = p_2(2, "s3", "a3", "z3", "r3")
        val m = a2_2(false)
        DelegatingHandler(m, 0).saveActiveAdSessions()
        val arr = m.getInfo().a.getJSONArray("ads_to_restore")
        val got = (0 until arr.length()).map { arr.getJSONObject(it) }.sortedBy { it.getString("ad_session_id") }
        assertEquals(listOf("s1", "s3"), got.map { it.getString("ad_session_id") })
        assertEquals(listOf("", "a3"), got.map { it.getString("ad_id") })
        assertEquals("z1 r1", got[0].getString("zone_id") + " " + got[0].getString("ad_request_id"))
        // When a2_2 is built with true, no ads_to_restore key is added.
        val done = a2_2(true)
        DelegatingHandler(done, 0).saveActiveAdSessions()
        assertFalse(done.getInfo().a.has("ads_to_restore"))
    }

    @Test
    fun postsGzipJson() {
        var got = ""
        // Records the method, both headers and the gunzipped body, so one string comparison covers
        // them all.
        val s = serve {
            got = it.requestMethod + " " + it.requestHeaders.getFirst("Content-Encoding") + " " +
                it.requestHeaders.getFirst("Content-Type") + " " + String(GZIPInputStream(it.requestBody).readBytes())
            it.sendResponseHeaders(200, -1)
        }
        // finally stops the server even when the post fails.
        try {
            DelegatingHandler(URL(s.url()), 0).postGzipJson("""{"a":"é"}""")
        } finally {
            s.stop(0)
        }
        // The body round-trips unchanged, including é.
        assertEquals("""POST gzip application/json {"a":"é"}""", got)
    }

    @Test
    fun fileChannel() {
        val f = File(dir, "f").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val buf = ByteBuffer.allocate(8)
        // The channel reads the file's three bytes; a missing file throws FileNotFoundException as
        // soon as the channel is requested.
        DelegatingHandler(f, 0).getChannel().use { it.read(buf) }
        assertEquals(listOf<Byte>(1, 2, 3), buf.array().take(buf.position()))
        assertThrows(FileNotFoundException::class.java) { DelegatingHandler(File(dir, "no"), 0).getChannel() }
    }

    @Test
    fun settingsFetch() {
        var status = 200
        var query = ""
        var token = ""
        val s = serve {
            query = it.requestURI.query
            token = it.requestHeaders.getFirst("X-CRASHLYTICS-DEVELOPER-TOKEN") + " " +
                it.requestHeaders.getFirst("X-CRASHLYTICS-GOOGLE-APP-ID")
            // Every response carries cache_duration 60 plus a field x, which is checked in the
            // saved copy.
            val b = """{"cache_duration":60,"x":1}""".toByteArray()
            it.sendResponseHeaders(status, b.size.toLong())
            it.responseBody.write(b)
        }
        // Builds a fresh k_2 over its own settings file and starts a fetch through then(null).
        fun run(name: String): Pair<dh.k_2, com.google.android.gms.tasks.Task<Any?>> {
            val req = qa.d_2("app1", "dev", "b", "d", "inst", "1.0", "7", 4)
            val c = dh.k_2(app, req, pd.a_2(), k3.c_2(File(dir, name)), u5.c_2(s.url()))
            return c to DelegatingHandler(c, 0).then(null)
        }
        try {
            // Taken before the fetch, so that expires_at can be bounded below by now + 60 s, i.e.
            // now + 60000 ms.
            val now = System.currentTimeMillis()
            val (c, t) = run("ok")
            // Build, display version, source and instance go out as query parameters, and the ids
            // go out in two headers.
            assertEquals(setOf("build_version=7", "display_version=1.0", "source=4", "instance=inst"), query.split("&").toSet())
            assertEquals("470fa2b4ae81cd56ecbcda9735803434cec591fa app1", token)
            val saved = JSONObject(File(dir, "ok").readText())
            assertEquals(1, saved.getInt("x"))
            assertTrue(saved.getLong("expires_at") >= now + 60000)
            // The instance id is persisted in shared preferences.
            assertEquals("inst", app.getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getString("existing_instance_identifier", null))
            // On success, h holds the same object as the result of i's task, and then's own task
            // completes with null.
            assertSame(c.h.get(), c.i.get().task.result)
            assertTrue(t.isComplete && t.result == null && c.h.get() != null)
            // A 500 response saves nothing, leaves h null and i's task pending, yet then's task
            // still completes with null.
            status = 500
            val (c2, t2) = run("bad")
            assertTrue(!File(dir, "bad").exists() && c2.h.get() == null && !c2.i.get().task.isComplete)
            assertTrue(t2.isComplete && t2.result == null)
        } finally {
            s.stop(0)
        }
    }
}
