/*
 * A generic class over T that declares no fields or methods.
 */
package com.ralrenia.cache.dc;

public class IntegralEntity<T> {
}
