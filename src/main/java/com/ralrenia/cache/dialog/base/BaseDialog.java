package com.ralrenia.cache.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's layout dialogs: the subclass names its layout, style, cancelability and window
 * size; views are looked up with findViewById once the layout is inflated.
 */
public abstract class BaseDialog extends DialogFragment {

    public Context mContext;
    private View rootView;

    public abstract int getLayoutId();

    public abstract int getDialogStyle();

    public abstract boolean canCancel();

    public abstract void setWindowAttributes(Window window);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getDialogStyle());
        setCancelable(canCancel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            setWindowAttributes(dialog.getWindow());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /** The view with this id in the dialog's layout, or null before the layout exists. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
