package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.base.BaseActivity;

/**
 * The scan-login screen; LoginCallback closes it with RESULT_OK once the login succeeds.
 */
public final class ScanActivity extends BaseActivity {
}
