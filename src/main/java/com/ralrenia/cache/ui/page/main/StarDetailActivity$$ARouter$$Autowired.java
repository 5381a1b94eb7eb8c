/*
 * Copies a StarDetailActivity's route extras into its injectable fields when ARouter injects it:
 * "id" goes to starId and "avatar" to avatarUrl.
 */
package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StarDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StarDetailActivity substitute = (StarDetailActivity)target;
    // With no extras bundle, or with a key absent or mapped to null, Bundle.getString returns the
    // field's current value, so the "" initializer survives.
    substitute.starId = substitute.getIntent().getExtras() == null ? substitute.starId : substitute.getIntent().getExtras().getString("id", substitute.starId);
    substitute.avatarUrl = substitute.getIntent().getExtras() == null ? substitute.avatarUrl : substitute.getIntent().getExtras().getString("avatar", substitute.avatarUrl);
  }
}
