// Stand-in for media3's MediaLibraryServiceLegacyStub.
package session;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

import java.util.*;
import java.util.concurrent.atomic.*;

import app.dispatch.DispatchRunnable;
import app.ui.binding.LayoutBinding;
import base.ConditionLatch;
import browser.RemoteUserInfo;
import collect.*;
import concurrent.SettableResult;
import util.Util;

public abstract class BrowserStub extends MediaBrowserServiceCompat {
    public SessionImpl session, infoSource;
    public LayoutBinding commandChecker;

    @Override public MediaBrowserService.BrowserRoot onGetRoot(String packageName, int uid, Bundle hints) {
        RemoteUserInfo user = impl.getSessionToken();
        ControllerInfo info = new ControllerInfo(user.packageName, 0, null);
        AtomicReference<Object> ref = new AtomicReference<>();
        ConditionLatch latch = new ConditionLatch();
        Util.postOrRun(session.applicationHandler, new DispatchRunnable(this, ref, info, latch, 13));
        latch.block();
        ConnectionResult result = (ConnectionResult) ref.get();
        if (result == null) return null;
        commandChecker.addController(user, info, result.sessionCommands, result.playerCommands);
        // The root id is fixed here, while media3 takes it from the library root item that the
        // session callback returns.
        return new MediaBrowserService.BrowserRoot("root", session.sessionExtras);
    }

    // The app's children of the parent (no artwork to wait for).
    @Override public void onLoadChildren(String parentId, compat.ResultSink result) {
        ItemList items = ImmutableList.copyOf(session.sessionCallback.onGetChildren(parentId));
        SettableResult out = new SettableResult();
        DispatchRunnable step = new DispatchRunnable(this, new AtomicInteger(), items, new ArrayList<>(Collections.nCopies(items.size(), null)), out);
        for (Object item : items) step.run();
        result.sendResult(items.isEmpty() ? new ArrayList<>() : (List) SessionImpl.getDoneResult(out));
    }
}
