/*
 * A zero-argument Kotlin function that does nothing and returns Unit, shared through instance
 * wherever an empty callback is needed.
 */
package app.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopAction instance = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
