/*
 * Has no fields or methods; an instance carries no data.
 */
package com.ralrenia.cache.bean.login;

public class RegisterEntity {
}
