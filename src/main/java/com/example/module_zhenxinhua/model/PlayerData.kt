package com.example.module_zhenxinhua.model

import java.io.Serializable

/**
 * 真心话大冒险-玩家数据模型
 */
data class PlayerData(var name: String = "", var sex: String = "男") : Serializable
