/*
 * Withdrawal request record; all fields, including amount and date, are strings defaulting to
 * empty.
 */
package com.miterel.qccash.models

data class Withdraw(
    var uniqueId: String = "",
    var account_id: String = "",
    var user_name: String = "",
    var user_email: String = "",
    var payment_method: String = "",
    var amount: String = "",
    var phone: String = "",
    var date: String = ""
)
