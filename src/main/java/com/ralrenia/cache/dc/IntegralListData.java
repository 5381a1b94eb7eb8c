/*
 * Declares nothing, so an instance holds no data at all.
 */
package com.ralrenia.cache.dc;

public class IntegralListData {
}
