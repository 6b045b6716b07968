/*
 * Holds one process-wide Room database named guru_analytics with a single EventEntity table,
 * reached through its EventDao. init must run before getDatabase or getAppContext, because both
 * force non-null values that only init sets. init keeps just the application context, behind a
 * soft reference, and builds the database with the listed migrations and a logging callback.
 */
package guru.core.analytics.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import storage.EventDao

import java.lang.ref.SoftReference

import timber.log.Timber

import migration.AnalyticsMigrations

import model.EventEntity

@Database(entities = [EventEntity::class], version = 1)
abstract class GuruAnalyticsDatabase : RoomDatabase() {

    abstract fun getAnalyticsDao(): EventDao

    companion object {
        @Volatile
        private var INSTANCE: GuruAnalyticsDatabase? = null
        /**
         * Read by buildDatabase. If the soft reference has been cleared, getAppContext throws.
         */
        private lateinit var appContext: SoftReference<Context>

        fun getAppContext(): Context = appContext.get()!!

        /**
         * Throws NullPointerException if called before init.
         */
        fun getDatabase(): GuruAnalyticsDatabase = INSTANCE!!

        @Synchronized
        fun init(context: Context) {
            // Later calls are ignored, so the context from the first call is the one kept.
            if (INSTANCE == null) {
                appContext = SoftReference(context.applicationContext)
                INSTANCE = buildDatabase()
            }
        }

        fun buildDatabase(): GuruAnalyticsDatabase {
            return Room.databaseBuilder(
                getAppContext(),
                GuruAnalyticsDatabase::class.java,
                "guru_analytics"
            )
                .addMigrations(*AnalyticsMigrations.getMigrations())
                .addCallback(DatabaseLogCallback())
                .build()
        }

        // Logs when the database is created and opened
        class DatabaseLogCallback : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                Timber.d("database onCreate")
                super.onCreate(db)
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                Timber.d("database onOpen")
                super.onOpen(db)
            }
        }
    }
}
