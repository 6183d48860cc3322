/*
 * Keeps one activity per class in insertion order. Adding again under the same class replaces that
 * entry, while removal matches by instance.
 */
package com.melnelix.zhuoyuenovel.utils

import android.app.Activity

/**
 * Registry of the activities that exist at the moment, each under its class.
 */
object ActivityCollector {
    private val activities = LinkedHashMap<Class<*>, Activity>()

    fun addActivity(activity: Activity, clazz: Class<*>) {
        activities[clazz] = activity
    }

    /**
     * Only the entry still holding this instance is removed, so a newer instance of the same class
     * stays registered.
     */
    fun removeActivity(activity: Activity) {
        activities.entries.removeAll { it.value === activity }
    }
}
