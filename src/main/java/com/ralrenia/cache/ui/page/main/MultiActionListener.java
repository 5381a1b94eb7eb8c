/*
 * Bundles many small callbacks into one class: each instance is built with a kind code and a
 * target object, and whichever listener interface gets invoked casts target to the type that
 * callback expects and acts on it. Methods that serve several call sites switch on kind, and their
 * default branch takes every value not listed; the other methods ignore kind. The two final fields
 * are the only state. An instance works only when its kind and target type match the interface
 * method it is registered for; otherwise the cast throws ClassCastException. Several camera
 * callbacks link futures to completers: apply kind 0 returns a ResultWaiter's future, and
 * attachCompleter kind 1 hands a ResultWaiter its completer.
 */
package com.ralrenia.cache.ui.page.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.search.SearchView;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.bean.ClickNum;
import com.ralrenia.cache.bean.GamesBean;
import com.ralrenia.cache.bean.ShortVideoBean;
import com.ralrenia.cache.bean.UserAvatar;
import com.ralrenia.cache.bean.VideoLocalBean;
import com.ralrenia.cache.dc.AttentionData;
import com.ralrenia.cache.dc.HotShortVideoItem;
import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.fragment.like.MyLikeShortFragment;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;
import com.ralrenia.cache.ui.page.games.HomeGamesListFragment;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanDetailActivity;
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;
import com.ralrenia.cache.ui.page.seckill.SeckillFragment;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity;
import com.ralrenia.cache.ui.page.short_.HotShortVideoFragment;
import com.ralrenia.cache.ui.page.vip.RechargeActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.shell.app.R;

import api.ApiService;
import app.dispatch.CallbackDispatcher;
import app.dispatch.CaptureFlow;
import app.dispatch.DeferredTask;
import app.dispatch.ResultCheck;
import app.dispatch.SessionController;
import app.helper.AppUtils;
import app.ui.dialog.ActionSheet;
import app.ui.dialog.StatusDialog;
import banner.BannerClickHandler;
import io.reactivex.functions.Consumer;
import camera.pipeline.CameraCore;
import capturemeta.CaptureState;
import dialogs.ConfirmDialog;
import dialogs.OptionDialog;
import dialogs.WithdrawDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import futureutil.Futures;
import gamelist.GameCategoryAdapter;
import interop.CaptureOptionsControl;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import listadapter.BaseListAdapter;
import listadapter.OnItemChosenListener;
import mapping.ViewTransform;
import offsite.OffSiteObserver;
import processing.SurfaceOutputEntry;
import router.Router;
import share.ShareHelper;

import java.util.ArrayList;
import java.util.Set;

/**
 * Shared callback that runs one of several actions against {@code target}, chosen by {@code kind}.
 */
