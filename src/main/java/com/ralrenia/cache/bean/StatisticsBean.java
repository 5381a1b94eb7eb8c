/*
 * Each factory call builds a fresh instance and fills its params map. The LinkedHashMap keeps
 * params in insertion order. toJson serializes the object through the Gson that GsonUtils returns.
 */
package com.ralrenia.cache.bean;

import com.ralrenia.cache.utils.GsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One usage event for the statistics report: its name and its values.
 */
public class StatisticsBean {
    /**
     * Shared instances whose params stay empty, because the map is private and only the factories
     * below add to it.
     */
    public static final StatisticsBean switchApp = new StatisticsBean("switch_app");
    public static final StatisticsBean closeApp = new StatisticsBean("close_app");
    public static final StatisticsBean clickSearch = new StatisticsBean("click_search");

    private final String event;
    private final Map<String, String> params = new LinkedHashMap<>();

    private StatisticsBean(String event) {
        this.event = event;
    }

    public static StatisticsBean clickVideoCover(String category, String userAgent, String movieId) {
        StatisticsBean bean = new StatisticsBean("click_video_cover");
        bean.params.put("category", category);
        bean.params.put("user_agent", userAgent);
        bean.params.put("movie_id", movieId);
        return bean;
    }

    public static StatisticsBean clickTopCategory(String title) {
        StatisticsBean bean = new StatisticsBean("click_top_category");
        bean.params.put("title", title);
        return bean;
    }

    public String toJson() {
        return GsonUtils.getGson().toJson(this);
    }
}
