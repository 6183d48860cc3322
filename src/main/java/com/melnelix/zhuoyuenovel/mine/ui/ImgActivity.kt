/*
 * Full-screen image viewer: it loads the URL passed in the IMG_URL extra into a zoomable
 * TouchImageView and paints the status bar black.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.widget.TouchImageView

class ImgActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.mine_activity_img)

        // This is null when the starter did not put IMG_URL in the intent.
        val imgUrl = intent.getStringExtra("IMG_URL")
        GlideUtil.loadImage(imgUrl, findViewById<TouchImageView>(R.id.ivZoomImg))

        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
    }
}
