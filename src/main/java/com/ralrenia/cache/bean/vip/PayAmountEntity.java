/*
 * An empty class: it holds no fields and has no methods.
 */
package com.ralrenia.cache.bean.vip;

public class PayAmountEntity {
}
