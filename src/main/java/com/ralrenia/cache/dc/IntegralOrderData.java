/*
 * No fields and no methods; an instance carries no data.
 */
package com.ralrenia.cache.dc;

public class IntegralOrderData {
}
