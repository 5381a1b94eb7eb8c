package com.ralrenia.cache.bean

import java.io.Serializable

/**
 * A short video as the player page shows it.
 */
data class ShortVideoBean(
    val id: Int = 0,
    val like_num: Int = 0,
    val comment_num: Int = 0,
    val video_id: String?,
    val user_id: String?,
    val nick_name: String?,
    val address: String?,
    val video_desc: String?,
    val video_name: String?,
    val video_time: String?,
    val video_img: String?,
    val video_path: String?,
    val is_like: Int,
    val is_attention: Int,
    val clickNum: ClickNum?,
    val userAvatar: UserAvatar?,
    val avatar: String?,
    val isPlaying: Boolean,
    val isPaused: Boolean,
    val isLoaded: Boolean,
    val isMuted: Boolean
) : Serializable
