// Stand-in for LoadSir's Transport (com.kingja.loadsir), not served by Maven Central.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Adjusts a status page's view, e.g. its click handling, after it is built. */
public interface Transport {
    void order(Context context, View view);
}
