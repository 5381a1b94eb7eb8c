package com.ralrenia.cache.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An entry of the "mine" menus: its title, the screen it opens (type), its icon and its row kind.
 */
data class MineBean(
    val title: String,
    val type: Int,
    val icon: Int,
    private val kind: Int,
    val tips: String? = null
) : MultiItemEntity {
    override fun getItemType(): Int = kind
}
