package app.cache.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.MySignInEntity;

import api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the Mine page's data for its view (the Mine fragment): the sign-in panel whenever the
 * user changes, today's view count on a load, and the recharge gift it opens. None of these
 * republishes the user except the view count, so a user change cannot loop back into a load.
 */
public final class MineDataLoader {
    /** What the Mine page shows of the loaded data. */
    public interface MineView {
        void refreshGift();

        void showSignIn(MySignInEntity signIn);
    }

    public final MineView view;

    public MineDataLoader(MineView view) {
        this.view = view;
    }

    public void refreshUserInfo() {
        FragmentActivity activity = ((Fragment) view).getActivity();
        ApiService.get().getSignInInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignInCallback(this, activity));
    }

    public void loadData() {
        FragmentActivity activity = ((Fragment) view).getActivity();
        ApiService.get().getViewTimes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewTimesCallback(activity));
    }

    public void openRechargeGift(String code, int type) {
        FragmentActivity activity = ((Fragment) view).getActivity();
        ApiService.get().openRechargeGift(code, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RechargeGiftCallback(this, activity));
    }
}
