package com.melnelix.zhuoyuenovel.mine.event

/**
 * Posted after a new avatar is uploaded, carrying its address.
 */
class UploadImgEvent(var url: String)
