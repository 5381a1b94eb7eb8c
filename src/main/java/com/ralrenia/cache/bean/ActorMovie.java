package com.ralrenia.cache.bean;

/**
 * A movie in a star's list, bound like any other movie.
 */
public class ActorMovie extends Movies {
}
