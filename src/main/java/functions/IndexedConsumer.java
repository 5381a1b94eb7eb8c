package functions;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Rx Consumer that hands each value to its block; index tells the merged callbacks apart.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final int index;
    private final Function1<Object, Unit> block;

    public IndexedConsumer(int index, Function1<Object, Unit> block) {
        this.index = index;
        this.block = block;
    }

    @Override
    public void accept(Object value) {
        block.invoke(value);
    }
}
