/*
 * Gives one class several unrelated roles, chosen when it is built: viewType records the role, and
 * the four untyped slots field, reflectNative, reflectComponent and reflectVm hold that role's
 * state. The roles seen in the methods are a layout binding whose root getRoot returns, a bitmap
 * subtitle parser, a controller registry for a media session with per-controller command queues, a
 * fragment store, a weak-reference resource cache, action-mode and menu wrappers, a base URL
 * chooser with expiring exclusions, and a ViewModel lookup. Most methods cast the slots to what
 * their role's constructor stored, so calling one on an instance built for another role fails with
 * ClassCastException or NullPointerException. Some slots are filled after construction:
 * createService sets field, startTimer sets reflectVm, and parse creates its Inflater on first
 * use.
 */
package app.ui.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.service.media.MediaBrowserService
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import audio.AudioRouteReceiver

import browser.MediaBrowserServiceApi21
import browser.RemoteUserInfo

import callbacks.BaseUrlComparator
import callbacks.RoutingChangedListener

import checks.Checks

import collect.ImmutableList
import collect.Iterables
import collect.ImmutableList as RegularImmutableList

import collection.ArrayMap
import collection.LongSparseArray
import collection.SimpleArrayMap

import com.fongmi.android.tv.ui.activity.VideoActivity
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView
import com.fongmi.android.tv.ui.custom.ProgressLayout

import commands.QueuedCommandRunnable

import config.ComponentConfig

import cue.Cue

import dash.BaseUrl

import emojicompat.EmojiEntry
import emojicompat.MetadataNode

import engine.EngineResource
import engine.Resource
import engine.ResourceListener
import engine.ResourceWeakReference

import factory.ComponentFactory

import flags.FlagSetBuilder

import fragment.Fragment
import fragment.FragmentManager
import fragment.FragmentManagerViewModel
import fragment.FragmentStateManager

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Random
import java.util.Timer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Inflater

import keys.Key

import kotlin.reflect.KClass

import menu.MenuItemWrapperICS
import menu.MenuWrapperICS
import menu.WrappableMenu

import menuitem.SupportMenuItem

import metadata.MetadataList

import pgs.CueBuilder

import player.Commands
import player.PlayerState

import pools.SimplePool

import session.AsyncCommand
import session.ControllerCallRunnable
import session.ControllerInfo
import session.ControllerRecord
import session.ControllerState
import session.DisconnectRunnable
import session.FlushCommand
import session.MediaBrowserServiceCompat
import session.SessionImpl as MediaSessionImpl
import session.SequencedFutureManager
import session.SessionCommand
import session.SessionCommands

import sizing.ScaledDimension

import source.TrackGroupArray

import sync.MonitorObject

import tasks.CleanupTask

import text.CuesWithTiming
import text.OutputOptions
import text.SubtitleParser

import threads.WorkerThreadFactory

import timer.ProgressTimerTask

import util.Consumer
import util.ParsableByteArray
import util.Util

import view.SupportActionMode
import view.SupportActionModeWrapper

import viewbinding.ViewBinding

import viewmodel.CreationExtras
import viewmodel.MutableCreationExtras

import views.ViewFinder

/**
 * Implements SubtitleParser through parse and getCueReplacementBehavior, and ViewBinding through
 * getRoot, so the same type can be handed to either consumer; which interface actually works
 * depends on what the constructor placed in the slots.
 */
class LayoutBinding : SubtitleParser, ViewBinding {
    /**
     * Fixed per instance. getRoot reads it to pick the cast for field; the typed constructors set
     * their own codes, and the plain Int constructors take the caller's value.
     */
    @JvmField
    val viewType: Int
    /**
     * First role slot. Session methods lock on it through field!!, so on an instance where it is
     * null they throw NullPointerException before doing anything.
     */
    @JvmField
    var field: Any? = null
    @JvmField
    var reflectNative: Any? = null
    @JvmField
    var reflectComponent: Any? = null
    @JvmField
    var reflectVm: Any? = null
    /**
     * Set only by the view constructor, where they hold the same objects as reflectNative,
     * reflectComponent and reflectVm.
     */
    @JvmField var progress: Any? = null
    @JvmField var grid: Any? = null
    @JvmField var refresh: Any? = null

    companion object {
        /**
         * Inflates the layout without attaching it to group, then requires two child views and a
         * SwipeRefreshLayout root; the binding it returns uses viewType 21, which getRoot maps to
         * SwipeRefreshLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, group: ViewGroup?): LayoutBinding {
            val view = inflater.inflate(2131624070, group, false)
            // id always names the lookup in progress, so if either child is missing the exception
            // message reports the resource name of the first view that was not found.
            var id = 2131428121
            val layout = ViewFinder.findChildViewById(2131428121, view) as ProgressLayout?
            if (layout != null) {
                id = 2131428150
                val gridView = ViewFinder.findChildViewById(2131428150, view) as CustomVerticalGridView?
                if (gridView != null) {
                    // The root itself is cast; a root of any other type throws ClassCastException
                    // here rather than producing the NullPointerException below.
                    val refreshLayout = view as SwipeRefreshLayout
                    // The root is passed both as rootView, for getRoot, and as refresh.
                    return LayoutBinding(refreshLayout, layout, gridView, refreshLayout, 21)
                }
            }
            // Reached only when one of the two lookups returned null.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // Drops every entry whose expiry time is not after the given time.
        @JvmStatic
        fun removeExpired(now: Long, map: HashMap<Any?, Any?>) {
            // Keys are collected first and removed in a second pass, because removing from the map
            // while iterating its entries would throw ConcurrentModificationException. Values must
            // be Long. Example: now 1000 with {a: 1000, b: 1500} removes a, since 1000 <= 1000,
            // and keeps b.
            val list = ArrayList<Any?>()
            for (entry in map.entries) {
                if ((entry.value as Long) <= now) {
                    list.add(entry.key)
                }
            }
            for (i in list.indices) {
                map.remove(list[i])
            }
        }

        /**
         * Adds base, the dimension's offset, and factor times value converted with toInt, which
         * truncates toward zero. Example: base 10, offset 2, factor 1.5, value 3 gives 10 + 2 + 4
         * = 16, because 4.5 becomes 4.
         */
        @JvmStatic
        fun applyScale(base: Int, dimension: ScaledDimension, value: Int): Int {
            return base + dimension.offset + (dimension.factor * value).toInt()
        }
    }

