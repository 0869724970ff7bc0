/*
 * Handles taps on home-screen tool entries. It reports 首页创作工具按钮点击 with the tool's name and id,
 * then, inside checkLoginAndDo, stores the id in the fragment and picks a navigation by matching
 * the id string.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.itf.IClickIdNameView
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.首页创作工具按钮点击

internal class ToolClickListener(private val fragment: HomeFragmentNew) : IClickIdNameView {
    override fun onClick(id: String, name: String) {
        // This runs before the login check, so the event is sent for each tap whether or not the
        // block below runs.
        reportEvent(首页创作工具按钮点击.copy(optLabel = name, optValue = id))
        fragment.requireActivity().checkLoginAndDo {
            with(fragment) {
                // This is stored before the match, so an id with no branch below, such as "0",
                // still overwrites id之前 and then navigates nowhere.
                id之前 = id
                when (id) {
                    "2" -> navFeatureTTsLocalVoice()
                    "160" -> navFeatureCut(Feature.CUT)
                    "3" -> navClonePhotoVideo()
                    "8" -> navTranslateFeature(Feature.TRANSLATE)
                    "9" -> navRewriteFeature(Feature.REWRITE)
                    "10" -> navStockFeature(Feature.TRANSFER)
                    "11" -> navActionFeature()
                    "202" -> navClonePhotoVideo()
                    "2022" -> navMemberCenter()
                    "23" -> {
                        navHeyGenFeature(Feature.ScriptToVideo)
                    }

                    "24" -> {
                        navHeyGenFeature(Feature.NoScriptVideo)
                    }

                    "241", "242", "243", "249" -> {
                        // Several ids share a destination: "241", "242", "243", "249" and "25" all
                        // open Feature.HeyGen, and "3" and "202" both open navClonePhotoVideo.
                        navHeyGenFeature(Feature.HeyGen)
                    }

                    "25" -> {
                        navHeyGenFeature(Feature.HeyGen)
                    }

                    "26" -> {
                        navHeyGenFeature(Feature.FaceTranslate)
                    }
                    "28" -> navVideo3d()
                    "13" -> navMatting()
                    "270" -> navMvtalkingVideo()
                    "29", "30", "31" -> {
                        navHavaichiHome()
                    }
                }
            }
        }
    }
}
