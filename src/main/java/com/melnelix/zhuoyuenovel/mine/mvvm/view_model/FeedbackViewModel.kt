/*
 * Declares FeedbackViewModel as an empty class with no members or behavior.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.view_model

class FeedbackViewModel
