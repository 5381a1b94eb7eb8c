package com.ralrenia.cache.bean;

/**
 * A movie found by tag, bound like any other movie.
 */
public class MoviesAndTag extends Movies {
}
