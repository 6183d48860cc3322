/*
 * Runs the gender choice screen in one of two modes, set through isStart before initView. In start
 * mode a tap on either picture saves the gender under "USER_GENDER" and closes the screen at once.
 * Otherwise initView shows the next group and marks the stored choice, picture taps only move the
 * highlight and isMan, and confirm() saves and closes. The stored values are 1 for male and 2 for
 * female.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.view_model

import android.app.Activity
import android.view.View

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.databinding.StartActivitySexSelectionBinding
import com.melnelix.zhuoyuenovel.start.mvvm.model.SexSelectionModel
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool

/**
 * 功能:性别选择页面
 */
class SexSelectionViewModel : BaseViewModel<StartActivitySexSelectionBinding>() {
    private val mModel = SexSelectionModel(this)
    /**
     * Must be assigned before initView, which reads it once to decide whether the pictures are
     * marked and the next group is shown.
     */
    var isStart = false
    /**
     * Set from the stored gender in initView and by each picture tap; confirm() saves it.
     */
    private var isMan = true

    /**
     * 初始化界面
     */
    fun initView() {
        // In start mode nothing here runs, so the pictures keep their layout images and groupNext
        // keeps its layout visibility.
        if (!isStart) {
            mDataBinding.groupNext.visibility = View.VISIBLE
            //默认男性选中
            mDataBinding.ivBoy.setImageResource(R. mipmap.boynovel_selected)
            // A missing key reads as 1, so a new user starts as male. Any other stored value, such
            // as 2, selects the girl picture and clears isMan.
            if (SharedPreferencesTool.getSharedPreferencesInt("USER_GENDER", 1) == 1) {
                //如果是男
                mDataBinding.ivBoy.setImageResource(R. mipmap.boynovel_selected)
                mDataBinding.ivGirl.setImageResource(R. mipmap.girlnovel_default)

            } else {
                //如果是女
                isMan = false
                mDataBinding.ivBoy.setImageResource(R. mipmap.boynovel_default)
                mDataBinding.ivGirl.setImageResource(R. mipmap.girlnovel_selected)
            }
        }
    }

    /**
     * 选择男
     */
    fun chooseBoy() {
        // Start mode saves and finishes straight away and leaves isMan and the images unchanged.
        if (isStart) {
            SharedPreferencesTool.putSharedPreferences("USER_GENDER", 1)
            (mContext as Activity).finish()
        } else {
            isMan = true
            mDataBinding.ivBoy.setImageResource(R. mipmap.boynovel_selected)
            mDataBinding.ivGirl.setImageResource(R. mipmap.girlnovel_default)
        }
    }

    /**
     * 选择女
     */
    fun chooseGirl() {
        if (isStart) {
            SharedPreferencesTool.putSharedPreferences("USER_GENDER", 2)
            (mContext as Activity).finish()
        } else {
            isMan = false
            mDataBinding.ivBoy.setImageResource(R. mipmap.boynovel_default)
            mDataBinding.ivGirl.setImageResource(R. mipmap.girlnovel_selected)
        }
    }

    /**
     * 确定
     */
    fun confirm() {
        // Runs in either mode and writes only from isMan, so it saves whatever highlight was last
        // shown.
        if (isMan) {
            //男
            SharedPreferencesTool.putSharedPreferences("USER_GENDER", 1)
        } else {
            //女
            SharedPreferencesTool.putSharedPreferences("USER_GENDER", 2)
        }
        (mContext as Activity).finish()
    }
}
