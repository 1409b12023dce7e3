/*
 * Keeps weak references to activities in creation order, fed by application lifecycle callbacks
 * once register is called, and returns the newest one not yet collected. A create event appends a
 * reference and a destroy event removes the matching one, and both must run on the main thread.
 */
package app.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import java.lang.ref.WeakReference

class ActivityTracker {

    /**
     * Oldest first. References cleared by collection are never pruned, so getTopActivity has to
     * skip them.
     */
    private val activities = mutableListOf<WeakReference<Activity>>()

    private val callbacks = object : ActivityLifecycleCallbacksAdapter() {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            addActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeActivity(activity)
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }

    private fun removeActivity(activity: Activity) {
        // The list is unsynchronized, so only the main thread may touch it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Must in Main Thread!")
        }
        activities.removeReference(activity)
    }

    // Most recently added activity that has not been collected yet.
    fun getTopActivity(): Activity? {
        // Walks newest to oldest over a reversed copy, so for [A, B] where B has been collected,
        // the result is A.
        for (ref in activities.reversed()) {
            val activity = ref.get()
            if (activity != null) {
                return activity
            }
        }
        return null
    }

    private fun addActivity(activity: Activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Must in Main Thread!")
        }
        activities.add(WeakReference(activity))
    }

    private fun <T> MutableList<WeakReference<T>>.removeReference(needle: T) {
        // Matches by identity and removes only the first match, and it does nothing when the
        // activity is absent.
        val element = firstOrNull { it.get() === needle }
        if (element != null) {
            remove(element)
        }
    }
}
