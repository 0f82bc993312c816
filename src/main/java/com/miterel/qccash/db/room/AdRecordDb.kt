/*
 * Room database holding only the ad_record table, built once per process by AdRecordDb(context)
 * and shared by every caller.
 */
package com.miterel.qccash.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.miterel.qccash.models.AdRecord

@Database(entities = [AdRecord::class], version = 1,exportSchema = false)
abstract class AdRecordDb : RoomDatabase() {

    abstract fun adRecordDao() : AdRecordDao

    companion object {
        @Volatile
        private var instance: AdRecordDb? = null
        private val LOCK = Any()

        /**
         * The second null check inside synchronized stops two threads that both saw null from
         * building two databases.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Room rejects main-thread queries by default, so DAO calls need a background thread.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(context,
            AdRecordDb::class.java,
            "ad_record_db")
            .build()
    }
}
