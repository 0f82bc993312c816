/*
 * Runs the ad-record DAO through insert, lookup and update on a worker thread. Every result is
 * collected in one list, so the single comparison runs on the test thread after join.
 */
package com.miterel.qccash

import com.miterel.qccash.db.room.AdRecordDb
import com.miterel.qccash.models.AdRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

class AdRecordTest : AppTest() {

    @Test
    fun daoAddsFindsAndUpdatesRecords() {
        val dao = AdRecordDb(RuntimeEnvironment.getApplication()).adRecordDao()
        var seen = listOf<Any>()
        // Room refuses the main thread, so the DAO runs on a worker as in the app.
        thread {
            val before = dao.adExist(3)
            dao.addRecord(AdRecord(3, 1000L))
            val added = dao.getAdRecord(3)
            dao.updateRecord(AdRecord(3, 2000L))
            // Id 4 was never added, so its check stays false.
            seen = listOf(before, dao.adExist(3), added, dao.getAdRecord(3), dao.adExist(4))
        }.join()
        assertEquals(listOf(false, true, AdRecord(3, 1000L), AdRecord(3, 2000L), false), seen)
    }
}
