package com.miterel.qccash.models

/**
 * The App/App_Info document: the app's settings. Field names are the document's field names, and
 * every property has a default, giving a no-argument constructor for deserializers.
 */
data class AppInfo(
    var startAppId: String = "",
    var vpn_required: Boolean = false,
    var daily_checking_reward_points: Int = 0,
    var game_interval_in_hours: Int = 0,
    var points_per_dollar: Int = 0,
    var math_reward_points: Int = 0,
    var break_time_in_seconds: Long = 0,
    var link_click_reward: Int = 0,
    var click_link_1: String = "",
    var click_link_2: String = "",
    var click_link_3: String = "",
    var click_link_4: String = "",
    var click_link_5: String = "",
    var click_wait_msg: String = "",
    var minimum_withdraw: Int = 0,
    var bdtusd: String = "",
    var payment_msg: String = ""
)
