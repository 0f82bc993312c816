package com.miterel.qccash.utils

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a new Retrofit instance on each call; Retrofit requires the base URL to end with "/". The
 * base URL is the api.base.url setting (a system property) when set, so a run can point the app at
 * another server.
 */
fun retrofit(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url", "https://backend.example/app/nads/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
