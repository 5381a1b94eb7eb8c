// Stand-in for LoadSir's LoadService (com.kingja.loadsir), not served by Maven Central.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/** Switches a registered target between its own content and the status pages. */
public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        loadLayout.show(loadLayout.getContent());
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.show(loadLayout.page(callback));
    }

    /** Lets {@code transport} adjust that status page's view. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), loadLayout.page(callback));
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
