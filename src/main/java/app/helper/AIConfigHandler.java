/*
 * A one-argument Kotlin function that casts its argument to AIConfig, throws if it is null, and
 * otherwise does nothing but return Unit; instance is its shared copy.
 */
package app.helper;

import com.ralrenia.cache.bean.AIConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AIConfigHandler extends Lambda implements Function1 {
    public static final AIConfigHandler instance = new AIConfigHandler();

    public AIConfigHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        AIConfig it = (AIConfig) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
