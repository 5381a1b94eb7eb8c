/*
 * Runs when an origin payload fails to parse. It clears RouteSelector.resolving so that other
 * answers can be parsed again, then checks whether every route has now failed.
 */
package app.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndBackoffAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ResetAndBackoffAction instance = new ResetAndBackoffAction();

    public ResetAndBackoffAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        RouteSelector.resolving = false;
        RouteSelector.onAllRoutesFailed();
        return Unit.INSTANCE;
    }
}
