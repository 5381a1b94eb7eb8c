/*
 * Opens an advertisement when its view is clicked, by handing the stored activity and advert to
 * AdNavigator.openAdvertisment; neither the clicked view nor the kind enters the call.
 */
package navigation;

import android.app.Activity;
import android.view.View;

import com.ralrenia.cache.bean.Advertisment;

import common.AdNavigator;

/**
 * Tap on an advert page (kind 8, the splash banner): opens the advert's link.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final Advertisment advertisment;

    public ActionClickListener(Activity activity, int kind, Advertisment advertisment) {
        this.activity = activity;
        this.kind = kind;
        this.advertisment = advertisment;
    }

    @Override
    public void onClick(View view) {
        AdNavigator.openAdvertisment(activity, advertisment);
    }
}
