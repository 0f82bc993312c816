/*
 * Declares the Retrofit endpoints used to fetch one Ad and to report a click or an impression,
 * with the ad's id sent as the adId query parameter.
 */
package com.miterel.qccash.api

import com.miterel.qccash.models.Ad

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {

    @GET("get_ad.php")
    fun getAd(): Call<Ad>

    @GET("add_click.php")
    fun addClick(@Query("adId") adId: Int): Call<Unit>

    @GET("add_impression.php")
    fun addImpression(@Query("adId") adId: Int): Call<Unit>

}
