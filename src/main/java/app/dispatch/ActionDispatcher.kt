/*
 * Routes many unrelated callback and helper roles through one class. Each constructor records a
 * role number in kind and stores that role's collaborators in the untyped target and helper
 * fields. Every role method casts those two fields back to the types it expects, so it works only
 * on an instance built by the matching constructor and otherwise fails at the cast. The
 * type-system methods mostly forward to TypeOps, passing this instance where a context is needed.
 * The view, action-mode, image-loading, remote-config and stack-trace methods keep small
 * per-instance objects, such as a FrameInfo or BoundFlags, which each call overwrites before use.
 */
package app.dispatch

import actionmode.ActionMode
import actionmode.ActionModeCallback
import adnetwork.DeviceInfoRequest
import adnetwork.JsonPayload
import adnetwork.OutgoingMessage
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebMessagePort
import androidx.fragment.app.b0_2
import androidx.recyclerview.widget.ViewBoundsCheck
import androidx.work.s_2
import animated.DrawableResource
import animated.HeaderDecodedListener
import appcompat.CompatDelegate
import appcompat.FadeListener
import bitmappool.BitmapPool
import capturedtypes.CapturedType
import capturedtypes.CapturedTypeConstructorImpl
import classfinder.KotlinClassLookup
import com.facebook.FacebookException
import com.facebook.internal.OnCompleteListener
import com.facebook.login.LoginRequest
import com.facebook.login.WebLoginMethodHandler
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.ironsource.adapters.ironsource.a_2
import compositions.AnimationValue
import compositions.CompositionFactory
import compositions.CompositionResult
import configexceptions.RemoteConfigException
import crashreport.CrashController
import crashreport.DeferredTask
import decode.DecodeCallbacks
import decode.RecyclableBufferedStream
import descriptors.TypeParameterDescriptor
import deserialization.ClassData
import deserialization.ClassDataFinder
import errors.ErrorTypeKind
import errors.ErrorTypes
import graph.GraphSource
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.IdentityHashMap
import java.util.zip.ZipInputStream
import javatypes.RawTypeImpl
import jsonutil.JsonHelper
import keyframes.FrameInfo
import kotlinclass.DelegatingAdapter
import kotlinclass.KotlinClassFinder
import loader.SourceGenerator
import logging.Logs
import mapping.MappingSource
import menu.MenuBuilder
import metadata.MetadataVersion
import modelloader.LoadData
import names.ClassId
import options.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reflectutil.ReflectClassIds
import remoteconfig.ConfigCacheClient
import remoteconfig.ConfigContainer
import resolution.DescriptorResolver
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import solver.GoalRow
import solver.SolverVariable
import stacktrace.StackTraceTrimmingStrategy
import streams.ExceptionCatchingStream
import typechecker.CapturedTypeConstructor
import typechecker.ClassicTypeSystemContext
import typechecker.EqualityAxioms
import typechecker.KotlinTypeRefiner
import typechecker.SupertypesPolicy
import typechecker.TypeIntersector
import typemodel.ArgumentList
import typemodel.CapturedTypeMarker
import typemodel.KotlinTypeMarker
import typemodel.SimpleTypeMarker
import typemodel.TypeArgumentListMarker
import typemodel.TypeConstructorMarker
import types.DefinitelyNotNullType
import types.DynamicType
import types.FlexibleType
import types.FlexibleTypes
import types.SimpleType
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType
import typesystem.TypeOps
import viewcompat.InsetsRequester
import viewcompat.ViewAnimations

