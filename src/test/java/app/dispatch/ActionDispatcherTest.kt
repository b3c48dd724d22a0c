/*
 * Robolectric tests for ActionDispatcher, which each test builds around different collaborators,
 * usually an integer plus two objects, and then drives through the methods that combination
 * supports. The tests use real framework objects such as views, windows, menus and image decoders,
 * along with temporary folders and small recording fakes. They check returned values, files left
 * on disk and the order of recorded calls. Asynchronous work is awaited by polling a task or by
 * advancing Robolectric's main looper.
 */
package app.dispatch

import actionmode.ActionMode
import actionmode.ActionModeCallback
import adnetwork.*
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.recyclerview.widget.VerticalBoundCheck
import androidx.work.s_2
import animated.DrawableResource
import appcompat.CompatDelegate
import bitmappool.BitmapPoolAdapter
import com.facebook.FacebookException
import com.facebook.login.LoginRequest
import com.facebook.login.WebLoginMethodHandler
import compositions.AnimationValue
import configexceptions.RemoteConfigException
import crashreport.CrashController
import crashreport.ReportSender
import decode.RecyclableBufferedStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import loader.*
import menu.MenuBuilder
import modelloader.*
import options.Options
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import remoteconfig.ConfigCacheClient
import remoteconfig.ConfigContainer
import rollouts.RolloutAssignment
import solver.GoalRow
import solver.SolverVariable
import stacktrace.StackTraceTrimmingStrategy
import streams.ExceptionCatchingStream

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * A getter, so each access asks Robolectric for the current application.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test
    fun keyframeValueIsFixed() {
        // The one-argument constructor hands back the same AnimationValue from setValuesAndGet
        // whatever frames, values and fractions are passed; the no-argument one gives null.
        val v = AnimationValue()
        val d = ActionDispatcher(v)
        assertSame(v, d.setValuesAndGet(0f, 1f, "a", "b", .2f, .3f, .4f))
        assertSame(v, d.setValuesAndGet(5f, 9f, 1, 2, .9f, .8f, .7f))
        assertNull(ActionDispatcher().setValuesAndGet(0f, 1f, "a", "b", .2f, .3f, .4f))
    }

    @Test
    fun parsesNetworkAnimations() {
        // Fields w, h and op and the two-element layers array produce the asserted width 320,
        // height 240, endFrame 60f and layerCount 2.
        val json = """{"w":320,"h":240,"ip":0,"op":60,"fr":30,"layers":[{},{}]}"""
        val dir = tmp.newFolder()
        // With kind 2 and a NetworkCache, parseAnimationStream picks zip or JSON from the URL
        // ending or the content type, falls back to JSON, and caches under dir only when a key is
        // given and parsing succeeds.
        val d = ActionDispatcher(2, NetworkCache(dir), null)
        fun parse(url: String, bytes: ByteArray, type: String?, key: String?) =
            d.parseAnimationStream(ctx, url, bytes.inputStream(), type, key)
        // Although the key passed is "k", the composition's cacheKey is the URL itself.
        val c = parse("https://h/a.json?x=1", json.toByteArray(), null, "k").value!!
        assertEquals(listOf(320, 240, 60f, 2, "https://h/a.json?x=1"), listOf(c.width, c.height, c.endFrame, c.layerCount, c.cacheKey))
        assertEquals(listOf("lottie_cache_httpshajsonx1.json"), dir.list()!!.toList())
        assertEquals(json, File(dir, "lottie_cache_httpshajsonx1.json").readText())
        // An archive whose first entry is a one-byte image and whose second is the animation JSON,
        // so parsing must still reach the JSON entry.
        val zip = ByteArrayOutputStream().also { o ->
            ZipOutputStream(o).use {
                it.putNextEntry(ZipEntry("images/x.png")); it.write(1)
                it.putNextEntry(ZipEntry("anim.json")); it.write(json.toByteArray())
            }
        }.toByteArray()
        // A .lottie URL is handled as a zip and cached with a .zip suffix.
        assertEquals(320, parse("https://h/b.lottie", zip, null, "z").value!!.width)
        assertTrue(File(dir, "lottie_cache_httpshblottie.zip").exists())
        // No extension here, so the application/zip content type selects zip handling; with a null
        // key nothing is cached.
        assertEquals(240, parse("https://h/c", zip, "application/zip", null).value!!.height)
        // With neither an extension nor a content type, the bytes are parsed as JSON.
        assertEquals(60f, parse("https://h/d", json.toByteArray(), null, null).value!!.endFrame)
        // Still only the a.json and b.lottie files: the two calls without a key wrote nothing.
        assertEquals(2, dir.list()!!.size)
        // Malformed JSON comes back as a result holding the exception instead of being thrown, and
        // no cache file is left behind.
        val bad = parse("https://h/bad", "{oops".toByteArray(), "application/json", "k")
        assertNull(bad.value)
        assertNotNull(bad.exception)
        assertFalse(File(dir, "lottie_cache_httpshbad.json").exists())
    }

    @Test
    fun parsesRollouts() {
        // One rollout entry whose variantId is "v" followed by the id.
        fun meta(id: String, vararg keys: String) =
            JSONObject().put("rolloutId", id).put("variantId", "v$id").put("affectedParameterKeys", JSONArray(keys))
        // A fallback client whose container maps every given key to that key followed by "!".
        fun client(vararg kv: String) = ConfigCacheClient(ConfigContainer(JSONObject().apply { kv.forEach { put(it, "$it!") } }, JSONArray(), 0))
        val rollouts = JSONArray().put(meta("1", "a", "b")).put(meta("2", "b")).put(meta("3", "c")).put(meta("4"))
        val active = ConfigContainer(JSONObject().put("a", "A"), rollouts, 7)
        val d = ActionDispatcher(3, ConfigCacheClient(active), client("a", "b"))
        // The expected set shows the rules: only the first affected key is used (rollout 1 lists a
        // and b but yields only a), its value comes from the active config ("A"), else from the
        // second client ("b!"), else ""; a rollout with no keys gets an empty key, and every entry
        // carries template version 7.
        assertEquals(
            setOf(RolloutAssignment("1", "v1", "a", "A", 7), RolloutAssignment("2", "v2", "b", "b!", 7),
                RolloutAssignment("3", "v3", "c", "", 7), RolloutAssignment("4", "v4", "", "", 7)),
            d.parseRolloutsState(active).rolloutAssignments
        )
        // An entry that lacks variantId makes parsing throw RemoteConfigException.
        val noVariant = JSONArray().put(JSONObject().put("rolloutId", "x").put("affectedParameterKeys", JSONArray()))
        assertThrows(RemoteConfigException::class.java) { d.parseRolloutsState(ConfigContainer(JSONObject(), noVariant, 1)) }
    }

    @Test
    fun checksViewBounds() {
        val parent = FrameLayout(ctx)
        // The parent is 300 tall and the children span -50..50, 50..150, 150..250 and 250..350, so
        // the first sticks out above and the last below.
        val kids = listOf(-50, 50, 150, 250).map { top -> View(ctx).also { parent.addView(it) } to top }
        parent.layout(0, 0, 100, 300)
        kids.forEach { (v, top) -> v.layout(0, top, 100, top + 100) }
        val d = ActionDispatcher(VerticalBoundCheck(parent))
        val v = kids.map { it.first }
        // With 24579 as the third argument, the result is the first child in scan order that lies
        // fully inside: v[1] when scanning from 0 up to 4, and v[2] when scanning from 3 down to
        // -1.
        assertSame(v[1], d.findViewInRange(0, 4, 24579, 320))
        assertSame(v[2], d.findViewInRange(3, -1, 24579, 320))
        // With 0 there instead, the forward scan ends on v[3]; a range covering only the partly
        // visible v[0] still returns it, and an equal start and end give null.
        assertSame(v[3], d.findViewInRange(0, 4, 0, 320))
        assertSame(v[0], d.findViewInRange(0, 1, 24579, 320))
        assertNull(d.findViewInRange(2, 2, 24579, 320))
        // v[2] (150..250) fits inside the parent, while v[3] (250..350) runs past 300.
        assertTrue(d.isViewWithinBounds(v[2]))
        assertFalse(d.isViewWithinBounds(v[3]))
    }

    @Test
    fun wrapsActionModeCallback() {
        val calls = mutableListOf<String>()
        // A recording callback; onPrepareActionMode returns false because add returns true.
        val wrapped = object : ActionModeCallback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = calls.add("create")
            override fun onPrepareActionMode(mode: ActionMode, menu: MenuBuilder) = !calls.add("prepare")
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = calls.add("click")
            override fun onDestroyActionMode(mode: ActionMode) { calls.add("destroy") }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val delegate = CompatDelegate(activity.window)
        val mode = ActionMode()
        val view = View(ctx)
        activity.setContentView(view)
        delegate.actionMode = mode
        delegate.actionModeView = view
        // Captures the delegate's state at the moment the action mode is reported finished.
        delegate.appCompatCallback = appcompat.AppCompatCallback {
            calls.add("finished ${it === mode} fading ${delegate.fadeAnim != null} cleared ${delegate.actionMode == null}")
        }
        val d = ActionDispatcher(5, wrapped, delegate)
        val menu = PopupMenu(ctx, view).menu
        assertTrue(d.onCreateActionMode(mode, menu))
        assertFalse(d.onPrepareActionMode(mode, MenuBuilder()))
        assertTrue(d.onActionItemClicked(mode, menu.add("x")))
        d.onDestroyActionMode(mode)
        // Each call reaches the wrapped callback in order. The destroy step reports the finished
        // mode after the fade has started but before actionMode is cleared, and actionMode is null
        // once onDestroyActionMode returns.
        assertEquals(listOf("create", "prepare", "click", "destroy", "finished true fading true cleared false"), calls)
        assertNull(delegate.actionMode)
        // Advancing the main looper by one second lets the fade finish, which hides the view and
        // drops fadeAnim.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.GONE, view.visibility)
        assertNull(delegate.fadeAnim)
    }

    @Test
    fun repliesWithAdvertiserId() {
        val sent = mutableListOf<OutgoingMessage>()
        // The DeviceInfo values become advertiser_id and limit_ad_tracking in exactly one outgoing
        // message.
        ActionDispatcher(6, OutgoingMessage(sent), DeviceInfoRequest(AdController(DeviceInfo("ad-1", true)))).reportAdvertiserId("x")
        assertEquals(1, sent.size)
        assertEquals("ad-1", sent[0].payload!!.getString("advertiser_id"))
        assertTrue(sent[0].payload!!.getBoolean("limit_ad_tracking"))
        // The static error path logs this prefix followed by the exception's toString().
        ActionDispatcher.reportAdvertiserInfoError(IOException("no id"))
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Device.query_advertiser_info failed with error: java.io.IOException: no id") })
    }

    /**
     * Builds image bytes by appending the same frame block `frames` times to a fixed header and
     * closing with one final byte.
     */
    private fun gif(frames: Int): ByteArray {
        val frame = byteArrayOf(0x21, 0xF9.toByte(), 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0)
        val head = "GIF89a".toByteArray() + byteArrayOf(1, 0, 1, 0, 0x80.toByte(), 0, 0, -1, -1, -1, 0, 0, 0) +
            byteArrayOf(0x21, 0xFF.toByte(), 11) + "NETSCAPE2.0".toByteArray() + byteArrayOf(3, 1, 0, 0, 0)
        return (1..frames).fold(head) { a, _ -> a + frame } + byteArrayOf(0x3B)
    }

    /**
     * Native graphics mode makes Robolectric's ImageDecoder decode the bytes for real.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodesAnimatedImages() {
        // Decodes at 2 by 2 with default Options.
        fun decode(bytes: ByteArray) = ActionDispatcher.decodeAnimatedDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)), 2, 2, Options())
        assertTrue(decode(gif(2)) is DrawableResource)
        // A one-frame image does not decode to the expected animated type, so
        // decodeAnimatedDrawable throws IOException with this message prefix.
        val e = assertThrows(IOException::class.java) { decode(gif(1)) }
        assertTrue(e.message!!.startsWith("Received unexpected drawable type for animated image, failing: "))
    }

    @Test
    fun completesSignIn() {
        val handler = WebLoginMethodHandler()
        val request = LoginRequest()
        val bundle = Bundle()
        val error = FacebookException()
        // With kind 9, each completion reaches the handler as (request, bundle, error): first the
        // success case, then the error case.
        ActionDispatcher(9, handler, request).onComplete(bundle, null)
        ActionDispatcher(9, handler, request).onComplete(null, error)
        assertEquals(listOf(Triple(request, bundle, null), Triple(request, null, error)), handler.finished)
    }

    @Test
    fun sendsOrDeletesCrashReports() {
        val dir = tmp.newFolder()
        val sender = ReportSender()
        // With kind 10 and a CrashController over dir, then(true) sends the reports and
        // then(false) does not; either way every report file is deleted.
        val d = ActionDispatcher(10, null, CrashController(dir, sender))
        for (flag in listOf(true, false)) {
            File(dir, "r$flag-1").writeText("a")
            File(dir, "r$flag-2").writeText("b")
            val task = d.then(flag)
            // Polls every 5 ms until the background task completes.
            while (!task.isComplete) Thread.sleep(5)
            assertEquals(0, dir.list()!!.size)
        }
        // Only the two files written in the true round were sent, each exactly once.
        assertEquals(setOf("rtrue-1", "rtrue-2"), sender.sent.toSet())
        assertEquals(2, sender.sent.size)
    }

    @Test
    fun trimsStackTraces() {
        // Element i has method m<i> and line i, so positions can be checked after trimming.
        fun trace(n: Int) = Array(n) { StackTraceElement("C", "m$it", null, it) }
        val keep = StackTraceTrimmingStrategy { it }
        // Strategies run in order and the last one throws. The 2000-element case therefore shows
        // that trimming stops once s_2 with a = 10 shortens the trace, before the throwing
        // strategy is reached.
        val d = ActionDispatcher(arrayOf(keep, s_2().apply { a = 10 }, StackTraceTrimmingStrategy { error("") }))
        val short = trace(1024)
        // At exactly 1024 elements no strategy runs, and the same array comes back.
        assertSame(short, d.getTrimmedStackTrace(short))
        assertEquals(10, d.getTrimmedStackTrace(trace(2000)).size)
        val long = trace(3000)
        val cut = ActionDispatcher(arrayOf(keep)).getTrimmedStackTrace(long)
        // When no strategy shortens the trace, it is cut to 1024 elements: the first 512 and the
        // last 512, so cut[512] is long[3000 - 512] = long[2488].
        assertEquals(1024, cut.size)
        assertEquals(listOf(long[0], long[511], long[2488], long[2999]), listOf(cut[0], cut[511], cut[512], cut[1023]))
    }

    @Test
    fun handlesStreamDecodeCallbacks() {
        // A buffered stream with a 16-byte limit, and a wrapper around a stream whose every read
        // throws.
        val buffered = RecyclableBufferedStream("abc".byteInputStream(), 16)
        val failing = ExceptionCatchingStream(object : InputStream() {
            override fun read(): Int = throw IOException("broken")
        })
        val pool = BitmapPoolAdapter()
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val d = ActionDispatcher(14, buffered, failing)
        // While the wrapped stream has not failed, completion neither throws nor recycles the
        // bitmap.
        d.onDecodeComplete(bitmap, pool)
        // After onObtainBounds, markLimit equals the 16 the stream was built with.
        d.onObtainBounds()
        assertEquals(16, buffered.markLimit)
        assertFalse(bitmap.isRecycled)
        // read() throws, and onDecodeComplete later rethrows that same instance and recycles the
        // bitmap.
        val thrown = runCatching { failing.read() }.exceptionOrNull()
        assertSame(thrown, assertThrows(IOException::class.java) { d.onDecodeComplete(bitmap, pool) })
        assertTrue(bitmap.isRecycled)
    }

    @Test
    fun forwardsSourceGeneratorData() {
        val callback = FetcherReadyCallback()
        // The disk strategy allows caching of REMOTE data, and loadDataMarker marks which LoadData
        // is current.
        val gen = SourceGenerator(DecodeHelper(DiskCacheStrategy(DataSource.REMOTE)), callback, "orig")
        val remote = LoadData("src", DataFetcher(DataSource.REMOTE))
        val local = LoadData("src2", DataFetcher(DataSource.LOCAL))
        gen.loadDataMarker = remote
        // Data from the current remote fetcher is kept in dataToCache, and a reschedule is
        // requested.
        ActionDispatcher(15, remote, gen).onDataReady("net")
        assertEquals("net", gen.dataToCache)
        // Callbacks for a LoadData that is not the current marker are ignored, so these two calls
        // record nothing.
        ActionDispatcher(15, local, gen).onDataReady("ignored")
        ActionDispatcher(15, local, gen).onLoadFailed(Exception())
        gen.loadDataMarker = local
        // Local data, which the strategy does not cache, goes straight to the callback with the
        // key, data, fetcher, source and original key; a failure is reported with the original key
        // and the exception.
        ActionDispatcher(15, local, gen).onDataReady("disk")
        val e = Exception("x")
        ActionDispatcher(15, local, gen).onLoadFailed(e)
        assertEquals(listOf(listOf("reschedule"), listOf("src2", "disk", local.fetcher, DataSource.LOCAL, "orig"),
            listOf("orig", e, local.fetcher, DataSource.LOCAL)), callback.calls)
    }

    @Test
    fun printsSolverGoal() {
        // An empty goal row prints empty brackets and the null target.
        val d = ActionDispatcher(GoalRow())
        assertEquals("[ ] null", d.toString())
        d.target = SolverVariable("x").apply { strengths[0] = 1f; strengths[8] = 2f }
        // The expected text lists the strengths at indexes 0 through 8, followed by the variable's
        // name.
        assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 2.0 ] x", d.toString())
    }
}