    /**
     * Sets only viewType and leaves all four slots null, so any method that casts or locks on them
     * fails until they are assigned.
     */
    constructor(viewType: Int, flag: Boolean) {
        this.viewType = viewType
    }

    /**
     * View-binding role: field gets the root for getRoot, and the three child views go into both
     * the role slots and the named fields.
     */
    constructor(rootView: ViewGroup, progress: Any?, grid: View, refresh: View, viewType: Int) {
        this.viewType = viewType
        this.field = rootView
        this.reflectNative = progress
        this.reflectComponent = grid
        this.reflectVm = refresh
        this.progress = progress; this.grid = grid; this.refresh = refresh
    }

    /**
     * ViewModel role with code 13. reflectVm gets its own MonitorObject, which
     * getOrCreateViewModel locks on, so lookups and creations against this store run one at a time
     * for each instance.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        viewType = 13
        field = store
        reflectNative = factory
        reflectComponent = defaultExtras
        reflectVm = MonitorObject(11)
    }

    constructor(viewType: Int) {
        this.viewType = viewType
        // The code picks which set of containers the slots receive; codes without a case fall to
        // the else branch.
        when (viewType) {
            // Base URL role. field and reflectNative are the exclusion maps that filterAvailable
            // reads, keyed by service location and by priority, with expiry times as values.
            // reflectComponent caches the pick for each candidate list, and reflectVm is the
            // Random used by selectWeighted.
            2 -> {
                val random = Random()
                reflectComponent = HashMap<Any?, Any?>()
                reflectVm = random
                field = HashMap<Any?, Any?>()
                reflectNative = HashMap<Any?, Any?>()
            }
            // Parser role. field is the input buffer, reflectNative receives inflated data, and
            // reflectComponent accumulates section state. reflectVm stays null until parse creates
            // an Inflater.
            3 -> {
                field = ParsableByteArray()
                reflectNative = ParsableByteArray()
                reflectComponent = CueBuilder()
            }
            // Resource-cache role. reflectNative maps keys to weak references for activate and
            // cleanupReference, and reflectComponent is the queue that every ResourceWeakReference
            // is registered with.
            7 -> {
                val execService: Executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(1))
                reflectNative = HashMap<Any?, Any?>()
                reflectComponent = ReferenceQueue<Any?>()
                field = execService
                // A CleanupTask is submitted to the single worker thread while the constructor is
                // still running, so it starts as soon as the instance exists.
                execService.execute(CleanupTask(this, 5))
            }
            // Fragment-store role. reflectComponent is the added list, field maps mWho to state
            // managers, and reflectNative holds saved-state bundles by key. removeActiveFragment
            // also needs reflectVm, which this branch does not set.
            11 -> {
                reflectComponent = ArrayList<Fragment>()
                field = HashMap<String?, FragmentStateManager?>()
                reflectNative = HashMap<String?, Bundle?>()
            }
            // Code 14 fills the slots with an object-keyed ArrayMap, an int-keyed SparseArray, a
            // long-keyed LongSparseArray and a second ArrayMap, all empty.
            14 -> {
                field = ArrayMap<Any?, Any?>(0)
                reflectNative = SparseArray<Any?>()
                reflectComponent = LongSparseArray<Any?>()
                reflectVm = ArrayMap<Any?, Any?>(0)
            }
            else -> {
                // visit reads reflectNative as a map from each node to its list of dependencies,
                // so it applies to instances built through this branch.
                field = SimplePool<Any?>(10)
                reflectNative = SimpleArrayMap<Any?, Any?>(0)
                reflectComponent = ArrayList<Any?>()
                reflectVm = HashSet<Any?>()
            }
        }
    }

    /**
     * Session-registry role. reflectNative maps controller keys to ControllerInfo,
     * reflectComponent maps ControllerInfo to ControllerRecord, and field is a plain object used
     * only as their lock. Holding the session through WeakReference lets methods find it gone and
     * return early or false.
     */
    constructor(sessionImpl: MediaSessionImpl) {
        viewType = 5
        reflectNative = ArrayMap<Any?, Any?>(0)
        reflectComponent = ArrayMap<Any?, Any?>(0)
        field = Any()
        reflectVm = WeakReference(sessionImpl)
    }

