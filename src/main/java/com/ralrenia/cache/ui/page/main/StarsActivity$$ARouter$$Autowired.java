/*
 * Copies the "currentTab" extra into StarsActivity.currentTab when ARouter injects it. It keeps
 * the "1" initializer when there is no bundle, no such key, or a null value under it.
 */
package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StarsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StarsActivity substitute = (StarsActivity)target;
    substitute.currentTab = substitute.getIntent().getExtras() == null ? substitute.currentTab : substitute.getIntent().getExtras().getString("currentTab", substitute.currentTab);
  }
}
