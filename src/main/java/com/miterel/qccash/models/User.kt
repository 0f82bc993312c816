/*
 * Plain user record whose defaults (empty strings, zero) allow no-argument construction.
 */
package com.miterel.qccash.models

data class User(
    var id: String = "",
    var name: String = "",
    var email: String = "",
    var referCode: Int = 0
)
