package com.ralrenia.cache.bean;

/**
 * The page of stars that /api/star/index returns.
 */
public class StarListData extends ListEntity<Star> {
}
