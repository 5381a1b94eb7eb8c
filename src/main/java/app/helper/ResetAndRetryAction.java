/*
 * Runs when an address payload fails to parse. It clears RouteSelector.resolving and calls
 * fetchBestRoute, which starts the origin requests once enough addresses have failed.
 */
package app.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ResetAndRetryAction instance = new ResetAndRetryAction();

    public ResetAndRetryAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        RouteSelector.resolving = false;
        RouteSelector.fetchBestRoute();
        return Unit.INSTANCE;
    }
}
