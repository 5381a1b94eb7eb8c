package app.ui.dialog

import app.dispatch.DispatchAdapter
import io.reactivex.functions.Consumer

/**
 * Hands every value it is handed (a click, for example) to action, as DispatchAdapter does.
 */
class FunctionConsumer(action: (Any?) -> Unit, kind: Int) : Consumer<Any?> by DispatchAdapter(kind, action)
