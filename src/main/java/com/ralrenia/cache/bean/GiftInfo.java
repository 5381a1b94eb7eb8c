/*
 * Has no fields or methods, so every instance is empty.
 */
package com.ralrenia.cache.bean;

public class GiftInfo {
}
