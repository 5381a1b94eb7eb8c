// Stand-in for a play-services-cast internal holder (play-services-cast is not served); androidx.activity.w_2 keeps one instance.
package com.google.android.gms.internal.cast;

public final class a8_2 {
}
