/*
 * Copies route extras into a StarMoviesActivity: "id", "name" and "movieNum" go into the three
 * string fields and "isSubscribed" into the int field. Each string keeps the field's current value
 * when the bundle or the key is absent.
 */
package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StarMoviesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StarMoviesActivity substitute = (StarMoviesActivity)target;
    substitute.starId = substitute.getIntent().getExtras() == null ? substitute.starId : substitute.getIntent().getExtras().getString("id", substitute.starId);
    substitute.starName = substitute.getIntent().getExtras() == null ? substitute.starName : substitute.getIntent().getExtras().getString("name", substitute.starName);
    substitute.movieCount = substitute.getIntent().getExtras() == null ? substitute.movieCount : substitute.getIntent().getExtras().getString("movieNum", substitute.movieCount);
    // getIntExtra returns the default itself when the intent has no extras, so this line needs no
    // null check. A value stored under this key with a non-int type also yields the default.
    substitute.isSubscribed = substitute.getIntent().getIntExtra("isSubscribed", substitute.isSubscribed);
  }
}
