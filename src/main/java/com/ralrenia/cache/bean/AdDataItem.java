package com.ralrenia.cache.bean;

/**
 * An app advert: the same picture and link as an Advertisment, under the name the ad grids and the
 * Mine carousel use.
 */
public class AdDataItem extends Advertisment {
}