    /**
     * Builds a codepoint index from a FlatBuffers table. reflectNative gets two chars per entry
     * and reflectComponent is the root node that every entry's codepoint sequence is put into.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        viewType = 9
        reflectVm = typeface
        field = metadataList
        reflectComponent = MetadataNode(1024)
        // In FlatBuffers, __offset returns 0 when the field is absent. A vector field stores an
        // offset relative to its own position, so adding vectorPosition gives the vector's start,
        // and the first int there is the element count. Example: vectorPosition 40 holding 12 puts
        // the count at byte 52.
        val listOffset = metadataList.__offset(6)
        val listLength: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.bb_pos
            val vectorStart = (metadataList.bb as ByteBuffer).getInt(vectorPosition) + vectorPosition
            listLength = (metadataList.bb as ByteBuffer).getInt(vectorStart)
        } else {
            // An absent list means an empty char array, and the loop below does not run.
            listLength = 0
        }
        reflectNative = CharArray(listLength * 2)
        // Reads the same list length a second time to bound the loop; it matches the size of the
        // char array.
        val countOffset = metadataList.__offset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.bb_pos
            val vectorStart = (metadataList.bb as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.bb as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val entry = EmojiEntry(this, index)
            val item = entry.getMetadataItem()
            val idOffset = item.__offset(4)
            // Writes entry index's id codepoint at char index*2, or 0 if the id is absent. A
            // codepoint above U+FFFF fills both chars as a surrogate pair; a smaller one fills
            // only the first and leaves the second as 0.
            Character.toChars(if (idOffset != 0) (item.bb as ByteBuffer).getInt(idOffset + item.bb_pos) else 0, reflectNative as CharArray, index * 2)
            val lengthItem = entry.getMetadataItem()
            val codepointsOffset = lengthItem.__offset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + lengthItem.bb_pos
                val vectorStart = (lengthItem.bb as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (lengthItem.bb as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry with no codepoints is rejected here; otherwise the put below would receive
            // -1 as its last index.
            Checks.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val rootNode = reflectComponent as MetadataNode
            val putItem = entry.getMetadataItem()
            val putOffset = putItem.__offset(16)
            val putLength: Int
            if (putOffset != 0) {
                val vectorPosition = putOffset + putItem.bb_pos
                val vectorStart = (putItem.bb as ByteBuffer).getInt(vectorPosition) + vectorPosition
                putLength = (putItem.bb as ByteBuffer).getInt(vectorStart)
            } else {
                putLength = 0
            }
            // Inserts the entry under its codepoints, passing 0 and the last index of the
            // codepoint vector as the range.
            rootNode.put(entry, 0, putLength - 1)
        }
    }

    /**
     * Action-mode role with code 12. The list and map start empty and fill lazily as getActionMode
     * and onCreateActionMode wrap new modes and menus.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        viewType = 12
        reflectVm = context
        field = callback
        reflectComponent = ArrayList<SupportActionModeWrapper?>()
        reflectNative = SimpleArrayMap<Menu, Menu>(0)
    }

    /**
     * Media-browser role. field stays null until createService replaces it with the platform
     * service.
     */
    constructor(service: MediaBrowserServiceCompat) {
        viewType = 6
        reflectVm = service
        reflectComponent = ArrayList<Any?>()
    }

    /**
     * A null items becomes the empty list. The two configs and the factory are stored unchanged.
     */
    constructor(items: RegularImmutableList<*>?, first: ComponentConfig, factory: ComponentFactory, second: ComponentConfig) {
        viewType = 15
        val list = if (items != null) ImmutableList.copyOf(items) else RegularImmutableList.EMPTY
        field = list
        reflectNative = first
        reflectComponent = factory
        reflectVm = second
    }

    /**
     * The listener is registered on the AudioTrack during construction with the handler from
     * Util.createHandlerForCurrentLooper, so routing callbacks start at once and are posted to
     * that handler. The listener is kept in reflectVm so it remains reachable for later removal.
     */
    constructor(transferListener: AudioTrack, receiver: AudioRouteReceiver) {
        viewType = 1
        field = transferListener
        reflectNative = receiver
        val handler = Util.createHandlerForCurrentLooper(null)
        reflectComponent = handler
        val listener = RoutingChangedListener(this)
        reflectVm = listener
        transferListener.addOnRoutingChangedListener(listener, handler)
    }

    /**
     * Keeps the caller's flags in reflectNative and adds two new arrays, one slot per track group,
     * all starting false.
     */
    constructor(tracks: TrackGroupArray, trackFlags: BooleanArray) {
        viewType = 4
        field = tracks
        reflectNative = trackFlags
        val length = tracks.length
        reflectComponent = BooleanArray(length)
        reflectVm = BooleanArray(length)
    }

    /**
     * True when the controller has a record; the map is read under the registry lock.
     */
    fun containsSession(controller: ControllerInfo): Boolean {
        synchronized(field!!) {
            return (reflectComponent as ArrayMap<Any?, Any?>).get(controller) != null
        }
    }

