package com.miterel.qccash.utils

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a new Retrofit instance on each call; Retrofit requires the base URL to end with "/".
 */
fun retrofit(): Retrofit {
    val retrofit = Retrofit.Builder()
        .baseUrl("https://backend.example/app/nads/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit
}
