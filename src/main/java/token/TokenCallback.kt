package token

import androidx.fragment.app.Fragment
import com.ralrenia.cache.ui.page.ai.AIPresenter

/**
 * Keeps a new AI token for the AI page that asked for it.
 */
class TokenCallback(val fragment: Fragment) {
    fun onToken(token: String) {
        AIPresenter.token = token
    }
}
