/*
 * Bundles many small deferred tasks into one Runnable: each constructor stores a kind code and up
 * to four operands in the fields target, first, second and third, and run() switches on kind,
 * casts the operands back and performs that task. The tasks include finishing or forwarding
 * parses, delivering loaded items, assembling browser items or queue entries once every bitmap
 * load is counted in, checking controller commands before acting, completing controller
 * connections, running session work only while the session is live, relaying a discovery failure
 * and showing a message dialog. Each slot holds a different type per kind, so constructor and case
 * must agree.
 */
package app.dispatch;

import exo.CommandRunnable;
import exo.PlayerImpl;
import exo.ResultRunnable;

import collect.ItemList;

import web.WebParser;

import dialog.MessageDialog;

import session.BrowserStub;
import session.CommandCallback;
import session.CommandResult;
import session.SessionCommands;
import session.ConnectedController;
import session.ConnectionResult;
import session.ConnectionState;
import session.ControllerBinder;
import session.ControllerCallback;
import session.ControllerConnection;
import session.ControllerFuture;
import session.ControllerInfo;
import session.ControllerStub;
import session.Converters;
import session.SessionCommand;
import session.FutureCompletionRunnable;
import session.LegacyStub;
import session.LocalControllerCallback;
import session.ControllerRecord;
import session.PlayerInfo;
import session.PlayerTask;
import session.PlayerWrapper;
import session.QueueTask;
import session.ResultForwarder;
import session.ResultMapper;
import session.SequencedFutureManager;
import session.SessionCallback;
import session.SessionExecutor;
import session.SessionImpl;
import session.SessionResult;
import session.SessionService;
import session.SessionStub;
import session.StateBinder;

import concurrent.DirectExecutor;
import concurrent.ListenableResult;
import concurrent.ResultFuture;
import concurrent.SettableResult;

import compat.CommandResultSink;
import compat.QueueEntry;
import compat.ResultSink;
import compat.SessionImplHolder;

import util.ResUtil;

import common.MediaEntry;
import player.Commands;

import base.ConditionLatch;
import base.FutureUtil;
import base.Logger;
import base.ValueConsumer;

import store.Cache;
import store.ItemLoader;

import task.ResultDelivery;

import app.ui.binding.LayoutBinding;

import fragment.BaseDialog;

import host.BaseActivity;

import ui.DialogOwner;

import callback.ParseCallback;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.service.PlaybackService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.RegistryImpl;
import org.jupnp.registry.RegistryListener;

public final class DispatchRunnable implements Runnable {

    // selects which task run() performs
    public final int kind;
    /**
     * Primary operand of the task; its type depends on kind, for example a stub, service, session,
     * parse task, counter or dialog owner.
     */
    public final Object target;
    /**
     * Remaining operands; each case casts first, second and third to exactly the types its
     * constructor stored, so reordering arguments in a constructor must be mirrored in the
     * matching case of run().
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Kind 7 custom-action task: keeps the stub, controller info, result sink and action name;
     * run() builds the command from the action with an empty bundle.
     */
    public DispatchRunnable(BrowserStub stub, ControllerInfo info, CommandResultSink sink, Bundle extras, String action) {
        this.kind = 7;
        this.target = stub;
        this.third = action;
        this.first = info;
        this.second = sink;
    }

    /**
     * Kind 10 task that forwards a command: keeps the service, action, extras and the connected
     * controller that CommandRunnable is given.
     */
    public DispatchRunnable(SessionService service, ControllerStub stub, String action, Bundle extras, ConnectedController controller) {
        this.kind = 10;
        this.target = service;
        this.third = action;
        this.first = extras;
        this.second = controller;
    }

