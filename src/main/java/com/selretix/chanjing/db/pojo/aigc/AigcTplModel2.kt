package com.selretix.chanjing.db.pojo.aigc

import androidx.room.Entity
import androidx.room.PrimaryKey

// 2.aigc相似模板   --通用模型
@Entity(tableName = "aigc_model_2")
data class AigcTplModel2(
    @PrimaryKey(autoGenerate = false)
    val id: String,                     //模板id
    val refImgUrl: List<String>,        //参考图
    val refPrompt: String,              //参考prompt
    val modelId: String,                //模型id
    val modelCode: String,              //模型code
    val modelType: String,              //模型类型
    val type:Int,                       //类型
    val aspectRatio:String,             //宽高比
    val clarity:Int,                    //视频清晰度
    val videoDuration: Int,             //视频时长
    val modelName: String,              //模型名字
    val modelCover: String              //模型封面图
)
