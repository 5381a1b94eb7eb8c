/*
 * A one-argument Kotlin function applied to a Turntable. When the flight option is on, it opens
 * the flight URL through AppNavigator with a fixed title and the code 12. Otherwise it does
 * nothing.
 */
package app.helper;

import app.common.AppNavigator;

import com.ralrenia.cache.bean.Turntable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TurntableFlightHandler extends Lambda implements Function1 {
    public static final TurntableFlightHandler instance = new TurntableFlightHandler();

    public TurntableFlightHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        Turntable it = (Turntable) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isOpenFlight()) {
            AppNavigator.openUrl(it.getFlight_url(), "争分夺秒", 12);
        }
        return Unit.INSTANCE;
    }
}
