package com.ralrenia.cache.bean;

/** The bets: a list of rows, each a title and its money. */
public class GameBackWaterRecord extends ListEntity<GameGoldRecordEntity> {
}