public final class MultiActionListener implements Consumer, CallbackToFutureAdapter.Resolver, ViewTransform,
        InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, OnApplyWindowInsetsListener,
        XBanner.OnItemClickListener, ShareHelper.Callback, ConfirmDialog.OnConfirmListener, OptionDialog.OnOptionSelectedListener,
        OnItemChosenListener, ActionSheet.Callback, OnRefreshListener, WithdrawDialog.OnCloseListener, AsyncFunction,
        BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener {
    /**
     * Picks the branch in the switching methods; values not listed in a switch run its default
     * branch, so kind 7 in onRefresh acts like kind 2.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; the cast happens only when the callback fires, so a
     * wrong pairing fails then rather than at construction.
     */
    public final Object target;

    public MultiActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 registers a new waiter on the capture task's camera control and returns that waiter's
     * future; any other kind returns the CameraCore's initFuture unchanged. The obj argument is
     * ignored by both branches.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0: {
                CaptureFlow.CaptureTask captureTask = (CaptureFlow.CaptureTask) this.target;
                captureTask.getClass();
                ResultCheck resultCheck = new ResultCheck(2);
                long timeoutNs = CaptureFlow.CaptureTask.RESULT_TIMEOUT_NS;
                Set<CaptureState> convergedStates = CaptureFlow.CONVERGED_STATES;
                // The waiter is given the task's result timeout and the check, which it uses to
                // decide when a capture result completes its future.
                CaptureFlow.ResultWaiter resultWaiter = new CaptureFlow.ResultWaiter(timeoutNs, resultCheck);
                // The listener is attached before the future is returned, so results that arrive
                // right after this call still reach the waiter.
                captureTask.cameraControl.addCaptureResultListener(resultWaiter);
                return resultWaiter.future;
            }
            default: {
                CameraCore cameraCore = (CameraCore) this.target;
                ProcessCameraProvider appInstance = ProcessCameraProvider.f;
                return cameraCore.initFuture;
            }
        }
    }

    /**
     * Ignores kind: stores the incoming CameraCore into the provider's field e and returns the
     * provider itself as the transformed value.
     */
    @Override
    public Object transform(Object obj) {
        Context context = (Context) this.target;
        CameraCore cameraCore = (CameraCore) obj;
        ProcessCameraProvider provider = ProcessCameraProvider.f;
        provider.e = cameraCore;
        context.getApplicationContext();
        provider.getClass();
        return provider;
    }

    /**
     * Each branch hands the completer to an object that resolves it later and returns a string
     * tag, which CallbackToFutureAdapter uses to describe the resulting future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0: {
                SessionController sessionController = (SessionController) this.target;
                sessionController.getClass();
                androidx.appcompat.app.x_2 task = new androidx.appcompat.app.x_2(sessionController, 1, completer);
                // The task carrying the completer runs on the controller's own executor, not on
                // the calling thread.
                sessionController.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 1:
                ((CaptureFlow.ResultWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 2: {
                CaptureOptionsControl control = (CaptureOptionsControl) this.target;
                control.getClass();
                DeferredTask task = new DeferredTask(control, 3, completer);
                control.executor.execute(task);
                return "clearCaptureRequestOptions";
            }
            case 3: {
                ListenableFuture future = (ListenableFuture) this.target;
                // Links the target future to this completer through Futures.propagateTransform;
                // the tag embeds the future's toString.
                Futures.propagateTransform(false, future, completer, androidx.activity.w_2.j());
                return "nonCancellationPropagating[" + future + "]";
            }
            default:
                ((SurfaceOutputEntry) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * Turns IME-committed content into a ContentInfoCompat and offers it to the target view;
     * ViewCompat.performReceiveContent returns whatever was not consumed, so this returns true
     * only when the view consumed all of it.
     */
    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 1 asks for a read permission grant on the content URI.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the permission request throws, the content is not delivered and false tells the
            // IME the commit failed.
            try {
                content.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable parcelable = (Parcelable) content.unwrap();
            // Works on a copy so the caller's bundle is not modified; a null bundle gets a fresh
            // one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Only set on API 25+ with the flag, so a receiver can reach the original
            // InputContentInfo from the extras.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat source = content;
        // Wraps the content URI and its description as a single-item clip.
        ClipData clipData = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (sdkInt >= 31) {
            // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, marking the content as coming
            // from the keyboard.
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(source.getLinkUri());
        // The bundle is still null here when the permission branch did not run.
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Ignores kind and forwards the target MediaItem and the event listener to CastPlayer.g.
     */
    @Override
    public void invoke(Object obj) {
        CastPlayer.g((MediaItem) this.target, (Player.Listener) obj);
    }

    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
    }

    @Override
    public void onSuccess() {
        ((StatusDialog) this.target).dismiss();
    }

    /**
     * Forwards each emitted item unchanged to the wrapped Kotlin function; the null check throws
     * before the call if target is null.
     */
    @Override
    public final void accept(Object obj) {
        Function1 function = (Function1) this.target;
        int initMarker = RechargeActivity.initMarker;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    @Override
    public void onClose() {
        // Ignores kind; closes the withdraw dialog itself.
        Dialog dialog = (WithdrawDialog) this.target;
        int initMarker = WithdrawActivity.initMarker;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        BannerClickHandler clickHandler = (BannerClickHandler) this.target;
        Intrinsics.checkNotNullParameter(clickHandler, "this$0");
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(model, "model");
        // The banner's context must be an Activity, or this cast throws; the handler's clickSource
        // goes with the clicked model.
        BannerClickHandler.handleClick((Activity) banner.getContext(), model, clickHandler.clickSource);
    }

    /**
     * Kind 12 confirms a movie purchase; every other kind starts the off-site request.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 12: {
                Dialog dialog = (ConfirmDialog) this.target;
                Function0<Unit> buyMovie = VideoIntroFragment.mBuyMovieInterface;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The dialog is dismissed before the callback is checked, so an unset callback
                // still closes the dialog and then throws.
                dialog.dismiss();
                Function0<Unit> buyMovieInterface = VideoIntroFragment.mBuyMovieInterface;
                if (buyMovieInterface != null) {
                    buyMovieInterface.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuyMovieInterface");
                    throw null;
                }
            }
            default: {
                OffSiteDialogActivity offSiteDialogActivity = (OffSiteDialogActivity) this.target;
                int initMarker = OffSiteDialogActivity.initMarker;
                Intrinsics.checkNotNullParameter(offSiteDialogActivity, "this$0");
                // The loading transformer is composed in before subscribing; the response is
                // handled by OffSiteObserver bound to the same activity.
                ApiService.getInstance().offSiteRequest().compose(new ActivityLoadingTransformer(offSiteDialogActivity)).subscribe(new OffSiteObserver(offSiteDialogActivity));
                return;
            }
        }
    }

    /**
     * Matches item against the localized copy label. That choice copies the link and dismisses
     * the dialog if present; any other item starts sharing and leaves the dialog open here.
     */
    public void onShareOptionSelected(String item) {
        AIMyShareActivity shareActivity = (AIMyShareActivity) this.target;
        int initMarker = AIMyShareActivity.initMarker;
        Intrinsics.checkNotNullParameter(shareActivity, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        if (Intrinsics.areEqual(item, shareActivity.getString(R.string.dialog_share_copy))) {
            shareActivity.copyShareLink();
            Dialog dialog = shareActivity.dialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        // Share results go to a CallbackDispatcher that holds the activity.
        ShareHelper.share(shareActivity, shareActivity.shareContent, new CallbackDispatcher(19, shareActivity));
    }

    /**
     * Kind 0 opens the clicked author's page, kind 2 moves the filter selection, and kinds 1 and
     * any other number rebuild the adapter's items as ShortVideoBean objects and open a
     * ShortVideoFragment at the clicked position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                FollowVideoAuthorFragment followVideoAuthorFragment = (FollowVideoAuthorFragment) target;
                int initMarker = FollowVideoAuthorFragment.initMarker;
                Intrinsics.checkNotNullParameter(followVideoAuthorFragment, "this$0");
                BaseQuickAdapter authorAdapter = followVideoAuthorFragment.adapter;
                // A null adapter gives null here, and the check on the next line then throws.
                AttentionData attentionData = authorAdapter != null ? (AttentionData) authorAdapter.getItem(position) : null;
                Intrinsics.checkNotNull(attentionData);
                // The author's p_id is passed as the userId route parameter.
                Router.navigateWithParam("/short/shortBloggerHome", "userId", attentionData.getP_id());
                return;
            }
            case 1: {
                MyLikeShortFragment myLikeShortFragment = (MyLikeShortFragment) target;
                int initMarker = MyLikeShortFragment.initMarker;
                Intrinsics.checkNotNullParameter(myLikeShortFragment, "this$0");
                ArrayList<ShortVideoBean> videoList = new ArrayList<>();
                BaseQuickAdapter likeAdapter = myLikeShortFragment.adapter;
                if (likeAdapter != null) {
                    Iterable data = likeAdapter.getData();
                    if (data != null) {
                        // Copies adapter data in order, so the clicked position still indexes the
                        // same video in the new list.
                        for (ShortVideoBean bean : (Iterable<ShortVideoBean>) data) {
                            String videoId = bean.getVideo_id();
                            String userId = bean.getUser_id();
                            String nickName = bean.getNick_name();
                            // Missing nickname and address become empty strings rather than null.
                            String nickNameOrEmpty = nickName == null ? "" : nickName;
                            String address = bean.getAddress();
                            String addressOrEmpty = address == null ? "" : address;
                            String videoName = bean.getVideo_name();
                            String videoTime = bean.getVideo_time();
                            String videoImg = bean.getVideo_img();
                            String videoPath = bean.getVideo_path();
                            int isAttention = bean.is_attention();
                            ClickNum clickNum = bean.getClickNum();
                            UserAvatar userAvatar = bean.getUserAvatar();
                            String avatar;
                            // Either a missing avatar object or a missing avatar URL gives an
                            // empty string.
                            if (userAvatar == null || (avatar = userAvatar.getAvatar()) == null) {
                                avatar = "";
                            }
                            videoList.add(new ShortVideoBean(0, 0, 0, videoId, userId, nickNameOrEmpty, addressOrEmpty, "", videoName, videoTime, videoImg, videoPath, 1, isAttention, clickNum, new UserAvatar(avatar), bean.getAvatar(), false, false, false, false));
                        }
                    }
                }
                // Pairs the clicked position with the full list; tapping the third of ten items
                // passes position 2 and all ten beans.
                VideoLocalBean videoLocalBean = new VideoLocalBean(position, videoList);
                FragmentActivity activity = myLikeShortFragment.getActivity();
                // A fragment with no activity, for example one already detached, opens nothing.
                if (activity != null) {
                    AppUtils.startSingleFragment(activity, new ShortVideoFragment(), new Pair<>("data", videoLocalBean), view);
                    return;
                }
                return;
            }
            case 2: {
                StarFilterAdapter starFilterAdapter = (StarFilterAdapter) target;
                int unsetValue = StarsActivity.COMPANION;
                Intrinsics.checkNotNullParameter(starFilterAdapter, "$this_apply");
                // Only records the new selection in the adapter.
                starFilterAdapter.setSelectedPosition(position);
                return;
            }
            default: {
                HotShortVideoFragment hotShortVideoFragment = (HotShortVideoFragment) target;
                int initMarker = HotShortVideoFragment.initMarker;
                Intrinsics.checkNotNullParameter(hotShortVideoFragment, "this$0");
                ArrayList<ShortVideoBean> videoList = new ArrayList<>();
                BaseQuickAdapter hotAdapter = hotShortVideoFragment.adapter;
                if (hotAdapter != null) {
                    Iterable data = hotAdapter.getData();
                    if (data != null) {
                        for (HotShortVideoItem hotShortVideoItem : (Iterable<HotShortVideoItem>) data) {
                            int playCount;
                            // A null play count is stored as 0 in the ClickNum.
                            if (hotShortVideoItem.getVideo_play_count() == null) {
                                playCount = 0;
                            } else {
                                Integer video_play_count = hotShortVideoItem.getVideo_play_count();
                                Intrinsics.checkNotNull(video_play_count);
                                playCount = video_play_count.intValue();
                            }
                            // String.valueOf turns the pool and user ids into their string form.
                            String poolId = String.valueOf(hotShortVideoItem.getPool_id());
                            String userId = String.valueOf(hotShortVideoItem.getUser_id());
                            String username = hotShortVideoItem.getUsername();
                            String name;
                            // A null username becomes an empty string.
                            if (username == null) {
                                name = "";
                            } else {
                                name = username;
                            }
                            String videoPath = hotShortVideoItem.getVideo_path();
                            String videoName = hotShortVideoItem.getVideo_name();
                            String videoImg = hotShortVideoItem.getVideo_img();
                            String playPath = hotShortVideoItem.getVideo_path();
                            int isLike = hotShortVideoItem.is_like();
                            int isAttention = hotShortVideoItem.is_attention();
                            // Like count, comment count and play count are bundled into one
                            // ClickNum.
                            ClickNum clickNum = new ClickNum(hotShortVideoItem.getLike(), hotShortVideoItem.getComment(), playCount);
                            String avatar = hotShortVideoItem.getAvatar();
                            // Unlike kind 1, a null avatar here yields a null UserAvatar instead
                            // of one holding an empty string.
                            videoList.add(new ShortVideoBean(0, 0, 0, poolId, userId, name, videoPath, "", videoName, "", videoImg, playPath, isLike, isAttention, clickNum, avatar != null ? new UserAvatar(avatar) : null, hotShortVideoItem.getAvatar(), false, false, false, false));
                        }
                    }
                }
                // Same hand-off as kind 1: the clicked position plus every rebuilt bean.
                VideoLocalBean videoLocalBean = new VideoLocalBean(position, videoList);
                FragmentActivity activity = hotShortVideoFragment.getActivity();
                if (activity != null) {
                    AppUtils.startSingleFragment(activity, new ShortVideoFragment(), new Pair<>("data", videoLocalBean), view);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Ignores kind; requires the fragment's leftAdapter, leftRv and gridLayoutManager to be set,
     * otherwise it throws UninitializedPropertyAccessException.
     */
    @Override
    public void scrollToGame(int position, Object obj) {
        HomeGamesListFragment homeGamesListFragment = (HomeGamesListFragment) this.target;
        GamesBean gamesBean = (GamesBean) obj;
        int initMarker = HomeGamesListFragment.initMarker;
        Intrinsics.checkNotNullParameter(homeGamesListFragment, "this$0");
        // Centers the chosen entry in the left list, except for a short list near its start.
        centerLeftItem:
        {
            // Centering is skipped only when both tests hold; with 5 entries and position 2, 2 <=
            // 3 and 2 >= 5 - 3, so no scroll; with 20 entries, 2 >= 17 fails and it scrolls.
            if (position <= 3) {
                BaseListAdapter leftAdapter = homeGamesListFragment.leftAdapter;
                if (leftAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("leftAdapter");
                    throw null;
                }
                if (position >= leftAdapter.getCount() - 3) {
                    break centerLeftItem;
                }
            }
            RecyclerView recyclerView = homeGamesListFragment.leftRv;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leftRv");
                throw null;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View findViewByPosition = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
            if (findViewByPosition == null) {
                // The entry is not laid out yet, so it only jumps to it without centering.
                recyclerView.scrollToPosition(position);
            } else {
                // Scrolls by the distance from the entry's center to the list's center; top 900,
                // list height 1000 and item height 100 give 900 - 500 + 50 = 450, leaving the
                // entry centered at 500.
                int top = findViewByPosition.getTop() - (recyclerView.getHeight() / 2);
                recyclerView.smoothScrollBy(0, (findViewByPosition.getHeight() / 2) + top);
            }
        }
        Intrinsics.checkNotNullExpressionValue(gamesBean, "item");
        homeGamesListFragment.selectedPosition = position;
        LinearLayoutManager gridLayoutManager = homeGamesListFragment.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
            throw null;
        }
        // The game list is scrolled so the item's own stored position sits at the top with zero
        // offset, independent of the left index.
        gridLayoutManager.scrollToPositionWithOffset(gamesBean.getPosition(), 0);
        GameCategoryAdapter categoryAdapter = homeGamesListFragment.leftAdapter;
        if (categoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("leftAdapter");
            throw null;
        }
        int previousPosition = categoryAdapter.selectedPosition;
        // Unselects the old entry before selecting the new one so only one stays highlighted; a
        // repeat tap on the same entry skips both.
        if (position != previousPosition) {
            categoryAdapter.unselectItem(previousPosition);
            categoryAdapter.selectedPosition = position;
            categoryAdapter.selectItem(position);
        }
        // Runs after the selection state is updated so the refresh sees the new position.
        homeGamesListFragment.refreshGameList();
    }

    /**
     * Kind 0 refreshes the collection fragment, kind 1 delegates to
     * JuhuasuanDetailActivity.handleRefresh, and any other kind reloads the short video home from
     * page 1.
     */
    @Override
    public void onRefresh(RefreshLayout smartRefreshLayout) {
        switch (this.kind) {
            case 0: {
                CollectLongVideoFragment collectLongVideoFragment = (CollectLongVideoFragment) this.target;
                int initMarker = CollectLongVideoFragment.initMarker;
                Intrinsics.checkNotNullParameter(collectLongVideoFragment, "this$0");
                Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
                collectLongVideoFragment.refresh();
                return;
            }
            case 1:
                JuhuasuanDetailActivity.handleRefresh((JuhuasuanDetailActivity) this.target, smartRefreshLayout);
                return;
            default: {
                ShortVideoHomeActivity shortVideoHomeActivity = (ShortVideoHomeActivity) this.target;
                int initMarker = ShortVideoHomeActivity.initMarker;
                Intrinsics.checkNotNullParameter(shortVideoHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
                // The page is reset before loadData so the reload fetches the first page instead
                // of continuing from the last one.
                shortVideoHomeActivity.page = 1;
                shortVideoHomeActivity.loadData();
                return;
            }
        }
    }

    /**
     * Kind 0 loads the next product page; any other kind delegates to
     * SeckillFragment.handleLoadMore.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshHost) {
        switch (this.kind) {
            case 0: {
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
                int initMarker = ProductDetailActivity.initMarker;
                Intrinsics.checkNotNullParameter(productDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshHost, "it");
                // Incremented before loadData so the request asks for the following page, for
                // example page 1 becomes 2.
                productDetailActivity.page++;
                productDetailActivity.loadData();
                return;
            }
            default:
                SeckillFragment.handleLoadMore((SeckillFragment) this.target, refreshHost);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Runs the SearchView's default inset handling, then returns the original insets to the
        // caller instead of that call's result.
        ViewCompat.onApplyWindowInsets((SearchView) this.target, insets);
        return insets;
    }
}
