package app.ui.dialog

import io.reactivex.functions.Consumer

/**
 * Runs its action for every value it is handed (a click, for example).
 */
class FunctionConsumer(private val action: () -> Unit, kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        action()
    }
}
