package com.zm.king.bean

/** An entry of assets/voicedata.json. */
data class HwVoiceEntity(val typelist: List<TypeListEntity>)

/** A voice: its mipmap image by name and the URL of its sound. */
data class TypeListEntity(val id: Int, val name: String, val image: String, val voice: String)
