/*
 * A single class implements many unrelated callback interfaces, and each callback casts the stored
 * owner to the type it needs and works on it. Where one interface serves several cases (onChanged,
 * runOnSession, apply, runOnController, construct), the int kind picks the branch. A caller must
 * therefore pair an owner of the right type with the kind that selects the intended branch; a
 * mismatch surfaces as a ClassCastException when the callback runs. The two final fields are the
 * only state, so every effect lands on the owner or on the objects passed in.
 */
package app.ui.vod;

import android.content.ClipData;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bitmap.Bitmaps;

import collect.FixedList;
import collect.ImmutableSeq;
import collect.SeqBuilder;

import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.adapter.CollectAdapter;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import config.VodConfig;

import content.KeyedMapBuilder;
import content.PlatformContentBuilder;

import edittext.ContentEditText;

import extractor.PositionMapper;
import extractor.StreamFormat;

import fragments.CancelableDialog;

import function.Transformer;

import graphics.InsetValues;

import input.CommitContentCallback;

import inputinfo.ContentInfoImpl;

import insets.CallbackGroup;
import insets.InsetsDispatcher;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import jvm.Checks;

import lang.VoidResult;

import loader.InstanceProvider;

import player.Commands;
import media.PlaybackListener;
import media.TrackSet;

import nodes.DataLeaf;
import nodes.DocNode;
import nodes.RawLeaf;
import nodes.TextLeaf;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import pager.PageAdapter;

import paging.CancelCallback;

import rules.SizeRule;

import session.CommandResult;
import session.ConnectionState;
import session.ControllerInfo;
import session.ControllerHost;
import session.ControllerImpl;
import session.ControllerListener;
import session.ControllerTask;
import session.PlayerBridge;
import session.PlayerCallback;
import session.PlayerInfoState;
import session.PositionState;
import session.Positions;
import session.SessionBinder;
import session.SessionButton;
import session.SessionCommand;
import session.SessionImpl;
import session.PlayerWrapper;
import session.SessionStub;
import session.SessionTask;
import session.TokenInfo;

import support.BitmapLimiter;
import support.InputContent;

import tracks.SelectionParams;
import tracks.TrackInfo;
import tracks.TrackInfoFactory;

import transform.ScaleTransform;

import traversal.NodeWalker;

import util.ErrorSink;
import util.ListenerEvent;
import base.Logger;
import util.Numbers;

import viewcompat.CompatContentBuilder;
import viewcompat.ContentBuilder;
import viewcompat.ContentReceivers;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

