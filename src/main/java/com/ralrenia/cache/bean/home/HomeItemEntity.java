/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.ralrenia.cache.bean.home;

public class HomeItemEntity {
}