    /**
     * All four conditions must hold: a record exists, its player commands include the code, the
     * session is still reachable, and the player currently offers the code. Only the record lookup
     * happens under the lock.
     */
    fun canRunCommand(controller: ControllerInfo, dataSource: Int): Boolean {
        val callback: ControllerRecord?
        synchronized(field!!) { callback = (reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord? }
        val sessionImpl = (reflectVm as WeakReference<*>).get() as MediaSessionImpl?
        return callback != null && callback.playerCommands.contains(dataSource) && sessionImpl != null
                && sessionImpl.player.getAvailableCommands().contains(dataSource)
    }

    /**
     * Scans the record's session commands for one whose commandCode matches. A code of 0 fails
     * Assertions.checkArgument, but only when a record exists; with no record the result is simply
     * false.
     */
    fun containsCommand(controller: ControllerInfo, dataSource: Int): Boolean {
        val record: ControllerRecord?
        synchronized(field!!) { record = (reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord? }
        if (record != null) {
            val sessionCommands = record.sessionCommands
            androidx.media3.common.util.Assertions.checkArgument(dataSource != 0, "Use contains(Command) for custom command")
            val iterator = sessionCommands.commands.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as SessionCommand).commandCode == dataSource) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Looks up the exact command object in the record's set, unlike containsCommand, which matches
     * by code.
     */
    fun containsPermission(controller: ControllerInfo, command: SessionCommand): Boolean {
        val record: ControllerRecord?
        synchronized(field!!) { record = (reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord? }
        if (record != null) {
            val commands = record.sessionCommands.commands
            if (commands.contains(command)) {
                return true
            }
        }
        return false
    }

    /**
     * Entries are keyed by the fragment's mWho. An existing non-null entry is kept and a second
     * state manager for the same mWho is ignored, while a null entry left by removeActiveFragment
     * is replaced.
     */
    fun addActiveFragment(stateManager: FragmentStateManager) {
        val fragment = stateManager.mFragment
        val who: String = fragment.mWho
        val active: HashMap<String?, FragmentStateManager?> = field as HashMap<String?, FragmentStateManager?>
        if (active[who] != null) {
            return
        }
        active[fragment.mWho] = stateManager
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set ".plus(fragment))
        }
    }

    /**
     * A retained fragment is removed from the FragmentManagerViewModel in reflectVm before the
     * identity check, so this happens even when the active entry is some other manager.
     */
    fun removeActiveFragment(stateManager: FragmentStateManager) {
        val active: HashMap<String?, FragmentStateManager?> = field as HashMap<String?, FragmentStateManager?>
        val fragment = stateManager.mFragment
        if (fragment.mRetainInstance) {
            (reflectVm as FragmentManagerViewModel).removeRetainedFragment(fragment)
        }
        // Only the exact manager stored for this mWho is removed, so a stale manager cannot evict
        // a newer one.
        if (active[fragment.mWho] !== stateManager) return

        // Stores null instead of removing the key. getFragments therefore still reports a null
        // slot, and addActiveFragment can later fill it.
        if (active.put(fragment.mWho, null) == null) return

        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set ".plus(fragment))
        }
    }

    /**
     * The mode goes through getActionMode, so the callback sees the same wrapper for the same mode
     * on every call. The item must implement SupportMenuItem or the cast throws.
     */
    fun onActionItemClicked2(mode: SupportActionMode, item: MenuItem): Boolean {
        return (field as ActionMode.Callback).onActionItemClicked(getActionMode(mode), MenuItemWrapperICS(reflectVm as Context, item as SupportMenuItem))
    }

    /**
     * Replaces field with a new platform service bound to the compat service in reflectVm, then
     * calls onCreate. It must run before anything reads field as that service.
     */
    fun createService() {
        val service: MediaBrowserService = MediaBrowserServiceApi21(this, reflectVm as MediaBrowserServiceCompat)
        field = service
        service.onCreate()
    }

    /**
     * Wrapped menus are cached per raw menu, so repeated calls for one menu pass the callback the
     * same wrapper object.
     */
    fun onCreateActionMode(miForward: SupportActionMode, menu: Menu): Boolean {
        val mi = (field as ActionMode.Callback)
        val actionMode = getActionMode(miForward)
        val map: SimpleArrayMap<Menu, Menu> = (reflectNative as SimpleArrayMap<Menu, Menu>)
        var wrapped: Menu? = map.get(menu)
        if (wrapped == null) {
            wrapped = MenuWrapperICS(reflectVm as Context, menu as WrappableMenu)
            map.put(menu, wrapped)
        }
        return mi.onCreateActionMode(actionMode, wrapped)
    }

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    /**
     * Cancels the timer if there is one but leaves reflectVm pointing at it, so a later cancel
     * reaches the same timer and has no further effect. reflectNative must be null or a
     * VideoActivity; any other value fails the cast.
     */
    fun cancelTimer() {
        val timer = reflectVm as Timer?
        if (timer != null) {
            timer.cancel()
        }
        if ((reflectNative as VideoActivity?) != null) {
            reflectNative = null
        }
    }

    /**
     * The record and its key entry are removed together under the lock; an unknown controller
     * returns here with nothing changed. The future manager is released after the lock is dropped.
     */
    fun removeSession(controller: ControllerInfo) {
        val record: ControllerRecord
        synchronized(field!!) {
            record = (reflectComponent as ArrayMap<Any?, Any?>).remove(controller) as ControllerRecord? ?: return
            (reflectNative as ArrayMap<Any?, Any?>).remove(record.controllerKey)
        }

        record.sequencedFutureManager.release()
        val sessionImpl = (reflectVm as WeakReference<*>).get() as MediaSessionImpl? ?: return
        if (sessionImpl.isReleased()) {
            return
        }

        // A disconnect is posted to the application handler only when the session still exists and
        // has not been released.
        Util.postOrRun(sessionImpl.applicationHandler, DisconnectRunnable(sessionImpl, controller, 0))
    }

    /**
     * Picks one base URL from the entries that share the best priority, weighted and cached per
     * candidate set. Example: two same-priority entries with weights 1 and 3 give totalWeight 4;
     * position 0 selects the first, and positions 1 to 3 select the second.
     */
    fun selectWeighted(choices: List<*>): BaseUrl? {
        val map: HashMap<Any?, Any?> = reflectComponent as HashMap<Any?, Any?>
        val filterAvailable: ArrayList<BaseUrl> = filterAvailable(choices)
        // With zero available entries this returns null; with one it returns that entry, with no
        // sorting or randomness.
        if (filterAvailable.size < 2) {
            return Iterables.getFirst(filterAvailable, null)
        }
        // After sorting, the loop relies on every entry sharing the first entry's priority sitting
        // at the front, which lets the subList below take exactly the candidates.
        Collections.sort(filterAvailable, BaseUrlComparator(1))
        // The cache key lists (location, weight) pairs. ArrayList and Pair compare by content, so
        // the same candidate set maps to the same earlier pick on later calls.
        val candidates: ArrayList<Pair<String, Int>> = ArrayList()
        val priority = filterAvailable[0].priority
        var i = 0
        while (i < filterAvailable.size) {
            val baseUrl: BaseUrl = filterAvailable[i]
            if (priority == baseUrl.priority) {
                candidates.add(Pair(baseUrl.serviceLocation, baseUrl.weight))
                i++
                continue
            }
            // A lone best-priority entry is returned directly, without randomness or caching. If
            // every entry shares the priority, the loop ends naturally with all of them as
            // candidates.
            if (candidates.size == 1) {
                return filterAvailable[0]
            }
            break
        }
        val selected: BaseUrl = (map[candidates] as BaseUrl?) ?: run {
            val samePriority = filterAvailable.subList(0, candidates.size)
            var totalWeight = 0
            for (index in samePriority.indices) {
                totalWeight += samePriority[index].weight
            }
            // nextInt requires a positive bound, so candidates whose weights sum to 0 throw
            // IllegalArgumentException here.
            val position = (reflectVm as Random).nextInt(totalWeight)
            var cumulativeWeight = 0
            var selectedChoice: BaseUrl? = null

            // Weighted random pick among the entries of the best priority.
            for (index in samePriority.indices) {
                val choice = samePriority[index]
                cumulativeWeight += choice.weight
                if (position < cumulativeWeight) {
                    selectedChoice = choice
                    break
                }
            }
            val chosen: BaseUrl = selectedChoice ?: Iterables.getLast(samePriority)
            // Remembers the pick, so repeated calls with the same candidates keep returning it
            // until the set changes.
            map[candidates] = chosen
            chosen
        }
        return selected
    }

    /**
     * A non-null bundle is stored and the previous bundle for key is returned; a null bundle
     * removes the entry and returns what was removed, or null.
     */
    fun putSavedState(bundle: Bundle?, key: String): Bundle? {
        val savedState = reflectNative as HashMap<String, Bundle>
        if (bundle != null) {
            return savedState.put(key, bundle)
        }
        return savedState.remove(key)
    }

    /**
     * Each call creates a new Timer and overwrites reflectVm. The first run is immediate, then one
     * every 1000 ms; stopTimer and cancelTimer cancel only the timer currently stored.
     */
    fun startTimer() {
        val timer = Timer()
        reflectVm = timer
        timer.schedule(ProgressTimerTask(this), 0L, 1000L)
    }

    fun stopTimer() {
        val timer = reflectVm as Timer?
        if (timer != null) {
            timer.cancel()
        }
    }

    /**
     * Uses the same lock as cleanupReference. A previous reference for the key has its resource
     * nulled and is cleared, so when that old reference reaches cleanupReference it returns
     * without reporting anything.
     */
    @Synchronized
    fun activate(key: Key, resource: EngineResource<*>) {
        val reference = ResourceWeakReference(key, resource, reflectComponent as ReferenceQueue<in EngineResource<*>>)
        val previous = (reflectNative as HashMap<Any?, Any?>).put(key, reference) as ResourceWeakReference?
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Under the registry lock, a key already registered only has its record's command sets
     * replaced. An unknown key gets entries in both maps and a new record with a fresh
     * SequencedFutureManager.
     */
    fun addController(key: Any?, controller: ControllerInfo, sessionCommands: SessionCommands, playerCommands: Commands) {
        synchronized(field!!) {
            val existing = findSessionKey(key)
            if (existing == null) {
                (reflectNative as ArrayMap<Any?, Any?>).put(key, controller)
                (reflectComponent as ArrayMap<Any?, Any?>).put(controller, ControllerRecord(key, SequencedFutureManager(), sessionCommands, playerCommands))
            } else {
                val record = (reflectComponent as ArrayMap<Any?, Any?>).get(existing) as ControllerRecord
                record.sessionCommands = sessionCommands
                record.playerCommands = playerCommands
            }
        }
    }

    /**
     * A duplicate throws IllegalStateException. The duplicate check reads the list without the
     * lock, and only the add takes the list's own monitor, which getCallbackList also uses.
     */
    fun addFragment(fragment: Fragment) {
        if ((reflectComponent as ArrayList<Fragment>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: ".plus(fragment))
        }
        synchronized(reflectComponent as ArrayList<Fragment>) {
            (reflectComponent as ArrayList<Fragment>).add(fragment)
        }
        fragment.mAdded = true
    }

    /**
     * The code is added by rebuilding pending commands from their existing flags plus the new one,
     * then the command is queued. A controller with no record drops both.
     */
    fun addToCommandQueue(controller: ControllerInfo, commandCode: Int, command: AsyncCommand) {
        synchronized(field!!) {
            val record = (reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord?
            if (record != null) {
                val pending = record.pendingPlayerCommands
                val builder = FlagSetBuilder(5)
                builder.addAll(pending.flags)
                builder.add(commandCode)
                record.pendingPlayerCommands = Commands(builder.build())
                record.commandQueue.add(command)
            }
        }
    }

    /**
     * Expired exclusions are purged first, so a location or priority whose expiry time has passed
     * counts as available again. Example: a location excluded until 5000 with elapsedRealtime at
     * 6000 is removed and its URLs return.
     */
    fun filterAvailable(choices: List<*>): ArrayList<BaseUrl> {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val excludedLocations = field as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, excludedLocations)
        val excludedPriorities = reflectNative as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, excludedPriorities)
        val available = ArrayList<BaseUrl>()
        for (i in choices.indices) {
            val baseUrl = choices[i] as BaseUrl
            if (!excludedLocations.containsKey(baseUrl.serviceLocation) && !excludedPriorities.containsKey(baseUrl.priority)) {
                available.add(baseUrl)
            }
        }
        return available
    }

    /**
     * The key's entry is removed before the checks, even when nothing is reported afterwards.
     * reflectVm must hold a ResourceListener, and the listener is called after the lock is
     * released.
     */
    fun cleanupReference(reference: ResourceWeakReference) {
        val resource: Resource<*>
        synchronized(this) {
            (reflectNative as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            resource = reference.resource ?: return
        }
        val engineResource = EngineResource(resource, true, false, reference.key, reflectVm as ResourceListener)
        (reflectVm as ResourceListener).onResourceReleased(reference.key, engineResource)
    }

    // Depth-first visit that appends each node after its dependencies.
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Nodes already in result are skipped, and meeting a node still in visiting means a cycle.
        // Example: edges a to [b] and b to [c] make visit(a) produce [c, b, a]; edges a to [b] and
        // b to [a] throw. Recursion depth grows with chain length.
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (reflectNative as SimpleArrayMap<Any?, ArrayList<Any?>?>).get(node)
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visit(edges[i], result, visiting)
            }
        }
        visiting.remove(node)
        result.add(node)
    }

