/*
 * Room row for ad_record: one row per ad id with its last show time, parcelable for passing
 * between components.
 */
package com.miterel.qccash.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity (tableName = "ad_record")
data class AdRecord(
    @PrimaryKey
    var id: Int,
    var lastShowTime: Long
) : Parcelable
