/*
 * One class implements many unrelated listener, visitor, continuation and provider interfaces, and
 * every method casts the single `target` field to the type its role expects. The constructors
 * record `kind`, and several of them also build or transform `target`. `kind` only changes
 * behaviour in `j`, `o` and `toString`; elsewhere the role is fixed by which interface method is
 * called. A method called on an instance built for a different role fails with a
 * ClassCastException on its first cast of `target`.
 */
package app.runtime

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window

import androidx.fragment.app.b0_2
import androidx.viewpager2.widget.ViewPager2

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.manager.m_2
import com.entertaiment.funnymixer.merge.emoji.ui.component.merge.MergeEmojiActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import eg.j

import fh.r

import g3.a2_2
import g3.d1_2
import g3.e1
import g3.p_2
import g3.q1_2
import g3.t1_2
import g3.u0_2
import g3.v2_2
import g3.x2_2

import hh.y_2

import ja.h_2

import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream

import jg.AnnotationArgumentVisitor

import lf.b1_2
import lf.e0_2
import lf.g0_2
import lf.i0_2
import lf.v0_2

import lg.p0_2
import lg.q0_2
import lg.w0_2

import n.e_2
import n.f_2
import n.n_2
import n.MenuPresenterCallback

import o.e2_2
import o.p3_2
import o.MenuItemHoverListener

import org.json.JSONException
import org.json.JSONObject

import rf.c0_2
import rf.h0_2
import rf.k0_2
import rf.DeclarationDescriptorVisitor
import rf.s_2

import rg.a0_2
import rg.d_2

import u0.AccessibilityViewCommand

import u6.i_2

import uf.j0_2
import uf.s0_2
import uf.v_2

import w2.g_2

/**
 * Kind values used in this class: 2 for the fragment description in toString, 4 for the alternate
 * ad path in j and o, 6 for the corruption handler, 11, 16 and 28 for the collection constructor,
 * 19 for the descriptor container and 22 for the type table.
 */
