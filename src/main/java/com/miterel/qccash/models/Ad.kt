/*
 * Plain holder for one ad's text, colors, image, background and link, all kept as strings.
 */
package com.miterel.qccash.models

/**
 * Defaults on every field give a no-arg constructor.
 */
data class Ad(
@JvmField var id: Int = 0,
@JvmField var title: String = "",
@JvmField var titleColor: String = "",
@JvmField var msg:String = "",
@JvmField var txtColor: String = "",
@JvmField var actionTxt: String = "",
@JvmField var actionBg:String = "",
@JvmField var actionColor:String = "",
@JvmField var img:String = "",
@JvmField var bg: String = "",
@JvmField var url: String = ""
)
