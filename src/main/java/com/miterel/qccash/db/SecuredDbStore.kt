/*
 * Persists the app's state through one SharedPreferences file opened by init. Objects go through
 * one Gson instance as JSON strings. Two private helpers read Int and Long keys, giving 0 for a
 * missing key, and write with apply(). Totals change by read-modify-write: add and subtract read
 * the current value, combine it and store the result. Each game has two keys, an attempt count and
 * the time of its last attempt, each read and written on its own.
 */
package com.miterel.qccash.db

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.miterel.qccash.Const
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.models.User

/**
 * The app's local store, kept on the device across restarts in private SharedPreferences. AppInfo
 * and the current User are kept as JSON; every other value is one Int, Long or Float. init must run
 * before any other call.
 */
object SecuredDb {
    /**
     * Until init runs, any access throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.getSharedPreferences(Const.DB_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A missing key reads as 0, so a fresh install has 0 attempts, 0 points and a last time of 0.
     */
    private fun int(key: String) = prefs.getInt(key, 0)
    private fun long(key: String) = prefs.getLong(key, 0L)
    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    private fun put(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun put(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /**
     * Null when the key was never written; otherwise the stored JSON is turned back into an
     * AppInfo.
     */
    fun getAppInfo(): AppInfo? =
        prefs.getString("app_info", null)?.let { gson.fromJson(it, AppInfo::class.java) }

    /**
     * Replaces the stored JSON as a whole with the serialized object.
     */
    fun setAppInfo(appInfo: AppInfo) = prefs.edit().putString("app_info", gson.toJson(appInfo)).apply()

    fun getCurrentUser(): User? =
        prefs.getString("current_user", null)?.let { gson.fromJson(it, User::class.java) }

    fun setCurrentUser(user: User) = prefs.edit().putString("current_user", gson.toJson(user)).apply()
    /**
     * After removal getCurrentUser returns null.
     */
    fun deleteCurrentUser() = prefs.edit().remove("current_user").apply()

    fun getTotalPoints() = int("total_points")
    fun addUserPoints(points: Int) = put("total_points", getTotalPoints() + points)
    /**
     * There is no lower bound: with 10 stored, subtractUserPoints(30) stores -20; with 1234
     * stored, addUserPoints(50) stores 1284.
     */
    fun subtractUserPoints(points: Int) = put("total_points", getTotalPoints() - points)

    fun getTotalBalance() = prefs.getFloat("total_balance", 0f)
    /**
     * Sums are Float, so a value such as 2.349 is kept as the nearest float rather than exactly.
     */
    fun addUserBalance(balance: Float) = prefs.edit().putFloat("total_balance", getTotalBalance() + balance).apply()
    fun subtractUserBalance(balance: Float) = prefs.edit().putFloat("total_balance", getTotalBalance() - balance).apply()

    /**
     * An unset date reads as 0.
     */
    fun lastDailyBonusDate() = long("last_daily_bonus_date")
    fun setLastDailyBonusDate(date: Long) = put("last_daily_bonus_date", date)

    /**
     * The count and its last time live under separate keys; setting the count does not change the
     * stored time.
     */
    fun watchAdsAttempts() = int("watch_ads_attempts")
    fun setWatchAdsAttempts(attempts: Int) = put("watch_ads_attempts", attempts)
    fun lastWatchAdsAttempts() = long("last_watch_ads_attempts")
    fun setLastWatchAdsAttempts(date: Long) = put("last_watch_ads_attempts", date)

    fun mathAddAttempts() = int("math_add_attempts")
    fun setMathAddAttempts(attempts: Int) = put("math_add_attempts", attempts)
    fun lastMathAddAttempts() = long("last_math_add_attempts")
    fun setLastMathAddAttempts(date: Long) = put("last_math_add_attempts", date)

    fun mathSubAttempts() = int("math_sub_attempts")
    fun setMathSubAttempts(attempts: Int) = put("math_sub_attempts", attempts)
    fun lastMathSubAttempts() = long("last_math_sub_attempts")
    fun setLastMathSubAttempts(date: Long) = put("last_math_sub_attempts", date)

    fun mathMulAttempts() = int("math_mul_attempts")
    fun setMathMulAttempts(attempts: Int) = put("math_mul_attempts", attempts)
    fun lastMathMulAttempts() = long("last_math_mul_attempts")
    fun setLastMathMulAttempts(date: Long) = put("last_math_mul_attempts", date)

    fun mathDivAttempts() = int("math_div_attempts")
    fun setMathDivAttempts(attempts: Int) = put("math_div_attempts", attempts)
    fun lastMathDivAttempts() = long("last_math_div_attempts")
    fun setLastMathDivAttempts(date: Long) = put("last_math_div_attempts", date)

    fun luckySpinnerAttempts() = int("lucky_spinner_attempts")
    fun setLuckySpinnerAttempts(attempts: Int) = put("lucky_spinner_attempts", attempts)
    fun lastLuckySpinnerAttempts() = long("last_lucky_spinner_attempts")
    fun setLastLuckySpinnerAttempts(date: Long) = put("last_lucky_spinner_attempts", date)

    fun megaSpinnerAttempts() = int("mega_spinner_attempts")
    fun setMegaSpinnerAttempts(attempts: Int) = put("mega_spinner_attempts", attempts)
    fun lastMegaSpinnerAttempts() = long("last_mega_spinner_attempts")
    fun setLastMegaSpinnerAttempts(date: Long) = put("last_mega_spinner_attempts", date)

    fun normalSpinnerAttempts() = int("normal_spinner_attempts")
    fun setNormalSpinnerAttempts(attempts: Int) = put("normal_spinner_attempts", attempts)
    fun lastNormalSpinnerAttempts() = long("last_normal_spinner_attempts")
    fun setLastNormalSpinnerAttempts(date: Long) = put("last_normal_spinner_attempts", date)

    fun hardSpinnerAttempts() = int("hard_spinner_attempts")
    fun setHardSpinnerAttempts(attempts: Int) = put("hard_spinner_attempts", attempts)
    fun lastHardSpinnerAttempts() = long("last_hard_spinner_attempts")
    fun setLastHardSpinnerAttempts(date: Long) = put("last_hard_spinner_attempts", date)

    fun scratchAttempts() = int("scratch_attempts")
    fun setScratchAttempts(attempts: Int) = put("scratch_attempts", attempts)
    fun lastScratchAttempts() = long("last_scratch_attempts")
    fun setLastScratchAttempts(date: Long) = put("last_scratch_attempts", date)

    fun quizAttempts() = int("quiz_attempts")
    fun setQuizAttempts(attempts: Int) = put("quiz_attempts", attempts)
    fun lastQuizAttempts() = long("last_quiz_attempts")
    fun setLastQuizAttempts(date: Long) = put("last_quiz_attempts", date)

    /**
     * Stored as a plain Int, 0 when unset.
     */
    fun setLinkClickItem(num: Int) = put("link_click_item", num)
    fun getLinkClickItem() = int("link_click_item")
}
