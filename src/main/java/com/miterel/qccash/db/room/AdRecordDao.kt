/*
 * Room queries on the ad_record table, keyed by ad id, that store, check and read back each ad's
 * record.
 */
package com.miterel.qccash.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miterel.qccash.models.AdRecord

@Dao
interface AdRecordDao {

    /**
     * REPLACE overwrites any row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRecord(adRecord: AdRecord)

    @Query("SELECT exists(SELECT 1 FROM ad_record WHERE id = :adId)")
    fun adExist(adId: Int) : Boolean

    /**
     * Matches rows by primary key, so an id with no row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateRecord(adRecord: AdRecord)

    @Query("SELECT * FROM ad_record WHERE id = :adId")
    fun getAdRecord(adId: Int) : AdRecord
}
