/*
 * Once planted in Timber, it receives every log call and appends one timestamped line to
 * analytics.log, followed by any stack trace.
 */
package oq

import android.content.Context
import android.util.Log
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A Timber tree that writes each log line to a file in the app's files dir. With append false the file
 * starts empty.
 */
class FileLogTree(context: Context, append: Boolean) : Timber.Tree() {
  val file = File(context.filesDir, "analytics.log")
  private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

  init {
    // The file is deleted only here, when the tree is created, never for each line.
    if (!append) file.delete()
  }

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    val level = when (priority) {
      Log.VERBOSE -> "V"
      Log.DEBUG -> "D"
      Log.INFO -> "I"
      Log.WARN -> "W"
      Log.ERROR -> "E"
      else -> priority.toString()
    }
    // A warning tagged Upload reads "<time> W/Upload: message". A null tag prints as -, and an
    // unknown priority prints as its number.
    val line = "${timeFormat.format(Date())} $level/${tag ?: "-"}: $message" + (t?.let { "\n" + Log.getStackTraceString(it) } ?: "")
    // Locking on the tree keeps lines from concurrent calls whole. runCatching drops a failed
    // write, so logging does not throw from here.
    synchronized(this) {
      runCatching { file.appendText(line + "\n") }
    }
  }
}
