package com.selretix.chanjing.db.pojo.aigc

import androidx.room.Entity
import androidx.room.PrimaryKey

// 1.数字人视频相似模板    //  --指代数字人详情
@Entity(tableName = "aigc_model_1")
data class AigcTplModel1(
    @PrimaryKey(autoGenerate = false)
    val id: String,                     //aigc_model1_id
    val video: String,                  //模板视频
    val refImgUrl: List<String>,        //参考图
    val refPrompt: String,              //参考prompt
    val createdAt: Long,                //aigc的创建时间
    val creatorAvatar: String,          //创建人头像
    val creatorName: String             //创建人名字
)