public final class SwitchDispatcher implements Observer, ListenerEvent, ControllerTask, SessionTask, PlayerCallback,
        Transformer, InsetsListener, TrackInfoFactory, NodeWalker, InstanceProvider, CancelCallback, ObjectConstructor,
        CommitContentCallback, PositionMapper, EventListener.Factory {

    /**
     * Branch selector for the multi-case callbacks: onChanged tests 0 against any other value,
     * runOnSession 6, apply 9, runOnController 3 and 4, and construct 18; every other value falls
     * to that method's default branch.
     */
    public final int kind;
    /**
     * Cast afresh by each callback to the type that callback expects, so one instance is only
     * usable through the interfaces that match what was stored here.
     */
    public final Object owner;

    /**
     * Pairs an owner with the branch selector; nothing is checked here, so a wrong pairing only
     * fails once a callback casts owner.
     */
    public SwitchDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind is fixed at 6, which makes runOnSession forward the stored command to the session's
     * custom-command handler; only the command is stored.
     */
    public SwitchDispatcher(boolean flag, SessionCommand command, Bundle extras) {
        this.kind = 6;
        this.owner = command;
    }

    // Appends the text of text-bearing nodes to the builder
    @Override
    public void visit(DocNode node, int depth) {
        // Each call appends to the same owner builder, so repeated calls accumulate text in call
        // order; nodes of any other type add nothing and depth is not read.
        StringBuilder sb = (StringBuilder) owner;
        if (node instanceof TextLeaf) {
            sb.append(((TextLeaf) node).getText());
        } else if (node instanceof DataLeaf) {
            sb.append(((DataLeaf) node).getText());
        } else if (node instanceof RawLeaf) {
            sb.append(((RawLeaf) node).getText());
        }
    }

    @Override
    public Object runOnSession(SessionImpl player, ControllerInfo session, int command) {
        // Kind 6 returns whatever the session's custom-command handler returns; every other kind
        // treats owner as a PlayerCallback and returns the unit value.
        switch (kind) {
            case 6:
                return player.onCustomCommand(session, (SessionCommand) owner);
            default: {
                PlayerCallback binder = (PlayerCallback) owner;
                // The same unit value comes back whether or not the callback ran, so a caller
                // cannot tell a released session from a handled command by the return value.
                VoidResult unit = VoidResult.INSTANCE;
                // On a released session the callback does not run and no command result is sent.
                if (!player.isReleased()) {
                    binder.handle(player.player, session);
                    // A result with code 0 is sent for this command only after handle returns, so
                    // an exception from handle leaves the command without a sent result.
                    SessionStub.sendResult(player, session, command, new CommandResult(0));
                }
                return unit;
            }
        }
    }

    @Override
    public ImmutableSeq createTrackInfos(int rendererIndex, TrackSet trackGroups, int[] formatSupport) {
        // One TrackInfo per track, where track i is paired with formatSupport[i], so formatSupport
        // needs at least trackGroups.length entries. An empty track set gives an empty sequence.
        SelectionParams params = (SelectionParams) owner;
        // Every TrackInfo shares the renderer index, the track set and the selection parameters
        // taken from owner; they differ only in index i and its matching support entry.
        SeqBuilder builder = FixedList.builder();
        int i = 0;
        while (i < trackGroups.length) {
            builder.add(new TrackInfo(rendererIndex, trackGroups, i, params, formatSupport[i]));
            i++;
        }
        return builder.build();
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 serves the grid fragment's paged results; any other kind serves the collect
        // screen, which returns early after its own branch.
        int i = kind;
        // Starts true and is cleared below unless the pager is on page 1.
        boolean firstPage = true;
        if (i != 0) {
            CollectActivity collectActivity = (CollectActivity) owner;
            Result result = (Result) value;
            int index = CollectActivity.INDEX;
            // An empty result list leaves the collect screen untouched; otherwise the pager's page
            // 0 fragment receives all the videos first.
            if (!result.getList().isEmpty()) {
                ((CollectFragment) ((CustomViewPager)
                        collectActivity.binding.pager).getAdapter()
                        .instantiate((CustomViewPager)
                                collectActivity.binding.pager, 0))
                        .addVideos(result.getList());
                // A Collect entry built from the same list is appended and announced by its new
                // position; growing from 3 to 4 items notifies position 3, so only that entry is
                // inserted.
                CollectAdapter collectAdapter = collectActivity.collectAdapter;
                Collect collect = Collect.create(result.getList());
                ArrayList items = collectAdapter.items;
                items.add(collect);
                collectAdapter.notifyItemInserted(items.size() - 1);
                PageAdapter adapter = ((CustomViewPager) collectActivity.binding.pager).getAdapter();
                // The adapter's single registered observer is told under the adapter's lock, and
                // then every observer in its observable set is notified as well.
                synchronized (adapter) {
                    DataSetObserver observer = adapter.observer;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }
                adapter.observable.notifyChanged();
            }
            return;
        }
        // Kind 0: owner is the grid fragment and the value is one page of category results.
        VodGridFragment vodGridFragment = (VodGridFragment) owner;
        Result result = (Result) value;
        if (vodGridFragment.pager.page != 1) {
            firstPage = false;
        }
        // Progress gets true only for page 1 with no filter extras; page 1 with one selected
        // filter, or any later page, passes false.
        boolean isEmpty = vodGridFragment.extras.isEmpty();
        int size = result.getList().size();
        ((ProgressLayout) vodGridFragment.binding.progress).showResult(size, firstPage & isEmpty);
        ((SwipeRefreshLayout) vodGridFragment.binding.refresh)
                .setRefreshing(false);
        // The pager takes this page before rows are added, so the hasMore check further down sees
        // the state left by this result.
        vodGridFragment.pager.update(result);
        if (size > 0) {
            // Style resolves in order: the site's own style, then list style when the fragment is
            // in folder mode, else the site's resolution of the style given in the arguments; the
            // result may still override it.
            Style style = VodConfig.instance.getSite(vodGridFragment.args.getString("key")).getStyle();
            if (style == null) {
                style = vodGridFragment.args.getBoolean("folder")
                        ? Style.list()
                        : VodConfig.instance.getSite(vodGridFragment.args.getString("key")).getStyle((Style) vodGridFragment.args.getParcelable("style"));
            }
            Style result_style = result.getStyle(style);
            // List style adds the items straight into rowAdapter, where the type selector renders
            // each Vod; any other style packs them into ListRows through appendRows.
            if (result_style.isList()) {
                ArrayObjectAdapter arrayObjectAdapter = vodGridFragment.rowAdapter;
                arrayObjectAdapter.addAll(arrayObjectAdapter.size(), result.getList());
            } else {
                vodGridFragment.appendRows(result.getList(), result_style);
            }
            // rowAdapter also counts filter rows, so with 2 filter rows and 2 item rows its size
            // is 4, below 5, and another page is requested at once when the pager reports more.
            if (vodGridFragment.pager.hasMore && vodGridFragment.rowAdapter.size() < 5) {
                vodGridFragment.pager.loadMore();
            }
        }
    }

    // Inserts content committed by the IME, requesting permission first when the flags ask for it
    public boolean insertContent(InputContent connection,
            int flags, Bundle bundle) {
        // Content is delivered to this edit text's receivers; nothing is inserted when the
        // permission request fails.
        ContentEditText editText = (ContentEditText) owner;
        boolean consumed = false;
        // From API 25, when the IME asks to grant read access, permission is requested before the
        // content is touched; a failure is logged and reported as not consumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((ContentInfoImpl) connection.info).requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        exception);
                return false;
            }
            Object inputContentInfo =
                    ((ContentInfoImpl) connection.info)
                            .unwrap();
            // A copy is made, or a new bundle when none was given, so the caller's bundle never
            // gains the extra key that carries the unwrapped platform info.
            bundle = bundle == null
                    ? new Bundle()
                    : new Bundle(bundle);
            bundle.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (Parcelable) inputContentInfo);
        }
        ContentInfoImpl infoCompat = (ContentInfoImpl) connection.info;
        // The clip holds exactly one item, the content URI, labelled with the info's description.
        ClipData clipData = new ClipData(
                infoCompat.getDescription(),
                new ClipData.Item(infoCompat.getContentUri()));
        ContentBuilder builder;
        // From API 31 the platform builder is used; older versions fill the compat builder's
        // fields directly, and both mark the source as the input method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new PlatformContentBuilder(clipData, android.view.ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            CompatContentBuilder compatBuilder = new CompatContentBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = android.view.ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(
                infoCompat.getLinkUri());
        builder.setExtras(bundle);
        // True only when performReceive returns null; any non-null return reports the content as
        // not consumed.
        if (ContentReceivers.performReceive(editText, builder.build())
                == null) {
            consumed = true;
        }
        return consumed;
    }

    @Override
    public Object apply(Object t) {
        // Kind 9 applies the owner's size rule; every other kind caps both sides at the owner's
        // maximum size.
        switch (kind) {
            case 9: {
                ScaleTransform transform = (ScaleTransform) owner;
                Bitmap bitmap = (Bitmap) t;
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                SizeRule rule = (SizeRule) transform.rule;
                // Only when the larger side satisfies the rule is the bitmap rescaled, and then
                // each side that satisfies it alone loses one pixel; if width 801 matches and
                // height 600 does not, the result is 800x600, otherwise the input is returned
                // unnormalised.
                if (rule.matches(Math.max(height, width))) {
                    if (rule.matches(height)) {
                        height--;
                    }
                    if (rule.matches(width)) {
                        width--;
                    }
                    bitmap = Bitmaps.normalize(Bitmap.createScaledBitmap(bitmap, width, height, true));
                }
                return bitmap;
            }
            default: {
                BitmapLimiter limiter = (BitmapLimiter) owner;
                Bitmap bitmap = (Bitmap) t;
                int maxSize = limiter.maxSize;
                // Scales down only when a side exceeds the limit, using the smaller ratio so both
                // sides fit with aspect kept; limit 1000 and 4000x2000 give min(0.25, 0.5) = 0.25,
                // so 1000x500, with the int casts truncating fractions.
                if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                    float limit = maxSize;
                    float width = bitmap.getWidth();
                    float height = bitmap.getHeight();
                    float min = Math.min(limit / width, limit / height);
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * min), (int) (height * min), true);
                }
                // Normalisation runs in this branch whether or not the bitmap was scaled.
                return Bitmaps.normalize(bitmap);
            }
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsets) {
        // The owner keeps the last seen pair of inset values, so a pass with identical insets
        // leaves the callback groups alone.
        InsetsDispatcher insetsProvider = (InsetsDispatcher) owner;
        ArrayList listeners = insetsProvider.callbacks;
        InsetsImpl insetsCompat = windowInsets.impl;
        // The first pair is the current insets and the second the stable insets, both built from
        // the same two type masks.
        InsetValues systemInsets = InsetValues.of(
                insetsCompat.getInsets(519),
                insetsCompat.getInsets(64));
        InsetValues imeInsets = InsetValues.of(
                insetsCompat.getStableInsets(519),
                insetsCompat.getStableInsets(64));
        // A change in either pair stores both new values and then walks the callback groups from
        // last to first.
        if (!systemInsets.equals(insetsProvider.lastInsets)
                || !imeInsets.equals(insetsProvider.lastStableInsets)) {
            insetsProvider.lastInsets = systemInsets;
            insetsProvider.lastStableInsets = imeInsets;
            for (int listenerIndex = listeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                ArrayList entries = ((CallbackGroup) listeners.get(
                        listenerIndex)).entries;
                int last = entries.size() - 1;
                if (last >= 0) {
                    throw androidx.leanback.widget.a_2
                            .g(last, entries);
                }
            }
        }
        // The snapshot passed in is returned unchanged, so these insets are not consumed here.
        return windowInsets;
    }

    @Override
    public void invoke(Object listener) {
        // The state is read from the bridge's current player info at call time, so each listener
        // receives the value held when it is invoked.
        PlayerBridge bridge = (PlayerBridge) owner;
        ((PlaybackListener) listener).onStateChanged(((PlayerInfoState) bridge.infoRef.value).state);
    }

    @Override
    public void onCancel() {
        CancelableDialog dialogFragment = (CancelableDialog) owner;
        // Fails fast on a null owner before the dialog is cancelled.
        Checks.notNullParam(dialogFragment, "this$0");
        dialogFragment.cancel();
    }

    @Override
    public EventListener create(Call call) {
        // Every call gets the same listener instance from owner, whichever Call is passed in.
        return (EventListener) owner;
    }

    @Override
    public Object get() {
        // A new instance built around the owner Glide object is returned on each call; nothing is
        // cached.
        com.bumptech.glide.Glide glide = (com.bumptech.glide.Glide) owner;
        return new com.bumptech.glide.b_2(glide);
    }

    @Override
    public long positionForTime(long mediaTimeUs) {
        StreamFormat trackOutput = (StreamFormat) owner;
        // Turns microseconds into a sample index as time × rate / 1,000,000, clamped to [0, count
        // − 1]; at 48000 Hz, 2,500,000 µs gives 120000, which with 100000 samples clamps to 99999.
        return Numbers.clamp(mediaTimeUs * trackOutput.sampleRate / 1000000L, 0L, trackOutput.sampleCount - 1L);
    }

    @Override
    public void handle(PlayerWrapper playerError, ControllerInfo controllerInfo) {
        ((ErrorSink) owner).accept(playerError);
    }

    @Override
    public void runOnController(ControllerImpl mediaController) {
        // Kind 3 applies a connection result, kind 4 a position update, and any other kind a new
        // set of session extras.
        switch (kind) {
            case 3: {
                ConnectionState holder = (ConnectionState) owner;
                SessionBinder binder = holder.sessionBinder;
                TokenInfo info = mediaController.token;
                ControllerHost
                        builder = mediaController.host;
                // A second connection result on an already bound controller is not applied:
                // existing state stays and the host is told the connection failed.
                if (mediaController.sessionBinder != null) {
                    Logger.warn("MCImplBase",
                            "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    builder.onConnectFailed();
                } else {
                    FixedList elements = holder.sessionButtons;
                    Bundle tokenExtras = holder.tokenExtras;
                    mediaController.sessionBinder = binder;
                    mediaController.playerInfo = holder.playerInfo;
                    mediaController.sessionCommands = holder.sessionCommands;
                    mediaController.sessionPlayerCommands = holder.sessionPlayerCommands;
                    mediaController.availablePlayerCommands = holder.availablePlayerCommands;
                    mediaController.playerCommands = holder.playerCommands;
                    // The effective commands must be set before the button lists, since both
                    // resolve and filterVisible take them; visible buttons are then filtered from
                    // the resolved ones, so resolve must come first.
                    Commands commands = mediaController.intersect(mediaController.availablePlayerCommands,
                            mediaController.playerCommands);
                    mediaController.effectiveCommands = commands;
                    FixedList layout = holder.customLayout;
                    mediaController.customLayout = layout;
                    mediaController.commandButtons = holder.commandButtons;
                    mediaController.resolvedButtons = ControllerImpl.resolve(mediaController.commandButtons, layout,
                            mediaController.sessionPlayerCommands, commands, tokenExtras);
                    mediaController.visibleButtons = ControllerImpl.filterVisible(mediaController.resolvedButtons,
                            mediaController.customLayout, holder.tokenExtras, mediaController.sessionPlayerCommands,
                            mediaController.effectiveCommands, holder.interfaceVersion);
                    // Only buttons with a non-null command whose code is 0 are keyed, each under
                    // its custom action string.
                    KeyedMapBuilder commandMap = new KeyedMapBuilder(4);
                    for (int i = 0; i < elements.size(); i++) {
                        SessionButton button = (SessionButton) elements.get(i);
                        SessionCommand sessionCommand = button.command;
                        if (sessionCommand != null && sessionCommand.commandCode == 0) {
                            commandMap.put(sessionCommand.customAction, button);
                        }
                    }
                    commandMap.build(true);
                    // The holder's platform token takes precedence over the session token's own;
                    // with neither, no platform controller is created.
                    MediaSession.Token platformToken = holder.platformToken;
                    if (platformToken == null) {
                        platformToken = info.impl.platformToken();
                    }
                    if (platformToken != null) {
                        mediaController.platformController = new MediaController(mediaController.context, platformToken);
                    }
                    // The death link is made before the connected token is built and onConnected
                    // fires; a RemoteException reports failure, and the fields already copied
                    // above stay set.
                    try {
                        binder.asBinder().linkToDeath(mediaController.deathRecipient, 0);
                    } catch (RemoteException ex) {
                        builder.onConnectFailed();
                        return;
                    }
                    // Uid and extras come from the original session token; versions, binder,
                    // activity and platform token come from the connection holder.
                    mediaController.connectedToken = new TokenInfo(info.impl.uid(), holder.libraryVersion,
                            holder.interfaceVersion, info.impl.extras(), holder.sessionBinder, holder.sessionActivity,
                            platformToken);
                    mediaController.sessionExtras = tokenExtras;
                    builder.onConnected();
                }
                return;
            }
            case 4: {
                PositionState currentPosition = (PositionState) owner;
                // Applied only while connected with no pending updates, and only when newer and
                // for the same media; a stored updateTime of 100 makes an incoming 90 be dropped.
                if (mediaController.isConnected() && mediaController.pendingUpdates.isEmpty()) {
                    PositionState previousPosition = mediaController.playerInfo.position;
                    if (previousPosition.updateTime < currentPosition.updateTime
                            && Positions.sameMedia(currentPosition, previousPosition)) {
                        mediaController.playerInfo = mediaController.playerInfo.withPosition(currentPosition);
                    }
                }
                return;
            }
            default: {
                Bundle bundle4 = (Bundle) owner;
                // Ignored while disconnected; otherwise both button lists are rebuilt from the new
                // extras with unchanged commands and layout.
                if (mediaController.isConnected()) {
                    ImmutableSeq oldResolved = mediaController.resolvedButtons;
                    ImmutableSeq oldVisible = mediaController.visibleButtons;
                    mediaController.sessionExtras = bundle4;
                    mediaController.resolvedButtons = ControllerImpl.resolve(
                            mediaController.commandButtons,
                            mediaController.customLayout,
                            mediaController.sessionPlayerCommands,
                            mediaController.effectiveCommands,
                            bundle4);
                    mediaController.visibleButtons = ControllerImpl.filterVisible(
                            mediaController.resolvedButtons,
                            mediaController.customLayout,
                            mediaController.sessionExtras,
                            mediaController.sessionPlayerCommands,
                            mediaController.effectiveCommands,
                            mediaController.interfaceVersion());
                    boolean resolvedUnchanged = mediaController.resolvedButtons.equals(oldResolved);
                    mediaController.visibleButtons.equals(oldVisible);
                    ControllerHost service = mediaController.host;
                    // Must run on the host handler's looper; checkState throws
                    // IllegalStateException on any other thread.
                    androidx.media3.common.util.Assertions.checkState(Looper.myLooper() == service.handler.getLooper());
                    ControllerListener sink = (ControllerListener) service.listener;
                    // The listener hears only when the resolved buttons differ from their previous
                    // list.
                    if ((!resolvedUnchanged)) {
                        sink.onButtonsChanged();
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object construct() {
        // Kind 18 has Gson's ConstructorConstructor, with no instance creators and no reflection
        // filters, build the constructor's declaring class; otherwise owner is a Class allocated
        // without running any constructor, and any failure is rethrown as a RuntimeException.
        switch (kind) {
            case 18: {
                return new ConstructorConstructor(java.util.Map.of(), true, java.util.List.of()).get(com.google.gson.reflect.TypeToken.get(((Constructor) owner).getDeclaringClass())).construct();
            }
            default: {
                try { return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance((Class) owner); } catch (Exception e) { throw new RuntimeException("Unable to create instance of " + owner + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e); }
            }
        }
    }
}
