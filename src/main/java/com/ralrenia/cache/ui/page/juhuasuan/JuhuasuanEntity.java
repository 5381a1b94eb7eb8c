package com.ralrenia.cache.ui.page.juhuasuan;

public class JuhuasuanEntity {
}
