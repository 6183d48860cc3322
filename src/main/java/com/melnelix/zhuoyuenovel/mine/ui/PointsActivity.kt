/*
 * Shows the static points layout, with no view model, click handling or data loading.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melnelix.zhuoyuenovel.R

class PointsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_activity_points)
    }
}