// Multi-purpose callback; [kind] selects the role an instance plays.
class ActionDispatcher : DecodeCallbacks, OnCompleteListener, ActionModeCallback, SuccessContinuation<Boolean?, Void?>,
    ClassDataFinder, StackTraceTrimmingStrategy, ClassicTypeSystemContext,
    com.bumptech.glide.load.data.DataCallback<Any> {
    /**
     * Role number fixed at construction. Only toString and the GraphSource constructor branch on
     * it directly; every other method relies on target and helper having been filled for its role.
     */
    val kind: Int
    /**
     * First collaborator of the current role; its type depends on the constructor used, and it is
     * cast at each use.
     */
    var target: Any? = null
    /**
     * Second collaborator of the current role, cast at each use like target.
     */
    var helper: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?, helper: Any?) {
        this.kind = kind
        this.target = target
        this.helper = helper
    }

    /**
     * Takes helper before target, the reverse of the three-argument constructor, so callers must
     * pass arguments in this order.
     */
    constructor(kind: Int, helper: Any?, target: Any?, reversed: Boolean) {
        this.kind = kind
        this.helper = helper
        this.target = target
    }

    /**
     * The message port is the only collaborator; helper stays null.
     */
    constructor(port: WebMessagePort) {
        kind = 15
        target = port
    }

    /**
     * Holds the data that areEqualTypeConstructors reads: the optional map of matching
     * constructors goes into target and the equality axioms into helper.
     */
    constructor(
        matchingTypeConstructors: HashMap<*, *>?,
        equalityAxioms: EqualityAxioms,
        kotlinTypeRefiner: KotlinTypeRefiner
    ) {
        kind = 18
        target = matchingTypeConstructors
        helper = equalityAxioms
    }

    /**
     * Starts with a fresh empty map in target for this instance and keeps the mapping source in
     * helper.
     */
    constructor(source: MappingSource) {
        kind = 4
        target = HashMap<Any?, Any?>()
        helper = source
    }

    /**
     * target keeps the trimming strategies in order. helper is the fallback that
     * getTrimmedStackTrace uses when the strategies still leave more than 1024 frames; its field a
     * is set to that same 1024.
     */
    constructor(strategies: Array<StackTraceTrimmingStrategy>) {
        kind = 17
        target = strategies
        val fallback = s_2()
        fallback.a = 1024
        helper = fallback
    }

    /**
     * Creates the FrameInfo that setValuesAndGet refills on every call. With no value stored in
     * helper, setValuesAndGet returns null.
     */
    constructor() {
        kind = 11
        target = FrameInfo()
        helper = null
    }

    /**
     * Same shared FrameInfo as the no-argument constructor, but setValuesAndGet returns this value
     * on every call.
     */
    constructor(value: AnimationValue) {
        kind = 11
        target = FrameInfo()
        helper = value
    }

    /**
     * Keeps the row in helper and leaves target null.
     */
    constructor(row: GoalRow) {
        kind = 20
        helper = row
    }

    /**
     * Kind 22 wraps the source in a DelegatingAdapter. Any other kind pairs the source with an
     * empty identity-based set, which treats two elements as equal only when they are the same
     * object (===), not when equals() matches.
     */
    constructor(source: GraphSource, kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                target = source
                helper = DelegatingAdapter(source, 6)
            }
            else -> {
                target = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
                helper = source
            }
        }
    }

    /**
     * Creates one BoundFlags object with no flags set. findViewInRange and isViewWithinBounds
     * overwrite all of its fields on each check, so the two calls must not run at the same time on
     * one instance.
     */
    constructor(callback: ViewBoundsCheck.Callback) {
        kind = 2
        target = callback
        val flags = ViewBoundsCheck.BoundFlags()
        flags.boundFlags = 0
        helper = flags
    }

    companion object {
        @JvmStatic
        fun reportAdvertiserInfoError(e1: Throwable) {
            a_2.m(
                "Device.query_advertiser_info failed with error: " + Log.getStackTraceString(e1), 0, 1, true
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: Options): DrawableResource {
            // The header listener gets the requested width, height and options before decoding.
            // Any result that is not an AnimatedImageDrawable is rejected with an IOException, so
            // callers only ever receive animated drawables.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(drawable, 3)
        }
    }

    fun setValuesAndGet(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        // Overwrites every field of the single FrameInfo on each call, then hands it to
        // getStoredValue. That method ignores the frame data and returns helper, so with value V
        // stored, frames 0..10 at progress 0.5 still return V.
        val frameInfo = target as FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return getStoredValue(frameInfo)
    }

    @Throws(IOException::class)
    fun parseAnimationStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        // A missing content type counts as JSON. Any of three zip content types selects the zip
        // path, as does a URL path ending in .lottie. The path is the text before the first "?",
        // so a URL ending in "anim.lottie?v=2" is treated as a zip.
        val type = contentType ?: "application/json"
        val isZip = type.contains("application/zip")
            || type.contains("application/x-zip")
            || type.contains("application/x-zip-compressed")
            || url.split("\\?".toRegex())
            .dropLastWhile { it.isEmpty() }[0]
            .endsWith(".lottie")

        // The cache is optional. Both branches below write to it only when the cache and cacheKey
        // are both present; otherwise the stream is parsed directly and the composition gets a
        // null cache key.
        val cacheProvider = target as NetworkCache?
        val fileExtension: FileExtension
        val result: CompositionResult
        if (isZip) {
            Logs.debug()
            fileExtension = FileExtension.ZIP
            if (cacheKey != null && cacheProvider != null) {
                // The stream is copied into a temporary cache file first and the composition is
                // parsed from that file, so the original stream is consumed by the copy, not by
                // the parser.
                val cacheFile = cacheProvider.writeTempCacheFile(url, stream, fileExtension)
                result = CompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(cacheFile)), url)
            } else {
                result = CompositionFactory.fromZipStreamSync(context, ZipInputStream(stream), null)
            }
        } else {
            Logs.debug()
            fileExtension = FileExtension.JSON
            if (cacheKey != null && cacheProvider != null) {
                val cacheFile = cacheProvider.writeTempCacheFile(url, stream, fileExtension)
                result = CompositionFactory.fromJsonInputStreamSync(FileInputStream(cacheFile.absolutePath), url)
            } else {
                result = CompositionFactory.fromJsonInputStreamSync(stream, null)
            }
        }

        // A temporary cache file is promoted only after a successful parse (result.value
        // non-null). A failed parse leaves the temp file in place, and the result, including its
        // error, is still returned.
        if (cacheKey != null
            && result.value != null
            && cacheProvider != null
        ) {
            val fileName = NetworkCache.filenameForUrl(url, fileExtension, true)
            val cachedFile = File(cacheProvider.parentDir(), fileName)
            // Removes every occurrence of ".temp" anywhere in the absolute path, including in
            // directory names. The rename target is derived from that string.
            val renamedToPath = cachedFile.absolutePath.replace(".temp", "")
            val renamedCacheFile = File(renamedToPath)
            val renamed = cachedFile.renameTo(renamedCacheFile)
            renamedCacheFile.toString()
            Logs.debug()
            // A failed rename is only logged; the parsed result is returned either way.
            if (!renamed) {
                Logs.warning("Unable to rename cache file " + cachedFile.absolutePath + " to " + renamedCacheFile.absolutePath + ".")
            }
        }

        return result
    }

    /**
     * Ignores the frame data and always returns the value stored in helper, which may be null.
     */
    fun getStoredValue(b: FrameInfo): Any? {
        return helper
    }

    @Throws(RemoteConfigException::class)
    fun parseRolloutsState(rcKeyValues: ConfigContainer?): RolloutsState {
        // A null container throws at the !! here. The template version is copied into every
        // assignment built below.
        val activeRolloutMetadata: JSONArray = rcKeyValues!!.rolloutMetadata
        val latestRolloutEndTime: Long = rcKeyValues.templateVersion
        val allActiveRollouts: MutableSet<RolloutAssignment> = HashSet()
        for (i in 0 until activeRolloutMetadata.length()) {
            try {

                val currentMetadata: JSONObject = activeRolloutMetadata.getJSONObject(i)
                // getString throws JSONException when a field is absent. That exception is caught
                // by the outer handler and aborts the whole parse.
                val rolloutId = currentMetadata.getString("rolloutId")
                val affectedKeys: JSONArray = currentMetadata.getJSONArray("affectedParameterKeys")

                // Only the first affected parameter key is kept for each rollout.
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys."
                        + "Only the first key will be included in RolloutsState. rolloutId: %s, "
                        + "affectedParameterKeys: %s", rolloutId, affectedKeys)
                    )
                }
                // optString with a default does not throw when the key array is empty, unlike
                // getString.
                val affectedParameterKey = affectedKeys.optString(0, "")

                // Look the value up in the first config, then fall back to the second one.
                var parameterValue: String? = null
                (target as ConfigCacheClient).getBlocking()?.let {
                    // A missing key throws JSONException inside this inner try, which is swallowed
                    // so the lookup can fall back to the next config instead of aborting the
                    // parse.
                    try {
                        parameterValue = it.configsJson.getString(affectedParameterKey)

                    } catch (ignored: JSONException) {
                    }
                }
                if (parameterValue == null) {
                    (helper as ConfigCacheClient).getBlocking()?.let {
                        try {
                            parameterValue = it.configsJson.getString(affectedParameterKey)

                        } catch (ignored: JSONException) {
                        }
                    }
                }

                // When neither config holds the key, the assignment still gets a non-null value.
                if (parameterValue == null) {
                    parameterValue = ""
                }

                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = currentMetadata.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = latestRolloutEndTime
                builder.setFields = builder.setFields or 1
                allActiveRollouts.add(builder.build())
            } catch (ex: JSONException) {
                throw RemoteConfigException("Exception parsing rollouts metadata to create RolloutsState.",
                    ex
                )
            }
        }
        // Built from a HashSet, so assignments that compare equal appear only once.
        return RolloutsState(allActiveRollouts)
    }

    /**
     * Visits indices from fromIndex toward toIndex, excluding toIndex, stepping by +1 or -1. For
     * example, 0 to 3 checks 0, 1, 2 and 3 to 0 checks 3, 2, 1; equal indices check nothing and
     * return null. A child matching preferredFlags is returned at once. Otherwise the last child
     * visited that matched acceptableFlags is returned, because each match overwrites outView. A
     * flag value of 0 skips that test.
     */
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val rv = target as ViewBoundsCheck.Callback

        val paddedBottom = rv.getParentEnd()
        val paddedTop = rv.getParentStart()
        val start = fromIndex
        val end = toIndex
        val next = if (end > start) 1 else -1
        return rv.let {
            var outView: View? = null
            var i = start
            while (i != end) {
                val child = rv.getChildAt(i)
                val childStart = rv.getChildStart(child)
                val childEnd = rv.getChildEnd(child)
                val helper = helper as ViewBoundsCheck.BoundFlags
                // boundsMatch compares these four positions using boundFlags, so they must be
                // refreshed for each child before the flags are tested.
                helper.rvEnd = paddedBottom
                helper.rvStart = paddedTop
                helper.childStart = childStart
                helper.childEnd = childEnd
                if (preferredFlags != 0) {
                    helper.boundFlags = preferredFlags
                    if (helper.boundsMatch()) {
                        return child
                    }
                }
                if (acceptableFlags != 0) {
                    helper.boundFlags = acceptableFlags
                    if (helper.boundsMatch()) {
                        outView = child
                    }
                }
                i += next
            }
            outView
        }
    }

    fun isViewWithinBounds(child: View): Boolean {
        val rv = target as ViewBoundsCheck.Callback
        val paddedBottom = rv.getParentEnd()
        val paddedTop = rv.getParentStart()
        val childStart = rv.getChildStart(child)
        val childEnd = rv.getChildEnd(child)

        val helper = helper as ViewBoundsCheck.BoundFlags
        helper.rvEnd = paddedBottom
        helper.rvStart = paddedTop
        helper.childStart = childStart
        helper.childEnd = childEnd
        // Uses a fixed flag set instead of caller-supplied flags. The check is against the
        // parent's start and end for this one child.
        helper.boundFlags = 24579
        return helper.boundsMatch()
    }

    /**
     * Forwards to the wrapped callback first, then tears down the delegate's action-mode UI. It
     * cancels any pending popup show and any running fade, starts a fade of the view to alpha 0,
     * tells the app callback about the mode while it is still set, and only then clears
     * actionMode.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        (target as ActionModeCallback).onDestroyActionMode(mode)
        (helper as CompatDelegate).let {
            if (it.actionModePopup != null) {
                it.window.decorView.removeCallbacks(it.showActionModePopup)
            }

            if (it.actionModeView != null) {
                it.fadeAnim?.cancel()

                val fade = ViewAnimations.animate(it.actionModeView)
                fade.alpha(0.0f)
                it.fadeAnim = fade
                // The fade's listener gets this instance, so the end-of-fade work runs against the
                // same dispatcher.
                fade.setListener(FadeListener(this, 2))
            }
            it.appCompatCallback?.onSupportActionModeFinished(it.actionMode)
            it.actionMode = null
            InsetsRequester.requestApplyInsets(it.subDecor)
            it.updateBackCallback()
        }
    }

    fun reportAdvertiserId(result: Any?) {
        // The payload fields are filled from the controller's current device info, and the
        // outgoing message in target is sent with that payload.
        val adId = result as String?
        val payload = JsonPayload()
        (helper as DeviceInfoRequest).let {
            JsonHelper.putString(payload, "advertiser_id", it.controller.deviceInfo().advertisingId)
            JsonHelper.putBoolean(payload, "limit_ad_tracking", it.controller.deviceInfo().limitAdTracking)
            (target as OutgoingMessage).withPayload(payload).send()
        }

    }

    /**
     * Supplies the login request stored at construction along with the result it forwards.
     */
    override fun onComplete(bundle: Bundle?, error: FacebookException?) {
        (target as WebLoginMethodHandler).onComplete(helper as LoginRequest, bundle, error)
    }

    override fun then(result: Boolean?): Task<Void?> {
        // Wraps this instance and the result in a DeferredTask and queues it on the crash
        // controller's background worker. The returned task is the one that worker produces.
        return (helper as CrashController).backgroundWorker.submitTask(DeferredTask(0, this, result))
    }

    /**
     * Unwraps a definitely-not-null type to its original; any other type is returned unchanged.
     */
    override fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker {
        return TypeOps.asDefinitelyNotNullType(type)?.let { TypeOps.original(it) } ?: type
    }

    override fun isClassType(type: SimpleTypeMarker): Boolean {
        return TypeOps.isClassTypeConstructor(TypeOps.simpleTypeConstructor(type))
    }

    override fun isStarProjection(projection: TypeProjection): Boolean = TypeOps.isStarProjection(projection)

    override fun argumentsCount(type: KotlinTypeMarker): Int = TypeOps.argumentsCount(type)

    /**
     * Stack traces of at most 1024 frames are returned untouched. Otherwise the strategies run in
     * order, and the loop stops as soon as a result is within 1024 frames. If all strategies still
     * leave more, the fallback in helper is applied. For example, with 3000 frames, a first result
     * of 1500 and a second of 800, the 800-frame result is returned.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = target as Array<StackTraceTrimmingStrategy>
        var trimmed = elements
        for (strategy in strategies) {
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.getTrimmedStackTrace(elements)
        }
        return if (trimmed.size > 1024) (helper as s_2).E(trimmed) else trimmed
    }

    override fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker =
        TypeOps.makeDefinitelyNotNullOrNotNull(this, type)

    override fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType =
        TypeOps.createFlexibleType(this, lowerBound, upperBound)

    /**
     * Both arguments must be TypeConstructor, or require throws IllegalArgumentException. Two
     * constructors are equal if TypeOps says so, if the axioms say so, or if the optional map
     * links them in either direction. With a map {A to B}, both (A, B) and (B, A) are true.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (!TypeOps.areEqualTypeConstructors(c1, c2)) {
            if (!(helper as EqualityAxioms).areEqual(c1, c2)) {
                val matching = target as Map<TypeConstructor, TypeConstructor>?
                if (matching != null) {
                    val first = matching[c1]
                    val second = matching[c2]
                    if (first != null && first == c2 || second != null && second == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeOps.isClassTypeConstructor(constructor)

    override fun getProjection(constructor: CapturedTypeConstructorImpl): TypeProjection =
        TypeOps.projection(constructor)

    override fun onObtainBounds() {
        val stream = target as RecyclableBufferedStream
        // The stream lock keeps the mark limit update from interleaving with other synchronized
        // stream work. Setting the limit to the current buffer length keeps everything already
        // buffered within the mark.
        synchronized(stream) {
            stream.markLimit = stream.buf.size
        }
    }

    override fun isStubType(type: SimpleTypeMarker): Boolean = TypeOps.isStubType(type)

    override fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean {
        // True only for a simple type that is also definitely-not-null; flexible types give false.
        return TypeOps.asSimpleType(type)?.let { TypeOps.asDefinitelyNotNullType(it) } != null
    }

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*> =
        TypeOps.possibleIntegerTypes(this, type)

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean = TypeOps.isDenotable(constructor)

    override fun isFlexibleWithDifferentTypeNullability(type: UnwrappedType): Boolean {
        // True when one bound of a flexible type is nullable and the other is not. For a plain
        // simple type both calls return the same type, so the result is false.
        return TypeOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeOps.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean = TypeOps.isAnyConstructor(constructor)

    /**
     * Returns null when no Kotlin class is found for the id; otherwise the resolver in helper
     * builds the class data from the found class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val resolver = helper as DescriptorResolver
        resolver.components.configuration
        val metadataVersion = MetadataVersion.INSTANCE
        val kotlinClass = KotlinClassLookup.findKotlinClass(target as KotlinClassFinder, classId, metadataVersion)
            ?: return null
        ReflectClassIds.classIdOf(kotlinClass.klass) == classId
        return resolver.resolveClass(kotlinClass)
    }

    override fun asDynamicType(type: KotlinTypeMarker): DynamicType? = TypeOps.asDynamicType(type)

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType =
        TypeOps.withNullability(type, nullable)

    /**
     * An empty list fails the check with IllegalStateException, and a single type is returned as
     * is. Any error type yields an error type. All-simple inputs are intersected directly. If any
     * input is flexible, the result is flexible, with the intersection of the lower bounds and the
     * intersection of the upper bounds. For example, A with flexible B..B? gives (A&B)..(A&B?).
     */
    override fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType {
        val size = types.size
        check(size != 0) { "Expected some types" }
        return if (size != 1) {
            var hasError = false
            var hasFlexible = false
            val lowerBounds = types.map { type ->
                hasError = hasError || TypeUtils.isError(type)
                when (type) {
                    is SimpleType -> type
                    is FlexibleType -> {
                        hasFlexible = true
                        type.lowerBound
                    }
                    else -> throw b0_2(0)
                }
            }
            if (hasError) {
                ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else if (!hasFlexible) {
                TypeIntersector.intersectTypes(lowerBounds)
            } else {
                val upperBounds = types.map { TypeUtils.upperIfFlexible(it) }
                FlexibleTypes.flexibleType(
                    TypeIntersector.intersectTypes(lowerBounds),
                    TypeIntersector.intersectTypes(upperBounds)
                )
            }
        } else {
            types.single()
        }
    }

    override fun upperBound(type: FlexibleType): SimpleType? = TypeOps.upperBound(type)

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean = TypeOps.isIntersection(constructor)

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean = TypeOps.isMarkedNullable(type)

    override fun hasRecursiveBounds(parameter: TypeParameterDescriptor, selfConstructor: TypeConstructorMarker): Boolean =
        TypeOps.hasRecursiveBounds(parameter, selfConstructor)

    override fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeOps.isIntegerLiteralTypeConstructor(constructor)

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy =
        TypeOps.substitutionSupertypePolicy(this, type)

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? = TypeOps.asFlexibleType(type)

    /**
     * A flexible type's constructor is taken from its lower bound.
     */
    override fun typeConstructor(type: KotlinTypeMarker): TypeConstructor {
        val simple = TypeOps.asSimpleType(type)
        return TypeOps.simpleTypeConstructor(simple ?: lowerBoundIfFlexible(type))
    }

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? = TypeOps.asCapturedType(this, type)

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? =
        TypeOps.asDefinitelyNotNullType(type)

    override fun isTypeParameterTypeConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeOps.isTypeParameterTypeConstructor(constructor)

    override fun getVariance(projection: TypeProjection): Int = TypeOps.getVariance(projection)

    /**
     * Ignores the call unless the generator's current load is this exact LoadData (===), so
     * results from a load that has since been replaced are dropped. Non-null data that the disk
     * cache strategy allows is stored on the generator and the work is rescheduled. Anything else,
     * including null data, goes straight to the fetcher-ready callback.
     */
    override fun onDataReady(data: Any?) {
        val generator = helper as SourceGenerator
        val loadData = target as LoadData
        val current = generator.loadDataMarker
        if (current != null && current === loadData) {
            val strategy = generator.decodeHelper.diskCacheStrategy
            if (data != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data
                generator.callback.reschedule()
            } else {
                val callback = generator.callback
                val sourceKey = loadData.sourceKey
                val fetcher = loadData.fetcher
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey)
            }
        }
    }

    /**
     * Returns the lower bound of a flexible type when one exists, else the type itself as a simple
     * type. The !! throws NullPointerException if the type is neither.
     */
    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexible = TypeOps.asFlexibleType(type)
        if (flexible != null) {
            val lower = TypeOps.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        return TypeOps.asSimpleType(type)!!
    }

    /**
     * Out-of-range indices, including negative ones, give null instead of throwing.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        if (index >= 0 && index < TypeOps.argumentsCount(type)) {
            return TypeOps.getArgument(type, index)
        }
        return null
    }

    override fun isRawType(type: KotlinTypeMarker): Boolean {
        return type is RawTypeImpl
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean = TypeOps.isProjectionNotNull(type)

    override fun checkSingleClassifierType(type: SimpleTypeMarker) {
        TypeOps.checkSingleClassifierType(type)
    }

    override fun asSimpleType(type: KotlinTypeMarker): SimpleType? = TypeOps.asSimpleType(type)

    override fun isNothing(type: KotlinTypeMarker): Boolean {
        // Requires both the Nothing constructor and non-nullability, so Nothing? gives false.
        return TypeOps.isNothingConstructor(typeConstructor(type)) && !TypeOps.isNullableType(type)
    }

    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
        // When the wrapped stream recorded an exception during decoding, the decoded bitmap, if
        // any, goes back to the pool before the exception is rethrown, so it is not left
        // unreferenced.
        val exception = (helper as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun isOldCapturedType(type: CapturedTypeMarker): Boolean {
        return type is CapturedType
    }

    /**
     * Accepts a simple type or an ArgumentList as the argument list; any other kind throws
     * IllegalStateException through error.
     */
    override fun argumentListSize(list: TypeArgumentListMarker): Int {
        return when (list) {
            is SimpleTypeMarker -> TypeOps.argumentsCount(list)
            is ArgumentList -> list.size
            else -> error("unknown type argument list type: $list, ${list::class}")
        }
    }

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean =
        TypeOps.identicalArguments(first, second)

    override fun checkFlexible(type: KotlinTypeMarker) {
        TypeOps.asFlexibleType(type)
    }

    /**
     * Same two accepted list forms as argumentListSize; any other kind throws through error.
     */
    override fun getArgumentAt(list: TypeArgumentListMarker, index: Int): TypeProjection {
        return when (list) {
            is SimpleTypeMarker -> TypeOps.getArgument(list, index)
            is ArgumentList -> list.get(index) as TypeProjection
            else -> error("unknown type argument list type: $list, ${list::class}")
        }
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean =
        TypeOps.isNothingConstructor(constructor)

    /**
     * Same guard as onDataReady: a failure is reported only if this LoadData is still the
     * generator's current load.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = helper as SourceGenerator
        val loadData = target as LoadData
        val current = generator.loadDataMarker
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            generator.callback.onDataFetcherFailed(generator.originalKey, e, fetcher, fetcher.getDataSource())
        }
    }

    override fun captureStatus(type: CapturedTypeMarker): Int = TypeOps.captureStatus(type)

    override fun capturedTypeConstructor(type: CapturedTypeMarker): CapturedTypeConstructor =
        TypeOps.capturedTypeConstructor(type)

    override fun parametersCount(constructor: TypeConstructorMarker): Int = TypeOps.parametersCount(constructor)

    override fun checkStubTypeForBuilderInference(type: SimpleTypeMarker) {
        TypeOps.checkStubTypeForBuilderInference(type)
    }

    override fun lowerBound(type: FlexibleType): SimpleType? = TypeOps.lowerBound(type)

    override fun original(type: DefinitelyNotNullType): SimpleType? = TypeOps.original(type)

    override fun getType(projection: TypeProjection): UnwrappedType = TypeOps.getType(projection)

    override fun supertypes(constructor: TypeConstructorMarker): Collection<*> = TypeOps.supertypes(constructor)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (target as ActionModeCallback).onActionItemClicked(mode, item)
    }

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterDescriptor =
        TypeOps.getParameter(constructor, index)

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean {
        return TypeOps.isIntegerLiteralTypeConstructor(TypeOps.simpleTypeConstructor(type))
    }

    /**
     * Intentionally does nothing for this context; callers get no registration side effect.
     */
    override fun registerTypeConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {}

    override fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection = TypeOps.getArgument(type, index)

    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        return TypeOps.asSimpleType(type)?.let { TypeOps.asCapturedType(this, it) } != null
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: MenuBuilder): Boolean {
        return (target as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun toString(): String {
        when (kind) {
            20 -> {
                // Kind 20 prints the nine strengths in brackets followed by the variable, for
                // example "[ 0.0 1.0 ... ] v". When the variable is null this gives "[ ] null".
                // Every other kind uses the default toString.
                val variable = target as SolverVariable?
                var s = "[ "
                if (variable != null) {
                    // One entry per strength slot.
                    for (i in 0 until 9) {
                        s = s + (target as SolverVariable).strengths[i] + " "
                    }
                }
                return s + "] " + (target as SolverVariable?)
            }
            else -> return super.toString()
        }
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker = TypeOps.asArgumentList(type)

    override fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor = TypeOps.simpleTypeConstructor(type)

    override fun getTypeParameterVariance(type: TypeParameterDescriptor): Int {
        val variance = type.variance
        return com.bumptech.glide.d_2.e(variance)
    }

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType = TypeOps.lowerType(type)

    override fun makeSimpleTypeDefinitelyNotNullOrNotNull(type: SimpleTypeMarker): SimpleType =
        TypeOps.makeSimpleTypeDefinitelyNotNullOrNotNull(type)

    override fun makeNullable(type: KotlinTypeMarker): UnwrappedType = TypeOps.makeNullable(type)

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Insets are requested before the wrapped callback creates the mode, so the decor layout
        // is refreshed even if that callback returns false.
        InsetsRequester.requestApplyInsets((helper as CompatDelegate).subDecor)
        return (target as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * Mirrors lowerBoundIfFlexible: it returns the flexible upper bound when present, else the
     * type as a simple type, and throws NullPointerException if neither applies.
     */
    override fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexible = TypeOps.asFlexibleType(type)
        if (flexible != null) {
            val upper = TypeOps.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        return TypeOps.asSimpleType(type)!!
    }
}