class DelegatingHandler(value: Any?, val kind: Int) :
    m_2, s5.b, d1.CorruptionHandler<Any?>, v2_2, ha.a_2, MenuPresenterCallback, AnnotationArgumentVisitor,
    DeclarationDescriptorVisitor<Any?, Any?>, e2_2, AccessibilityViewCommand, MenuItemHoverListener,
    org.chromium.net.FileChannelProvider, SuccessContinuation<Any?, Any?>, qh.Neighbors<Any?>, nd.b {
    companion object {
        @Volatile var sharedInstance: DelegatingHandler? = null

    }


    var target: Any? = null
    /**
     * The init block runs inside the primary constructor, so any secondary constructor body that
     * reassigns target runs afterwards and wins.
     */
    init { target = value }

    /**
     * Leaves target null and records only kind.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The container stored here is what the property, function, constructor and accessor visits
     * cast target to.
     */
    constructor(container: lf.c0_2) : this(container, 19)

    /**
     * The resulting list is what getTypeAt indexes. For example, with bit 1 set, four types and
     * firstNullable 2, entries 0 and 1 are kept and entries 2 and 3 are rebuilt.
     */
    constructor(typeTable: w0_2) : this(null, 22) {
        var types: List<q0_2> = typeTable.types
        // The nullable rebuild happens only when bit 1 of presenceBits is set. Otherwise the type list is
        // used unchanged.
        if ((typeTable.presenceBits and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            // Types from the first-nullable index onward are rebuilt as nullable.
            types = types.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    val builder: p0_2 = q0_2.s(type)
                    // ORs 2 into d and sets f on the builder returned by s(type), then g() builds
                    // the replacement. An uninitialized result aborts the whole constructor with
                    // b0_2.
                    builder.d = builder.d or 2
                    builder.f = true
                    val nullableType = builder.g()
                    if (!nullableType.isInitialized()) {
                        throw b0_2()
                    }
                    nullableType
                } else {
                    type
                }
            }
        }
        target = types
    }

    constructor(kind: Int) : this(null, kind) {
        // For example, kind 11 gives the ArrayDeque that recycleToPool offers into, and 28 gives
        // the Stack that rebalanceRope uses. Any kind other than 11, 16 or 28, such as 5, gives
        // the HashSet that snapshotSet wraps.
        target = when (kind) {
            11 -> ArrayDeque<Any?>(0)
            16 -> LinkedHashMap<Any?, Any?>()
            28 -> Stack<Any?>()
            else -> HashSet<Any?>()
        }
    }

    /**
     * handleCorruption invokes this function, so kind 6 instances serve as the corruption handler.
     */
    constructor(produceNewData: cf.b) : this(produceNewData, 6)

    override fun onCloseMenu(menu: n.l_2?, allMenusAreClosing: Boolean) {
        (target as i.x_2).r(menu)
    }

    override fun perform(view: View): Boolean {
        // This moves to the page before the view's current one, only when pager.isUserInputEnabled is
        // set. The call reports true either way.
        val previousItem: Int = (view as ViewPager2).currentItem - 1

        val pager: ViewPager2 = (target as g_2).e as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.currentItem = previousItem
        }
        return true
    }

    override fun visitEnd() {
    }

    override fun onAdLoaded() {
        // Stores b in the map d.b, keyed by c.a, once the ad has loaded.
        val pendingAd = target as g3.a_2
        (pendingAd.d as pd.c_2).b.put((pendingAd.c as nd.c_2).a, pendingAd.b as ud.d_2)
    }

    override fun onOpenSubMenu(menu: n.l_2?): Boolean {
        // Only the window's callback is told about the opened submenu. The method returns true
        // even when there is no callback.
        val callback: Window.Callback? = (target as i.x_2).l.callback
        if (callback != null) {
            // 108 is the app compat action bar feature id.
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    override fun j() {
        // j and o behave the same way. Kind 4 passes the static ad view k to i on target, and any
        // other kind shows the static view m in MergeEmojiActivity. Both views are read at call
        // time, not at construction.
        when (this.kind) {
            4 -> {
                val adView: MaxNativeAdView = com.bumptech.glide.e_2.k
                (target as d6.f_2).i(adView)
            }
            else -> {
                val adView: MaxNativeAdView = com.bumptech.glide.e_2.m
                (target as MergeEmojiActivity).showNativeAd(adView)
            }
        }
    }
    override fun o() {
        when (this.kind) {
            4 -> {
                val adView: MaxNativeAdView = com.bumptech.glide.e_2.k
                (target as d6.f_2).i(adView)
            }
            else -> {
                val adView: MaxNativeAdView = com.bumptech.glide.e_2.m
                (target as MergeEmojiActivity).showNativeAd(adView)
            }
        }
    }

    /**
     * Like the other descriptor visits that return null, this produces nothing. Only the property,
     * function, constructor and accessor visits build objects.
     */
    override fun f(descriptor: c0_2?, data: Any?): Any? {
        return null
    }

    override fun A(value: Any?, descriptor: rf.x_2?): Any? {
        return null
    }

    /**
     * Forwards the bundle to a on target with the two fixed strings as the first arguments.
     */
    override fun E(bundle: Bundle?) {
        (target as z9.c_2).a("clx", "_ae", bundle)
    }

    override fun visitEnum(name: qg.f_2?, enumClassId: qg.b?, enumEntryName: qg.f_2?) {
    }
    override fun d(node: r?, data: Any?): Any? {
        return null
    }

    override fun t(value: Int) {
    }

    override fun visitArray(name: qg.f_2): jg.AnnotationArrayArgumentVisitor? {
        // Only "d1" and "d2" get an array visitor, built by kg.b with index 0 and 1 respectively.
        // Returning null for other keys leaves their array values unread.
        val key = name.b()
        if ("d1" == key) {
            return kg.b(this, 0)
        }
        if ("d2" == key) {
            return kg.b(this, 1)
        }
        return null
    }

    override fun visitPropertySetterDescriptor(descriptor: uf.k0_2, data: Any?): Any? {
        // Setters, getters and constructors all go through visitFunctionDescriptor, so each of
        // them gets the same e0_2 wrapper around the container.
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun D(descriptor: h0_2?, data: Any?): Any? {
        return null
    }

    override fun visitPropertyGetterDescriptor(descriptor: j0_2, data: Any?): Any? {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitClassDescriptor(descriptor: rf.e_2?, data: Any?): Any? {
        return null
    }

    override fun visitPropertyDescriptor(descriptor: k0_2, data: Any?): Any? {
        // Counts how many of W() and a0() are present, giving a value from 0 to 2. Z() picks the
        // mutable or read-only family. For example, Z() true with W() present and a0() null gives
        // count 1 and an i0_2.
        val accessorCount = (if (descriptor.W() != null) 1 else 0) + (if (descriptor.a0() != null) 1 else 0)
        val isVar = descriptor.Z()
        val container = target as lf.c0_2
        if (isVar) {
            if (accessorCount == 0) {
                return g0_2(container, descriptor)
            } else if (accessorCount == 1) {
                return i0_2(container, descriptor)
            } else if (accessorCount == 2) {
                return lf.k0_2(container, descriptor)
            }
        } else if (accessorCount == 0) {
            return v0_2(container, descriptor)
        } else if (accessorCount == 1) {
            return lf.y0_2(container, descriptor)
        } else if (accessorCount == 2) {
            return b1_2(container, descriptor)
        }
        throw bf.a_2("Unsupported property: $descriptor", 1)
    }

    override fun onItemHoverEnter(menu: n.l_2?, item: n_2?) {
        val popup = target as f_2
        val handler: Handler = popup.g
        // Clearing every pending post first leaves at most one delayed hover action queued.
        handler.removeCallbacksAndMessages(null)
        val list = popup.i
        val size = list.size
        var index = 0
        // Linear search for the entry whose b is this menu. If none matches, index becomes -1 and
        // the hover is ignored.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (list[index] as e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The entry after the matched one is passed on, or null when the matched menu is last. For
        // example, with three entries and a match at index 2, next is null.
        index++
        val next: e_2? = if (index < list.size) list[index] as e_2 else null
        val runnable = u0_2(this, next, item, menu, 3)
        val uptime = SystemClock.uptimeMillis() + 200L
        // Using the menu as the token lets onItemHoverExit() cancel exactly this post with
        // removeCallbacksAndMessages(menu). The post runs 200 ms later.
        popup.g.postAtTime(runnable, menu, uptime)
    }

    // Handles the launch server response: stores the controller info, then either disables the SDK
    // or starts downloading a new controller.
    override fun G(request: x2_2, message: d1_2?, headers: Map<*, *>?) {
        val launcher: t1_2 = (target as q1_2).b
        // A response that did not succeed skips all parsing and only calls d() on the launcher.
        if (request.n) {
            val response: g3.y0_2 = v5.a_2.f(request.m, "Parsing launch response")
            launcher.l()
            v5.a_2.k(response, "sdkVersion", "4.8.0")
            // Writes the response to a file under the storage data directory before it is parsed,
            // so a later failure can remove it again.
            v5.a_2.H(response, launcher.storage.dataDir + "026ae9c9824b3e483fa6c71fa88f57ae27816141")
            try {
                // Any exception while reading controller.url, controller.sha1 or status deletes
                // the file just written. The earlier values of w, x and y then stay in place for
                // the checks below.
                val controller = response.u("controller")
                launcher.w = controller.x("url")
                launcher.x = controller.x("sha1")
                launcher.y = response.x("status")
                launcher.i(response)
                if (g3.m_2.a()) {
                    g3.m_2.b()
                }
            } catch (e: Exception) {
                try {
                    File(launcher.storage.dataDir + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete()
                } catch (ignored: Exception) {
                }
            }
            // A status of "disable" is honoured only while a2_2.F is false. It deletes the
            // downloaded controller file and calls g3.f_2.f().
            if (launcher.y == "disable" && !a2_2.F) {
                try {
                    File(launcher.storage.dataDir + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete()
                } catch (ignored: Exception) {
                }
                i_2.d().n().o("Launch server response with disabled status. Disabling AdColony until next launch.", 0, 1, true)
                g3.f_2.f()
            } else {
                // A download needs both the url and the status to be non-empty, unless a2_2.F is
                // set, which skips that check.
                if (launcher.w != "" && launcher.y != "" || a2_2.F) {
                    if (launcher.F) {
                        val current = launcher.t
                        // When launcher.F is set and the stored response names the same controller
                        // sha1, only the stored response is replaced and no download starts.
                        if (current != null && current.u("controller").x("sha1") == response.u("controller").x("sha1")) {
                            launcher.t = response
                            return
                        }
                        com.ironsource.adapters.ironsource.a_2.m("Controller sha1 does not match, downloading new controller.", 0, 1, true)
                    }
                    val download = g3.y0_2()
                    v5.a_2.k(download, "url", launcher.w)
                    v5.a_2.k(download, "filepath", launcher.storage.dataDir + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")
                    // Queues a download of the controller URL to the second file path, with
                    // z2.f_2(launcher, 12) as the completion callback, then keeps this response as
                    // the current one.
                    launcher.b.a(x2_2(d1_2(0, download, "WebServices.download"), z2.f_2(launcher, 12)))
                    launcher.t = response
                    return
                }
                com.ironsource.adapters.ironsource.a_2.m("Missing controller status or URL. Disabling AdColony until next launch.", 0, 0, true)
            }
            // Reached after a disable or after missing fields. j() runs only when launcher.F is
            // false.
            if (!launcher.F) {
                i_2.d().n().o("Incomplete or disabled launch server response. Disabling AdColony until next launch.", 0, 0, false)
                launcher.j()
            }
        } else {
            launcher.d()
        }
    }

    override fun visitClassLiteral(name: qg.f_2?, value: vg.f_2?) {
    }

    override fun onItemHoverExit(menu: n.l_2?, item: n_2?) {
        val popup = (target as f_2)
        // Removes only posts whose token is this menu, which cancels the hover action queued by
        // onItemHoverEnter for it.
        popup.g.removeCallbacksAndMessages(menu)
    }

    override fun toString(): String {
        var str = ""
        when (this.kind) {
            // Only kind 2 appends the fragment to the default description. Every other kind
            // returns the default text alone.
            2 -> str = "{fragment=" + (target as com.bumptech.glide.manager.k_2?) + '}'
        }
        return super.toString() + str
    }

    override fun handleCorruption(exception: d1.CorruptionException): Any? {
        // Whatever the stored function returns is handed back as this handler's result for the
        // corruption.
        return (target as cf.b).invoke(exception)
    }

    override fun visitAnnotation(classId: qg.b?, name: qg.f_2?): AnnotationArgumentVisitor? {
        return null
    }

    override fun l(descriptor: rf.q0_2?, data: Any?): Any? {
        return null
    }

    override fun C(value: Int) {
    }

    override fun visit(name: qg.f_2, value: Any?) {
        val key = name.b()
        val equals = ("k" == key)
        val header = target as kg.d_2
        // Values of an unexpected type are ignored for every key, so the matching header field
        // keeps its previous value.
        if (equals) {
            if (value is Int) {
                // An Int with no entry in the lookup b yields null, which is replaced by UNKNOWN.
                // For example, any value missing from b sets kind to UNKNOWN.
                val classKind = kg.a_2.b.get(value) as kg.a_2?
                header.kind = classKind ?: kg.a_2.UNKNOWN
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                header.metadataVersion = value
            }
        } else if ("xs" == key) {
            if (value is String) {
                // An empty "xs" string leaves extraString untouched.
                if (value.isNotEmpty()) {
                    header.extraString = value
                }
            }
        } else if ("xi" == key) {
            if (value is Int) {
                header.extraInt = value
            }
        } else if ("pn" == key && value is String && value.isNotEmpty()) {
            // The package name is not stored.
        }
    }

    override fun visitFunctionDescriptor(descriptor: s_2, data: Any?): Any? {
        // Builds an e0_2 over the container stored as target by the kind 19 constructor.
        return e0_2(target as lf.c0_2, descriptor)
    }

    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel {
        // Each call opens a new FileInputStream on the stored file. The caller owns the returned
        // channel and must close it.
        return FileInputStream(target as File).channel
    }

    override fun visitConstructorDescriptor(descriptor: rf.i_2, data: Any?): Any? {
        return visitFunctionDescriptor(descriptor, data)

    }

    override fun u(descriptor: v_2?, data: Any?): Any? {
        return null
    }

    override fun w(descriptor: s0_2?, data: Any?): Any? {
        return null
    }

    fun saveActiveAdSessions() {
        val adColony = target as a2_2
        // Runs only while the module is not yet initialized. Otherwise nothing is recorded.
        if (!adColony.getModuleInitialized()) {
            val sessionsToRestore = f4.c_2(11)
            val registry: p3_2 = i_2.d().k()
            val activeSessions = ArrayList<p_2>()
            // Collects sessions into a list first, so the walk over the concurrent registry
            // finishes before any JSON is built. Sessions whose state l is 4, 5 or 6 are left out.
            // For example, states 1, 4 and 2 give two entries.
            for (entry in (registry.d as ConcurrentHashMap<*, *>).values) {
                val session = entry as p_2
                val state = session.l
                if (state != 4 && state != 5 && state != 6) {
                    activeSessions.add(session)
                }
            }
            for (session in activeSessions) {
                val sessionJson = g3.y0_2()
                v5.a_2.k(sessionJson, "ad_session_id", session.g)
                var adId = session.h
                // A null h is written as an empty string, so every entry carries an "ad_id" key.
                if (adId == null) {
                    adId = ""
                }
                v5.a_2.k(sessionJson, "ad_id", adId)
                v5.a_2.k(sessionJson, "zone_id", session.i)
                v5.a_2.k(sessionJson, "ad_request_id", session.k)
                sessionsToRestore.n(sessionJson)
            }
            // The array replaces whatever "ads_to_restore" held in the info object, and it is
            // written even when it is empty.
            v5.a_2.i(adColony.getInfo(), "ads_to_restore", sessionsToRestore)
        }
    }

    // Posts the JSON body gzip-compressed; on failure everything opened so far is released before rethrowing.
    @Throws(IOException::class)
    fun postGzipJson(json: String) {
        var dataOutputStream: DataOutputStream? = null
        var gzipOut: OutputStream? = null
        var con: HttpURLConnection? = null
        var dataClosed = false

        try {
            val url = target as URL
            con = url.openConnection() as HttpURLConnection
            con.requestMethod = "POST"
            con.setRequestProperty("Content-Encoding", "gzip")
            con.setRequestProperty("Content-Type", "application/json")
            con.doInput = true
            con.doOutput = true
            gzipOut = GZIPOutputStream(con.outputStream)
            dataOutputStream = DataOutputStream(gzipOut)
            // The body is encoded with the charset e1.a before it is compressed.
            dataOutputStream.write(json.toByteArray(e1.a))
            // Closing the data stream also closes the GZIP stream, which writes the GZIP trailer.
            // This must happen before responseCode, or the server would receive an incomplete
            // body.
            dataOutputStream.close()
            dataClosed = true
            // Reading responseCode sends the request and waits for the reply. The code itself is
            // discarded.
            con.responseCode
        } catch (t: Throwable) {
            // dataClosed stops the failure path from closing the data stream a second time after
            // it was already closed.
            if (dataOutputStream != null && !dataClosed) {
                dataOutputStream.close()
            }
            gzipOut?.close()
            if (con != null) {
                if (con.inputStream != null) {
                    con.inputStream.close()
                }
                con.disconnect()
            }
            throw t
        }
        gzipOut!!.close()
        if (con!!.inputStream != null) {
            con.inputStream.close()
        }
        con.disconnect()
    }

    // Balances a rope of byte strings by depth, using the minimum lengths per depth.
    fun rebalanceRope(piece: d_2) {
        // Leaf pieces for which o() is true are placed on the stack. Any other piece must be an
        // a0_2 concatenation, whose left child c and right child d are fed in that order, so
        // leaves arrive left to right.
        if (piece.o()) {
            val size = piece.size()
            val minLengths = a0_2.h
            // An exact match gives its own index. A miss gives the insertion point minus one,
            // which is the largest depth whose minimum length does not exceed size. For example,
            // with a table 1,1,2,3,5,8 and size 4, binarySearch returns -5 and depth becomes 3.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth = -(depth + 1) - 1
            }
            val nextMinLength = minLengths[depth + 1]
            val stack = target as Stack<d_2>
            // Merging happens only when the top of the stack is shorter than the next depth's
            // minimum, which is 5 in the example above. Otherwise the piece is simply pushed.
            if (!stack.isEmpty() && stack.peek().size() < nextMinLength) {
                val minLength = minLengths[depth]
                var prefix: d_2 = stack.pop()
                // Popped pieces go on the left of the prefix, which keeps the original byte order
                // while short pieces are merged.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    prefix = a0_2(stack.pop(), prefix)
                }
                var rope = a0_2(prefix, piece)
                // The rope keeps absorbing stack entries until the top entry is at least as long
                // as the next minimum for the rope's own depth, so longer pieces stay lower in the
                // stack.
                while (!stack.isEmpty()) {
                    val ropeMinLengths = a0_2.h
                    var ropeDepth = Arrays.binarySearch(ropeMinLengths, rope.b)
                    if (ropeDepth < 0) {
                        ropeDepth = -(ropeDepth + 1) - 1
                    }
                    val ropeNextMinLength = ropeMinLengths[ropeDepth + 1]
                    if (stack.peek().size() >= ropeNextMinLength) {
                        break
                    }
                    rope = a0_2(stack.pop(), rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
        } else {
            if (piece !is a0_2) {
                val s = "Has a new type of ByteString been created? Found " + piece.javaClass

                throw IllegalArgumentException(s)
            }
            this.rebalanceRope(piece.c)
            this.rebalanceRope(piece.d)
        }
    }

    fun getTypeAt(intValue: Int): q0_2 {
        // Indexes the list set by the type-table constructor. An index outside it throws.
        return (target as List<*>)[intValue] as q0_2
    }

    @Synchronized
    fun recycleToPool(c: s4.c_2) {
        // Clears both references before pooling, so a pooled object keeps nothing alive. The
        // ArrayDeque grows as needed, so offer always accepts a non-null object.
        c.b = null
        c.c = null
        (target as ArrayDeque<s4.c_2>).offer(c)
    }

    fun snapshotSet(): Set<Any?> {
        synchronized(target as HashSet<*>) {
            // The lock covers only the wrapping. The result is a read-only view backed by the live
            // set, not a copy, so later changes to the set show through it.
            return Collections.unmodifiableSet(target as HashSet<Any?>)
        }
    }

    @Throws(JSONException::class)
    override fun then(o1: Any?): Task<Any?> {
        val controller = target as dh.k_2
        val fetcher = controller.f as u5.c_2
        val settingsRequest = controller.b as qa.d_2
        val url = fetcher.b
        var writer: FileWriter? = null
        var settingsJson: JSONObject? = null
        try {
            // Query parameters come from the settings request, and the fixed headers are added to
            // the request's header map before u5.c_2.l applies the request's own values.
            val queryParams = u5.c_2.u(settingsRequest)
            val request = a0.c_2(url, queryParams)
            val requestHeaders = request.d as HashMap<String, String>
            requestHeaders.put("User-Agent", "Crashlytics Android SDK/19.0.2")
            requestHeaders.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa")
            u5.c_2.l(request, settingsRequest)
            val str = "Requesting settings from $url"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            val str2 = "Settings query params were: $queryParams"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", str2, null)
            }
            // On an IOException settingsJson stays null, so no cache write, preference change or
            // result publishing happens, yet the returned task still succeeds.
            settingsJson = fetcher.x(request.p())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
        }
        if (settingsJson != null) {
            val settings = (controller.c as pd.a_2).g(settingsJson)
            val expiresAt = settings.c
            val cache = controller.e as k3.c_2
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // Adds the expiry taken from the parsed settings to the JSON before it is written,
                // so the cache file carries it. A write failure is only logged, and h_2.c runs in
                // every case.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.file)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                h_2.c(writer, "Failed to close settings writer.")
            }
            dh.k_2.o("Loaded settings: ", settingsJson)
            val instanceId = settingsRequest.f
            // Saves the request's instance identifier in private preferences after every
            // successful fetch.
            val editor: SharedPreferences.Editor = controller.a
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.h as AtomicReference<Any?>).set(settings)
            ((controller.i as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
        }
        // Resolves with null in every path. Callers get the settings through the reference or the
        // completion source, not from this task.
        return Tasks.forResult(null)

    }

    override fun getNeighbors(o1: Any?): Iterable<Any?> {
        val descriptor: rf.g_2 = o1 as rf.e_2
        val owner = target as qf.n_2
        // For each supertype, its classifier's a() is kept only when it is an rf.e_2. It is then
        // looked up through f on target, and only non-null results become neighbours.
        val supertypes = descriptor.o().h()
        val list = ArrayList<Any?>()
        for (supertype in supertypes as Iterable<y_2>) {
            val classifier: rf.g_2? = supertype.p0().g()
            var found: j? = null
            val original: rf.g_2? = classifier?.a()
            val classDescriptor = original as? rf.e_2
            if (classDescriptor != null) {
                found = owner.f(classDescriptor)
            }
            if (found != null) {
                list.add(found)
            }
        }
        return list
    }


    }
