/*
 * Callers go through the nested LoggerInstance object. Each method hands the tag and message
 * straight to android.util.Log at the matching level: d, i, w or e.
 */
package logging

import android.util.Log

/** The ads code's log: each line goes to android.util.Log under its tag. */
object Logger {
    object LoggerInstance {
        fun debug(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        fun info(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        fun warn(tag: String, msg: String) {
            Log.w(tag, msg)
        }

        fun error(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }
}
