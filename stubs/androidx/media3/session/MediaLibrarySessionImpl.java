// Stand-in for media3-session's MediaLibrarySessionImpl (its internals are not usable here): a library session with browsable children and controller subscriptions.
package androidx.media3.session;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.MediaItem;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaLibrarySessionImpl extends MediaSessionImpl {
    public final Map<String, List<MediaItem>> children = new HashMap<>();
    public final Map<String, Set<MediaSession.ControllerInfo>> subscriptions = new HashMap<>();

    public MediaLibrarySessionImpl(PlayerWrapper playerWrapper, Handler applicationHandler) {
        super(playerWrapper, applicationHandler);
    }

    /**
     * Pages the children map instead of asking a session callback; with 5 items and page size 2,
     * page 2 gives only index 4 and page 3 gives success with no items.
     */
    public LibraryResult getChildren(String parentId, int page, int pageSize) {
        List<MediaItem> all = children.get(parentId);
        if (all == null || page < 0 || pageSize < 1) {
            return new LibraryResult(LibraryResult.RESULT_ERROR_BAD_VALUE, new ArrayList<>());
        }
        int from = Math.min(page * pageSize, all.size());
        return new LibraryResult(LibraryResult.RESULT_SUCCESS, new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size()))));
    }

    public void subscribe(MediaSession.ControllerInfo controller, String parentId) {
        Set<MediaSession.ControllerInfo> controllers = subscriptions.get(parentId);
        if (controllers == null) {
            controllers = new HashSet<>();
            subscriptions.put(parentId, controllers);
        }
        controllers.add(controller);
    }

    public static void N(MediaLibrarySessionImpl session, Runnable runnable) {
        if (Looper.myLooper() == session.applicationHandler.getLooper()) {
            runnable.run();
        } else {
            session.applicationHandler.post(runnable);
        }
    }

    public static void J(MediaLibrarySessionImpl session, ListenableFuture future, MediaSession.ControllerInfo controller, String parentId) {
        future.addListener(() -> {
            LibraryResult result = (LibraryResult) getDone(future);
            Set<MediaSession.ControllerInfo> controllers = session.subscriptions.get(parentId);
            if ((result == null || result.resultCode != LibraryResult.RESULT_SUCCESS) && controllers != null) {
                controllers.remove(controller);
            }
        }, MoreExecutors.directExecutor());
    }

    public static void K(MediaLibrarySessionImpl session, ListenableFuture future, int pageSize) {
        verifyPageSize("onGetChildren", future, pageSize);
    }

    public static void F(MediaLibrarySessionImpl session, ListenableFuture future, int pageSize) {
        verifyPageSize("onGetSearchResult", future, pageSize);
    }

    public static void L(MediaLibrarySessionImpl session, ListenableFuture future) {
        if (!future.isDone()) {
            future.cancel(false);
        }
    }

    private static void verifyPageSize(String method, ListenableFuture future, int pageSize) {
        future.addListener(() -> {
            LibraryResult result = (LibraryResult) getDone(future);
            if (result != null && result.items.size() > pageSize) {
                Log.e("MediaLibrarySessionImpl", method + " returned " + result.items.size() + " items for a page of " + pageSize);
            }
        }, MoreExecutors.directExecutor());
    }

    private static Object getDone(ListenableFuture future) {
        try {
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }
}
