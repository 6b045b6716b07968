/*
 * Created once, on first use of the object; getGson always returns that same instance.
 */
package json

import com.google.gson.Gson

/** The one Gson the app reads and writes JSON with. */
object GsonProvider {
  private val gson = Gson()

  fun getGson(): Gson = gson
}
