package com.ralrenia.cache.ui.page.seckill;

public class seckillDetailEntity {
}