    /**
     * General form where the caller supplies kind and all four operands in the order target,
     * first, second, third.
     */
    public DispatchRunnable(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the general form but with third typed as String and passed before second, so callers
     * must supply (target, first, third, second, kind), not the field order.
     */
    public DispatchRunnable(Object target, Object first, String third, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Kind 2: the action string is the key passed to ItemLoader.load and to the delivery, and the
     * callback receives the delivered result.
     */
    public DispatchRunnable(String action, ControllerStub stub, ControllerInfo info, CommandCallback callback) {
        this.kind = 2;
        this.third = action;
        this.target = stub;
        this.first = info;
        this.second = callback;
    }

    /**
     * Kind 5: the counter goes in target, the items in first, the bitmap futures in second and the
     * result to settle in third.
     */
    public DispatchRunnable(BrowserStub stub, AtomicInteger counter, ItemList items, ArrayList futures, SettableResult settable) {
        this.kind = 5;
        this.target = counter;
        this.first = items;
        this.second = futures;
        this.third = settable;
    }

    /**
     * Dispatches on kind; each case reads only the fields its constructor filled, and any code
     * outside 0 to 17 reaches the dialog case in default.
     */
    @Override
    public final void run() {
        ResultFuture future;
        int repeatMode;
        ConnectedController controller;
        boolean sent;
        ListenableResult result;
        switch(this.kind) {
            // Runs a parse synchronously; the latch is counted down in finally, so a thread
            // waiting on it is released even when parsing throws, and errors are only printed.
            case 0: {
                ParseTask task = (ParseTask)this.target;
                CountDownLatch latch = (CountDownLatch)this.first;
                Parse parse = (Parse)this.second;
                String key = (String)this.third;
                try {
                    task.parse(parse, key, false);
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
                finally {
                    latch.countDown();
                }
                return;
            }
            // Hands a finished parse (key, url, headers) to the task's callback when one is set,
            // then stops the task in either case, so a missing callback still ends the parse.
            case 1: {
                ParseTask task = (ParseTask)this.target;
                Map headers = (Map)this.first;
                String key = (String)this.third;
                String url = (String)this.second;
                ParseCallback callback = task.callback;
                if(callback != null) {
                    callback.onParsed(key, url, headers);
                }
                task.stop();
                return;
            }
            // Loads the items for the key on the current thread, then posts a ResultDelivery
            // through App.post so only the delivery to the callback runs there.
            case 2: {
                String key = (String)this.third;
                ControllerStub stub = (ControllerStub)this.target;
                ControllerInfo info = (ControllerInfo)this.first;
                CommandCallback callback = (CommandCallback)this.second;
                String tag = PlaybackService.TAG;
                ConcurrentHashMap entries = Cache.ENTRIES;
                App.post(new ResultDelivery(stub, info, key, ItemLoader.load(key), callback, 0));
                return;
            }
            // Starts a fresh WebParser that reuses the existing parser's key, label and extra but
            // takes the new url and headers and reports to the given callback, with the last flag
            // fixed to false.
            case 3: {
                WebParser parser = (WebParser)this.target;
                Map headers = (Map)this.first;
                String url = (String)this.third;
                ParseCallback callback = (ParseCallback)this.second;
                new WebParser(App.instance).start(parser.key, parser.label, headers, url, parser.extra, callback, false);
                return;
            }
            // Under the lock on manager.field, either marks the call as skipped when the cancel
            // flag is already set or dispatches it, so the check and the dispatch cannot
            // interleave with other code holding that lock.
            case 4: {
                LayoutBinding manager = (LayoutBinding)this.target;
                AtomicBoolean cancelled = (AtomicBoolean)this.first;
                ControllerRecord call = (ControllerRecord)this.second;
                AtomicBoolean skipped = (AtomicBoolean)this.third;
                synchronized(manager.field) {
                    if(cancelled.get()) {
                        // skipped records that the call was never dispatched, letting the caller
                        // tell the two outcomes apart.
                        skipped.set(true);
                    }
                    else {
                        manager.dispatchPending(call);
                    }
                }
                return;
            }
            // Completion step run once per finished bitmap load: each call bumps the shared
            // counter and only the call that brings it to items.size() builds the list, so the
            // result is set once if every item triggers exactly one call.
            case 5: {
                AtomicInteger counter = (AtomicInteger)this.target;
                ItemList items = (ItemList)this.first;
                ArrayList futures = (ArrayList)this.second;
                SettableResult settable = (SettableResult)this.third;
                // Example: with 3 items the first two calls see 1 and 2 and return; the third sees
                // 3 and assembles and sets the list.
                if(counter.incrementAndGet() == items.size()) {
                    ArrayList list = new ArrayList();
                    // The loop walks the futures, not the items, and sets the settable once the
                    // index passes the last future.
                    for(int index = 0; true; ++index) {
                        if(index >= futures.size()) {
                            settable.set(list);
                            return;
                        }
                        // A null future or a cancelled or failed load leaves bitmap null, so the
                        // item is still converted, just without a bitmap.
                        Bitmap bitmap = null;
                        try {
                            future = (ResultFuture)futures.get(index);
                            if(future != null) {
                                bitmap = (Bitmap)concurrent.Futures.getDone(future);
                            }
                        }
                        catch(CancellationException | ExecutionException exception) {
                            Logger.error("MLSLegacyStub", "Failed to get bitmap", exception);
                        }
                        // Each future is paired with the item at the same position, so futures and
                        // items must stay index-aligned.
                        list.add(Converters.toBrowserItem(((MediaEntry)items.get(index)), bitmap));
                    }
                }
                return;
            }
            // Sends the custom command only when the controller's allowed commands contain code
            // 50001; otherwise the request is dropped without any reply.
            case 6: {
                BrowserStub stub = (BrowserStub)this.target;
                ControllerInfo info = (ControllerInfo)this.first;
                Bundle extras = (Bundle)this.second;
                String action = (String)this.third;
                SessionImpl session = stub.session;
                if(stub.commandChecker.containsCommand(info, 50001)) {
                    session.sendCustomCommand(info, action, Converters.toCommandArgs(session.params, extras));
                }
                return;
            }
            case 7: {
                CommandResultSink sink = (CommandResultSink)this.second;
                BrowserStub stub = (BrowserStub)this.target;
                String action = (String)this.third;
                ControllerInfo info = (ControllerInfo)this.first;
                Object sentinel = SessionCommand.SENTINEL;
                // The action is wrapped in a SessionCommand with an empty bundle just for the
                // permission check below.
                SessionCommand command = new SessionCommand(Bundle.EMPTY, action);
                // A controller without permission for this action gets sendError and nothing else
                // runs.
                if(!stub.commandChecker.containsPermission(info, command)) {
                    sink.sendError();
                    return;
                }
                SessionImpl session = stub.session;
                SessionCallback callback = session.callback;
                // The current controller is set before the service is used, and the session
                // callback is cast to PlaybackService, so any other callback type throws here.
                session.setCurrentController(info);
                PlaybackService service = (PlaybackService)callback;
                // Only the service's own custom action is handled: it flips repeat, so a repeating
                // player gets mode 0 and a non-repeating one mode 1, answering result code 0; any
                // other action answers -6.
                if(PlaybackService.CUSTOM_COMMAND.customAction.equals(action)) {
                    PlayerHolder holder = service.holder;
                    if(!holder.isRepeating()) {
                        repeatMode = 1;
                    }
                    else {
                        repeatMode = 0;
                    }
                    ((PlayerImpl)holder.engine.player).setRepeatMode(repeatMode);
                    result = concurrent.Futures.immediateFuture(new CommandResult(0));
                }
                else {
                    result = concurrent.Futures.immediateFuture(new CommandResult(-6));
                }
                // The future is already complete, so the listener runs at once on DirectExecutor
                // and passes the result to the sink.
                result.addListener(new ResultRunnable(result, sink, 29), DirectExecutor.INSTANCE);
                return;
            }
            // Handles a query request gated on command code 50004; without that command the sink
            // gets null right away.
            case 8: {
                BrowserStub stub = (BrowserStub)this.target;
                ControllerInfo info = (ControllerInfo)this.first;
                ResultSink sink = (ResultSink)this.second;
                String query = (String)this.third;
                if(stub.commandChecker.containsCommand(info, 50004)) {
                    SessionImpl session = stub.session;
                    SessionCallback callback = session.sessionCallback;
                    session.setCurrentController(info);
                    // The service returns a pending result; one listener on the session executor
                    // does the session's completion step, while a mapped version is sent to the
                    // sink.
                    ListenableResult pending = ((PlaybackService)callback).onRequest(query);
                    pending.addListener(new FutureCompletionRunnable(session, pending, info, 0), new SessionExecutor(session, 0));
                    // ResultMapper converts the result first, then ResultForwarder hands it to the
                    // sink on whichever thread completes the mapped future.
                    SettableResult mapped = FutureUtil.transform(pending, new ResultMapper(stub, 0));
                    mapped.addListener(new ResultForwarder(mapped, sink, 0), DirectExecutor.INSTANCE);
                    return;
                }
                sink.sendResult(null);
                return;
            }
            // Inspects an already finished command: a null result or any non-zero resultCode
            // reports the action as failed for that controller.
            case 9: {
                SessionImpl session = (SessionImpl)this.target;
                SettableResult pending = (SettableResult)this.first;
                ControllerInfo info = (ControllerInfo)this.second;
                String action = (String)this.third;
                SessionResult sessionResult = (SessionResult)SessionImpl.getDoneResult(pending);
                if(sessionResult == null || sessionResult.resultCode != 0) {
                    session.onCommandFailed(info, action);
                }
                return;
            }
            // Hands the command to the service's executor as a CommandRunnable, so it is handled
            // there rather than on the thread running this task.
            case 10: {
                SessionService service = (SessionService)this.target;
                String action = (String)this.third;
                Bundle extras = (Bundle)this.first;
                ConnectedController connected = (ConnectedController)this.second;
                service.executor.execute(new CommandRunnable(service, connected, action, extras));
                return;
            }
            // Finishes a controller connection: get with a zero timeout only succeeds when the
            // future is already done, and any cancellation, failure, interrupt or timeout removes
            // the stub from the registry instead.
            case 11: {
                SessionService service = (SessionService)this.target;
                ControllerFuture pending = (ControllerFuture)this.first;
                ControllerStub stub = (ControllerStub)this.third;
                ControllerConnection connection = (ControllerConnection)this.second;
                try {
                    controller = (ConnectedController)pending.get(0L, TimeUnit.MILLISECONDS);
                    // When the service already holds this stub, the connection's listener is
                    // called with false for its controller before connect runs.
                    if(service.contains(stub)) {
                        connection.listener.setConnected(connection.controller, false);
                    }
                    controller.connect(connection);
                    return;
                }
                catch(CancellationException | ExecutionException | InterruptedException | TimeoutException ignored) {
                }
                service.controllerRegistry.remove(stub);
                return;
            }
            // Same counting scheme as kind 5, but builds legacy queue entries and installs them on
            // the owner's session once the last item is counted.
            case 12: {
                QueueTask queueTask = (QueueTask)this.target;
                AtomicInteger counter = (AtomicInteger)this.first;
                ArrayList items = (ArrayList)this.second;
                ArrayList futures = (ArrayList)this.third;
                if(counter.incrementAndGet() == items.size()) {
                    ArrayList entries = new ArrayList();
                    for(int index = 0; true; ++index) {
                        if(index >= futures.size()) {
                            LegacyStub.setQueue(((LegacyStub)queueTask.owner).session, entries);
                            return;
                        }
                        Bitmap bitmap = null;
                        try {
                            future = (ResultFuture)futures.get(index);
                            if(future != null) {
                                bitmap = (Bitmap)concurrent.Futures.getDone(future);
                            }
                        }
                        catch(CancellationException | ExecutionException exception) {
                            Logger.error("MediaSessionLegacyStub", "Failed to get bitmap", exception);
                        }
                        // The index becomes the queue id, so entries get ids 0, 1, 2 and so on in
                        // list order.
                        entries.add(new QueueEntry(null, Converters.toDescription(((MediaEntry)items.get(index)), bitmap), ((long)index)));
                    }
                }
                return;
            }
            // Stores the controller's info in the shared reference and only then opens the latch,
            // so a thread waiting on the latch finds the value already set.
            case 13: {
                BrowserStub stub = (BrowserStub)this.target;
                AtomicReference reference = (AtomicReference)this.first;
                ControllerInfo info = (ControllerInfo)this.second;
                ConditionLatch latch = (ConditionLatch)this.third;
                reference.set(stub.infoSource.getInfo(info));
                latch.open();
                return;
            }
            // Completes the connection handshake for one controller and replies through its
            // callback.
            case 14: {
                SessionStub stub = (SessionStub)this.target;
                ControllerInfo info = (ControllerInfo)this.first;
                SessionImpl session = (SessionImpl)this.second;
                ControllerCallback callback = (ControllerCallback)this.third;
                LayoutBinding manager = stub.controllerManager;
                sent = false;
                try {
                    // The pending entry is removed first, so even the early returns below leave no
                    // pending request behind.
                    stub.pendingControllers.remove(info);
                    // A released session ends the handshake here; sent is still false, so the
                    // finally block runs its cleanup.
                    if(session.isReleased()) {
                        return;
                    }
                    ControllerBinder binder = (ControllerBinder)info.callback;
                    binder.getClass();
                    // The controller's binder token is what addController stores the controller
                    // under.
                    IBinder token = binder.stub.asBinder();
                    ConnectionResult connection = session.onConnect(info);
                    // A repeated request is only logged; addController still runs with the new
                    // commands.
                    if(manager.containsSession(info)) {
                        Logger.warn("MediaSessionStub", "Controller " + info + " has sent connection request multiple times");
                    }
                    manager.addController(token, info, connection.sessionCommands, connection.playerCommands);
                    // The sequence source must exist once the controller was added; if it does
                    // not, the request is dropped.
                    SequencedFutureManager counter = manager.getSessionBinder(info);
                    if(counter == null) {
                        Logger.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    PlayerWrapper player = session.player;
                    PlayerInfo playerInfo = session.playerInfo;
                    Commands playerCommands = connection.playerCommands;
                    // The controller receives the stub's filtered form of the player info, not the
                    // session's raw one.
                    PlayerInfo filteredInfo = stub.filterPlayerInfo(playerInfo);
                    MediaSession.Token sessionToken = ((SessionImplHolder)session.legacyStub.compatSession.impl).session.token;
                    PendingIntent activity = session.sessionActivity;
                    ItemList customLayout = connection.customLayout;
                    // A connection-specific layout or button list wins; null falls back to the
                    // session's default.
                    if(customLayout == null) {
                        customLayout = session.defaultCustomLayout;
                    }
                    ItemList mediaButtons = connection.mediaButtons;
                    if(mediaButtons == null) {
                        mediaButtons = session.defaultMediaButtons;
                    }
                    ItemList commandButtons = session.commandButtons;
                    SessionCommands sessionCommands = connection.sessionCommands;
                    Commands availableCommands = player.getAvailableCommands();
                    Bundle extras = session.sessionCompat.mediaController.getExtras();
                    Bundle sessionExtras = session.sessionExtras;
                    ConnectionState state = new ConnectionState(1010000300, 9, stub, activity, customLayout, mediaButtons, commandButtons, sessionCommands, playerCommands, availableCommands, extras, sessionExtras, filteredInfo, sessionToken);
                    // Release is checked a second time after the state is built, right before
                    // anything is sent.
                    if(session.isReleased()) {
                        return;
                    }
                    try {
                        // Each reply carries the next sequence number from this controller's
                        // sequence source.
                        int sequence = counter.next();
                        Bundle bundle;
                        // An in-process callback gets the state object itself inside a binder, so
                        // nothing is serialized; a remote one gets a bundle built for the
                        // controller's interface version.
                        if(callback instanceof LocalControllerCallback) {
                            bundle = new Bundle();
                            bundle.putBinder(ConnectionState.BINDER_KEY, new StateBinder(state));
                        }
                        else {
                            bundle = state.toBundle(info.interfaceVersion);
                        }
                        // sent turns true only after onConnected returns; a RemoteException skips
                        // it, so the finally block runs its cleanup.
                        callback.onConnected(sequence, bundle);
                        sent = true;
                    }
                    catch(RemoteException ignored) {
                    }
                    if(sent && (!session.checkController || !SessionImpl.isSystemController(info))) {
                        session.callback.getClass();
                    }
                    return;
                }
                finally {
                    // the callback is released unless the connection state was delivered
                    if(!sent) {
                        com.bumptech.glide.e_2.h(callback);
                    }
                }
            }
            // Runs the consumer on the pending future unless the session is released, and settles
            // the settable in every path: null after release or success, the thrown error
            // otherwise.
            case 15: {
                SessionImpl session = (SessionImpl)this.target;
                SettableResult settable = (SettableResult)this.first;
                ValueConsumer consumer = (ValueConsumer)this.second;
                ResultFuture pending = (ResultFuture)this.third;
                if(session.isReleased()) {
                    settable.set(null);
                    return;
                }
                try {
                    consumer.accept(pending);
                    settable.set(null);
                }
                catch(Throwable throwable) {
                    settable.setException(throwable);
                }
                return;
            }
            // Applies the player task to the session's player with the controller and item list,
            // and skips it once the session is released.
            case 16: {
                SessionImpl session = (SessionImpl)this.target;
                PlayerTask task = (PlayerTask)this.first;
                ControllerInfo info = (ControllerInfo)this.second;
                List items = (List)this.third;
                if(session.isReleased()) {
                    return;
                }
                task.apply(session.player, info, items);
                return;
            }
            // Relays a device discovery failure to the registry listener, taking the registry from
            // target, the device from second and the exception from third.
            case 17: {
                ((RegistryListener)this.first).remoteDeviceDiscoveryFailed((RegistryImpl)this.target, (RemoteDevice)this.second, (Exception)this.third);
                return;
            }
            // Shows a message dialog: the owner's current dialog is dismissed first, then a new
            // one titled from a string resource formatted with name is shown and stored on the
            // owner.
            default: {
                DialogOwner owner = (DialogOwner)this.target;
                BaseActivity activity = (BaseActivity)this.first;
                String name = (String)this.third;
                String message = (String)this.second;
                try {
                    // The cast sits inside the try, so a dialog of another type or a failing
                    // dismiss is ignored and the new dialog is still shown.
                    BaseDialog dialog = (MessageDialog)owner.dialog;
                    if(dialog != null) {
                        dialog.dismissInternal(false, false);
                    }
                }
                catch(Exception ignored) {
                }
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.title = ResUtil.getString(0x7F130249, name);
                messageDialog.message = message;
                // The owner is both the listener and the holder of the new dialog, so the next run
                // of this case dismisses it.
                messageDialog.listener = owner;
                messageDialog.show(activity.getManager());
                owner.dialog = messageDialog;
            }
        }
    }
}
