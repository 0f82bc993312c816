package com.miterel.qccash

object Const {
    // MARK: Custom Ad
    const val CUSTOM_AD_SHOW_INTERVAL_IN_HOURS = 72

    // MARK: Db Const
    const val DB_NAME = "DigiFlixEarnDb"

    // MARK: Bonus Const
    const val DAILY_BONUS_POINTS = 50

    // MARK: Spinner Const
    const val SPINNER_TOTAL_ATTEMPTS = 10

    // MARK: Scratch And Win Const
    const val SCRATCH_TOTAL_ATTEMPTS = 10
    /**
     * Possible scratch rewards, one picked per scratch.
     */
    val SCRATCH_POINTS = intArrayOf(50, 70, 75, 90, 100)

    // MARK: Math Const
    const val MATH_QUIZ_REWARD = 50
    const val MATH_QUIZ_TOTAL_ATTEMPTS = 10
    /**
     * Inclusive range: 21 values, from 0 to 20.
     */
    val MATH_QUIZ_RANDOM_NUM_RANGE = 0..20
    /**
     * Divisor choices are the multiples of five: 5, 10, 15, …, 50.
     */
    val MATH_DIV_QUIZ_RANDOM_NUM_RANGE = IntArray(10) { (it + 1)*5 }

    // MARK: Quiz Const
    const val QUIZ_REWARD = 50
    const val QUIZ_TOTAL_ATTEMPTS = 10

    // MARK: Watch Ads Const
    const val WATCH_ADS_REWARD = 50
    const val WATCH_ADS_TOTAL_ATTEMPTS = 10
    /**
     * Sixty thousand milliseconds, which is one minute.
     */
    const val WAIT_TIME: Long = 60000
    const val WAIT_DELAY_TIME: Int = 5

}
