/*
 * Builds a list of WinNewEntity records from the wintick part of the cached config, one per game
 * name, then shuffles it and stores it as JSON under "winData". Each record gets a masked
 * phone-like string, a random amount and the wintick link fields. Without a config, a wintick or
 * games, the list is empty and "[]" is stored, replacing any earlier data.
 */
package app.helper;

import app.common.AppCache;

import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.config.WinEntity;
import com.ralrenia.cache.bean.config.WinNewEntity;
import com.ralrenia.cache.utils.CacheUtils;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class WinDataBuilder extends Lambda<Unit> implements Function0<Unit> {

    public static final WinDataBuilder instance = new WinDataBuilder();

    public WinDataBuilder() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        ConfigEntity obj = AppCache.getConfig();
        ArrayList list = new ArrayList();
        if (obj != null) {
            WinEntity wintick = obj.getWintick();
            if (wintick != null) {
                int max_money = wintick.getMax_money();
                int min_money = wintick.getMin_money();
                Iterable<String> games = wintick.getGames();
                if (games != null) {
                    for (String str : games) {
                        try {
                            // Masked phone-like number: "1", two digits 5-9, "****", four digits 0-9.
                            IntRange range = new IntRange(5, 9);
                            Random.Default random = Random.Default;
                            // Gives eleven characters. For example, draws of 7, 9 and then 0, 4,
                            // 2, 6 give "179****0426".
                            String phone = "1" + RangesKt.random(range, random) + RangesKt.random(new IntRange(5, 9), random) + "****" + RangesKt.random(new IntRange(0, 9), random) + RangesKt.random(new IntRange(0, 9), random) + RangesKt.random(new IntRange(0, 9), random) + RangesKt.random(new IntRange(0, 9), random);
                            // until(min, max) excludes max, so min 10 and max 20 give amounts from
                            // 10 to 19. When max is not above min, the range is empty, random
                            // throws, and the catch skips that game.
                            list.add(new WinNewEntity(phone, String.valueOf(RangesKt.random(RangesKt.until(min_money, max_money), random)), str.toString(), wintick.getUrl_type(), wintick.getUrl()));
                        } catch (Exception unused) {
                        }
                    }
                }
            }
        }
        Collections.shuffle(list);
        CacheUtils.Store.put(AppCache.gson.toJson(list), "winData");
        return Unit.INSTANCE;
    }
}