    /**
     * Every branch returns field; viewType only chooses the cast, and a field of another type
     * throws ClassCastException.
     */
    override fun getRoot(): View {
        when (viewType) {
            16 -> return field as ConstraintLayout
            17 -> return field as LinearLayoutCompat
            18 -> return field as LinearLayoutCompat
            19 -> return field as FrameLayout
            20 -> return field as LinearLayoutCompat
            21 -> return field as SwipeRefreshLayout
            else -> return field as LinearLayoutCompat
        }
    }

    /**
     * Skips the null slots left by removeActiveFragment. The order follows HashMap iteration.
     */
    fun getActiveFragments(): ArrayList<FragmentStateManager> {
        val active = ArrayList<FragmentStateManager>()
        for (stateManager in (field as HashMap<*, FragmentStateManager?>).values) {
            if (stateManager != null) {
                active.add(stateManager)
            }
        }
        return active
    }

    /**
     * The lookup key is the active map's mWho key, and the result is null for unknown or removed
     * entries.
     */
    fun findFragmentByTag(who: String): Fragment? {
        val stateManager: FragmentStateManager? = (field as HashMap<String?, FragmentStateManager?>)[who]
        return stateManager?.mFragment
    }

    /**
     * Depth-first search: each active fragment is matched on mWho, then its child manager's store
     * is searched the same way. The first hit in HashMap order is returned.
     */
    fun findFragmentRecursive(who: String): Fragment? {
        for (stateManager in (field as HashMap<String?, FragmentStateManager?>).values) {
            stateManager?.let { it ->
                val fragment = it.mFragment
                val found = if (who == fragment.mWho) fragment else fragment.mChildFragmentManager.mFragmentStore.findFragmentRecursive(who)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Returns at once, leaving the queue and the flushing flag untouched, if the session is no
     * longer reachable. flushSession calls this while holding the registry lock.
     */
    fun dispatchPending(record: ControllerRecord) {
        val sessionImpl = (reflectVm as WeakReference<*>).get() as MediaSessionImpl? ?: return
        // Each pass clears continueRunning, takes one command and posts it; another runs if it is true
        // again when postOrRun returns. An empty queue clears commandQueueIsFlushing.
        val continueRunning = AtomicBoolean(true)
        while (continueRunning.get()) {
            continueRunning.set(false)
            val command = record.commandQueue.poll() as AsyncCommand?
            if (command == null) {
                record.commandQueueIsFlushing = false
                return
            }
            val running = AtomicBoolean(true)
            // The controller is looked up again from the record's key and may be null if it was
            // removed in the meantime.
            Util.postOrRun(sessionImpl.applicationHandler, ControllerCallRunnable(sessionImpl, findSessionKey(record.controllerKey), QueuedCommandRunnable(this, command, running, record, continueRunning, 1)))
            running.set(false)
        }
    }

    /**
     * Pending player commands move into a FlushCommand and are reset to empty. If a flush is
     * already running the command is only queued; otherwise the flag is set and dispatch starts
     * while the lock is still held.
     */
    fun flushSession(controller: ControllerInfo) {
        synchronized(field!!) {
            val record = (reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord?
            if (record == null) {
                return
            }
            val pending = record.pendingPlayerCommands
            record.pendingPlayerCommands = Commands.EMPTY
            record.commandQueue.add(FlushCommand(this, controller, pending))
            if (record.commandQueueIsFlushing) {
                return
            }
            record.commandQueueIsFlushing = true
            dispatchPending(record)
        }
    }

    /**
     * Matches by identity on the wrapped mode. A new wrapper is created and kept on the first
     * miss, and this method never removes wrappers.
     */
    fun getActionMode(mode: SupportActionMode): SupportActionModeWrapper {
        val wrappers: ArrayList<SupportActionModeWrapper?> = reflectComponent as ArrayList<SupportActionModeWrapper?>
        val size: Int = wrappers.size
        for (i in 0 until size) {
            val actionMode: SupportActionModeWrapper? = wrappers[i]
            if (actionMode != null && actionMode.mWrappedObject === mode) {
                return actionMode
            }
        }
        val wrapper = SupportActionModeWrapper(reflectVm as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Parses sections of one-byte type and two-byte length, collects palette, bitmap and placement
     * data in the CueBuilder, and builds a bitmap cue when an ending section finds everything
     * complete.
     */
    override fun parse(data: ByteArray, offset: Int, limit: Int, options: OutputOptions, outputOptions: Consumer<CuesWithTiming>) {
        val cueBuilder = reflectComponent as CueBuilder
        val inflatedBuffer = reflectNative as ParsableByteArray
        val buffer = field as ParsableByteArray
        // The end is set to offset + limit, so limit works as a length counted from offset.
        buffer.reset(data, offset + limit)
        buffer.setPosition(offset)
        if ((reflectVm as Inflater?) == null) {
            reflectVm = Inflater()
        }
        val inflater = reflectVm as Inflater
        // Only when the first byte equals 120 and maybeInflate succeeds does buffer switch to the
        // inflated data; otherwise the raw bytes are parsed.
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120 && Util.maybeInflate(buffer, inflatedBuffer, inflater)) {
            val inflatedData = inflatedBuffer.data
            buffer.reset(inflatedData, inflatedBuffer.limit)
        }
        // Builder state is cleared at the start of each call, so partial data from an earlier call
        // cannot combine with this one.
        cueBuilder.planeWidth = 0
        val colors = cueBuilder.colors
        val bitmapData = cueBuilder.bitmapData
        cueBuilder.planeHeight = 0
        cueBuilder.bitmapX = 0
        cueBuilder.bitmapY = 0
        cueBuilder.bitmapWidth = 0
        cueBuilder.bitmapHeight = 0
        bitmapData.reset(0)
        cueBuilder.colorsSet = false
        val cues = ArrayList<Cue>()
        // Each section needs at least its three header bytes. A section claiming more bytes than
        // remain moves to the end, which ends the loop.
        while (buffer.bytesLeft() >= 3) {
            val bufferLimit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            val cue: Cue?
            if (nextSectionPosition > bufferLimit) {
                buffer.setPosition(bufferLimit)
                cue = null
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        // Palette data is two skipped bytes followed by 5-byte entries, so the
                        // length must leave remainder 2. Example: length 12 gives 12 / 5 = 2
                        // entries. Colors are zeroed first, so indices missing from this palette
                        // become 0.
                        20 -> if (sectionLength % 5 == 2) {
                            buffer.skipBytes(2)
                            Arrays.fill(colors, 0)
                            val entryCount = sectionLength / 5
                            for (i in 0 until entryCount) {
                                val index = buffer.readUnsignedByte()
                                val y = buffer.readUnsignedByte()
                                val cr = buffer.readUnsignedByte()
                                val cb = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                val luma = y.toDouble()
                                val crOffset = (cr - 128).toDouble()
                                val cbOffset = (cb - 128).toDouble()
                                // YCrCb palette entry converted to ARGB
                                val argb = (alpha shl 24) or (Util.constrainValue((1.402 * crOffset + luma).toInt(), 0, 255) shl 16) or
                                        (Util.constrainValue((luma - 0.34414 * cbOffset - crOffset * 0.71414).toInt(), 0, 255) shl 8)
                                // Blue is combined with alpha, red and green. Example: Y 128, Cr
                                // 128, Cb 128, alpha 255 gives 0xFF808080.
                                colors[index] = Util.constrainValue((cbOffset * 1.772 + luma).toInt(), 0, 255) or argb
                            }
                            cueBuilder.colorsSet = true
                        }
                        21 -> run bitmapSection@{
                            // Sections shorter than 4 bytes are ignored.
                            if (sectionLength < 4) {
                                return@bitmapSection
                            }
                            buffer.skipBytes(3)
                            // When the top bit is set, a 3-byte total length and the width and
                            // height follow, and the bitmap buffer restarts. Otherwise the bytes
                            // continue the bitmap already being filled.
                            val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                            var remaining = sectionLength - 4
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    return@bitmapSection
                                }
                                var totalLength = buffer.readUnsignedInt24()
                                if (totalLength < 4) {
                                    return@bitmapSection
                                }
                                cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                // The total includes the 4 size bytes just read. remaining drops
                                // the 4 header bytes, the 3 length bytes and those 4. Example: a
                                // first section of length 100 with total 200 sizes the buffer to
                                // 196 and copies 89 bytes; a next section of length 111 copies 107
                                // and fills it.
                                totalLength -= 4
                                bitmapData.reset(totalLength)
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.position
                            val bitmapLimit = bitmapData.limit
                            if (position < bitmapLimit && remaining > 0) {
                                // Copies no more than the buffer has room for, so extra bytes are
                                // left for the setPosition after the switch to skip.
                                val bytesToRead = Math.min(remaining, bitmapLimit - position)
                                buffer.readBytes(bitmapData.data, position, bytesToRead)
                                bitmapData.setPosition(position + bytesToRead)
                            }
                        }
                        // Placement needs 19 bytes: plane size, 11 skipped bytes, then the bitmap
                        // position.
                        22 -> if (sectionLength >= 19) {
                            cueBuilder.planeWidth = buffer.readUnsignedShort()
                            cueBuilder.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            cueBuilder.bitmapX = buffer.readUnsignedShort()
                            cueBuilder.bitmapY = buffer.readUnsignedShort()
                        }
                    }
                    cue = null
                } else {
                    var bitmapLimit = 0
                    // A cue is built only if the plane and bitmap sizes are nonzero, the bitmap
                    // buffer is non-empty and completely filled, and a palette was read.
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 && cueBuilder.bitmapWidth != 0 && cueBuilder.bitmapHeight != 0
                            && (bitmapData.limit.also { bitmapLimit = it }) != 0 && bitmapData.position == bitmapLimit && cueBuilder.colorsSet) {
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                        val argbBitmapData = IntArray(pixelCount)
                        var index = 0
                        // Run-length encoded palette indices
                        while (index < pixelCount) {
                            val colorIndex = bitmapData.readUnsignedByte()
                            val next: Int
                            if (colorIndex != 0) {
                                next = index + 1
                                argbBitmapData[index] = colors[colorIndex]
                            } else {
                                // After a zero byte, a zero switch byte consumes two bytes and
                                // fills no pixels, so index stays the same.
                                val switchBits = bitmapData.readUnsignedByte()
                                if (switchBits == 0) {
                                    continue
                                }
                                // Bit 0x40 chooses a 14-bit length from the low 6 bits and the
                                // next byte, and bit 0x80 adds a palette-index byte; without it
                                // the run uses colors[0]. Example: 0, 0x85, 7 fills 5 pixels with
                                // colors[7], and 0, 0x43, 0x20 fills 800 pixels with colors[0].
                                val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f else ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                val color = if ((switchBits and 0x80) == 0) colors[0] else colors[bitmapData.readUnsignedByte()]
                                next = runLength + index
                                Arrays.fill(argbBitmapData, index, next, color)
                            }
                            index = next
                        }
                        val bitmap = Bitmap.createBitmap(argbBitmapData, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888)
                        val bitmapX = cueBuilder.bitmapX.toFloat()
                        val planeWidth = cueBuilder.planeWidth.toFloat()
                        val bitmapY = cueBuilder.bitmapY.toFloat()
                        val planeHeight = cueBuilder.planeHeight.toFloat()
                        val size = cueBuilder.bitmapWidth / planeWidth
                        val bitmapHeight = cueBuilder.bitmapHeight / planeHeight
                        cue = Cue(
                            null,
                            null,
                            null,
                            bitmap,
                            bitmapY / planeHeight,
                            0,
                            0,
                            bitmapX / planeWidth,
                            0,
                            Int.MIN_VALUE,
                            -3.4028235E38f,
                            size,
                            bitmapHeight,
                            false,
                            -16777216,
                            Int.MIN_VALUE,
                            0.0f,
                            0
                        )
                    } else {
                        cue = null
                    }
                    // State is reset after every ending section, whether or not a cue was built,
                    // so the next set starts clean.
                    cueBuilder.planeWidth = 0
                    cueBuilder.planeHeight = 0
                    cueBuilder.bitmapX = 0
                    cueBuilder.bitmapY = 0
                    cueBuilder.bitmapWidth = 0
                    cueBuilder.bitmapHeight = 0
                    bitmapData.reset(0)
                    cueBuilder.colorsSet = false
                }
                // Jumping to the section's declared end keeps the reader aligned no matter how
                // many bytes the handler consumed.
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // Emits one CuesWithTiming per call, holding the cues in section order, or an empty list
        // when none were built.
        outputOptions.accept(CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues))
    }

    /**
     * Unlike getActiveFragments, this keeps one entry per map slot, including null for slots
     * emptied by removeActiveFragment.
     */
    fun getFragments(): ArrayList<Fragment?> {
        val fragments = ArrayList<Fragment?>()
        for (stateManager in (field as HashMap<*, FragmentStateManager?>).values) {
            if (stateManager != null) {
                fragments.add(stateManager.mFragment)
            } else {
                fragments.add(null)
            }
        }
        return fragments
    }

    /**
     * Returns the record's player commands read under the lock, or null for an unknown controller.
     */
    fun getCallbacks(controller: ControllerInfo): Commands? {
        val playerCommands: Commands?
        synchronized(field!!) {
            val record = (reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord? ?: return null
            playerCommands = record.playerCommands
        }
        return playerCommands
    }

    /**
     * Throws IllegalStateException when the compat service has no current connection.
     */
    fun getSessionToken(): RemoteUserInfo {
        val connection = (reflectVm as MediaBrowserServiceCompat).mCurConnection
            ?: throw IllegalStateException("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods")
        return connection.browserInfo
    }

    /**
     * Copies the registered ControllerInfo values under the lock, so the result does not change as
     * controllers come and go.
     */
    fun getSessionValues(): ImmutableList<ControllerInfo> {
        synchronized(field!!) {
            return ImmutableList.copyOf((reflectNative as ArrayMap<Any?, ControllerInfo>).values)
        }
    }

    /**
     * The empty case returns an immutable empty list without locking. Otherwise the copy is taken
     * under the list's monitor, so callers can iterate while addFragment runs.
     */
    fun getCallbackList(): List<Fragment> {
        val added = reflectComponent as ArrayList<Fragment>
        return if (added.isEmpty()) {
            Collections.emptyList()
        } else {
            synchronized(added) {
                ArrayList(added)
            }
        }
    }

    /**
     * addController calls this while holding the same lock; JVM monitors are reentrant, so that
     * nested entry does not block.
     */
    fun findSessionKey(binder: Any?): ControllerInfo? {
        synchronized(field!!) {
            return (reflectNative as ArrayMap<Any?, Any?>).get(binder) as ControllerInfo?
        }
    }

    fun getSessionInfo(controller: ControllerInfo): PlayerState? {
        synchronized(field!!) {
            if ((reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord? == null) {
                return null
            }
        }
        return null
    }

    fun getControllerInfo(controller: ControllerInfo): ControllerState? {
        synchronized(field!!) {
            if ((reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord? == null) {
                return null
            }
        }
        return null
    }

    /**
     * Returns the record's future manager, or null for an unknown controller.
     */
    fun getSessionBinder(controller: ControllerInfo): SequencedFutureManager? {
        val callback: ControllerRecord?
        synchronized(field!!) { callback = (reflectComponent as ArrayMap<Any?, Any?>).get(controller) as ControllerRecord? }
        return if (callback != null) callback.sequencedFutureManager else null
    }

    /**
     * Under this instance's MonitorObject lock, an entry that is already an instance of modelClass
     * is reused, and with a SavedStateViewModelFactory and a non-null lifecycle its saved-state
     * handle is attached if needed. A missing entry, or one of another class, is created through
     * the factory.
     */
    fun <T : ViewModel> getOrCreateViewModel(modelClass: KClass<T>, key: String): T {
        var viewModel: ViewModel?
        synchronized(reflectVm as MonitorObject) {
            val store = field as ViewModelStore
            viewModel = store.map.get(key) as ViewModel?
            if (modelClass.isInstance(viewModel)) {
                val factory = reflectNative as ViewModelProvider.Factory
                if (factory is SavedStateViewModelFactory) {
                    val model = viewModel!!
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        LegacySavedStateHandleController.attachHandleIfNeeded(model, factory.registry!!, lifecycle)
                    }
                }
            } else {
                // The default extras are copied and VIEW_MODEL_KEY is set to key for this creation
                // only, leaving the stored defaults unchanged.
                val extras = MutableCreationExtras(reflectComponent as CreationExtras)
                extras.map.put(ViewModelProvider.VIEW_MODEL_KEY, key)
                val factory = reflectNative as ViewModelProvider.Factory
                // AbstractMethodError means the factory lacks that create overload, so the call
                // falls back to the Class form with extras and then to the Class-only form.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (error: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (error2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // A displaced model of another class is cleared after being replaced in the store.
                val previous = store.map.put(key, viewModel) as ViewModel?
                previous?.clear()
            }
        }
        // The cast holds because viewModel either passed isInstance or was created by the factory
        // for modelClass.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
