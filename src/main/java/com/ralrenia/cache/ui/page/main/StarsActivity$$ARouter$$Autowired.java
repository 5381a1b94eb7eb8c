package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class StarsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) android.support.v4.media.e_2.j(SerializationService.class);
    StarsActivity substitute = (StarsActivity)target;
    // Only currentTab is injected. With no extras or no "currentTab" key it stays "1".
    substitute.currentTab = substitute.getIntent().getExtras() == null ? substitute.currentTab : substitute.getIntent().getExtras().getString("currentTab", substitute.currentTab);
  }
}
