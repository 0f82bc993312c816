/*
 * Exposes the secured store as top-level functions, each a single call forwarded to a matching
 * SecuredDb member, with arguments and results passed through unchanged. They cover the current
 * user, app info, points, balance, a daily bonus time, and an Int attempt count plus a Long
 * last-attempt value for each activity. This file keeps no state of its own and imposes no call
 * order.
 */
package com.miterel.qccash.db

import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.models.User

fun setAppInfo(appInfo: AppInfo) {
    SecuredDb.setAppInfo(appInfo)
}

/**
 * The nullable result is returned as is, so callers must handle a missing value; getCurrentUser
 * behaves the same way.
 */
fun getAppInfo(): AppInfo? {
    return SecuredDb.getAppInfo()
}

fun getCurrentUser(): User? {
    return SecuredDb.getCurrentUser()
}

fun setCurrentUser(user: User) {
    SecuredDb.setCurrentUser(user)
}

fun deleteCurrentUser() {
    SecuredDb.deleteCurrentUser()
}

fun getTotalPoints(): Int {
    return SecuredDb.getTotalPoints()
}

/**
 * Nothing here checks the sign or range of the amount, so a negative value reaches SecuredDb as
 * given. Deductions go through subtractUserPoints instead.
 */
fun addUserPoints(points: Int) {
    SecuredDb.addUserPoints(points)
}
fun subtractUserPoints(points: Int) {
    SecuredDb.subtractUserPoints(points)
}
/**
 * The balance is a Float while points are an Int, so each total has its own read, add and subtract
 * calls.
 */
fun getTotalBalance(): Float {
    return SecuredDb.getTotalBalance()
}

fun addUserBalance(balance: Float) {
    SecuredDb.addUserBalance(balance)
}
fun subtractUserBalance(balance: Float) {
    SecuredDb.subtractUserBalance(balance)
}

/**
 * Several SecuredDb getters, including this one, lack the get prefix, and these wrappers give
 * callers uniform get and set names.
 */
fun getLastDailyBonusDate(): Long {
    return SecuredDb.lastDailyBonusDate()
}
fun setLastDailyBonusDate(date: Long) {
    SecuredDb.setLastDailyBonusDate(date)
}

/**
 * Each activity from here down follows one shape: an Int count with get and set, then a Long
 * last-attempt value with get and set.
 */
fun getWatchAdsAttempts(): Int {
    return SecuredDb.watchAdsAttempts()
}
fun setWatchAdsAttempts(attempts: Int) {
    SecuredDb.setWatchAdsAttempts(attempts)
}

fun getLastWatchAdsAttempts(): Long {
    return SecuredDb.lastWatchAdsAttempts()
}
fun setLastWatchAdsAttempts(date: Long) {
    SecuredDb.setLastWatchAdsAttempts(date)
}
/**
 * The add, sub, mul and div pairs each forward to their own SecuredDb members.
 */
fun getMathAddAttempts(): Int {
    return SecuredDb.mathAddAttempts()
}
fun setMathAddAttempts(attempts: Int) {
    SecuredDb.setMathAddAttempts(attempts)
}

fun getLastMathAddAttempts(): Long {
    return SecuredDb.lastMathAddAttempts()
}
fun setLastMathAddAttempts(date: Long) {
    SecuredDb.setLastMathAddAttempts(date)
}
fun getMathSubAttempts(): Int {
    return SecuredDb.mathSubAttempts()
}
fun setMathSubAttempts(attempts: Int) {
    SecuredDb.setMathSubAttempts(attempts)
}

fun getLastMathSubAttempts(): Long {
    return SecuredDb.lastMathSubAttempts()
}
fun setLastMathSubAttempts(date: Long) {
    SecuredDb.setLastMathSubAttempts(date)
}
fun getMathMulAttempts(): Int {
    return SecuredDb.mathMulAttempts()
}
fun setMathMulAttempts(attempts: Int) {
    SecuredDb.setMathMulAttempts(attempts)
}

fun getLastMathMulAttempts(): Long {
    return SecuredDb.lastMathMulAttempts()
}
fun setLastMathMulAttempts(date: Long) {
    SecuredDb.setLastMathMulAttempts(date)
}
fun getMathDivAttempts(): Int {
    return SecuredDb.mathDivAttempts()
}
fun setMathDivAttempts(attempts: Int) {
    SecuredDb.setMathDivAttempts(attempts)
}

fun getLastMathDivAttempts(): Long {
    return SecuredDb.lastMathDivAttempts()
}
fun setLastMathDivAttempts(date: Long) {
    SecuredDb.setLastMathDivAttempts(date)
}
/**
 * The lucky, mega, normal and hard spinners likewise each call a separate pair of SecuredDb
 * members.
 */
fun getLuckySpinnerAttempts(): Int {
    return SecuredDb.luckySpinnerAttempts()
}
fun setLuckySpinnerAttempts(attempts: Int) {
    SecuredDb.setLuckySpinnerAttempts(attempts)
}

fun getLastLuckySpinnerAttempts(): Long {
    return SecuredDb.lastLuckySpinnerAttempts()
}
fun setLastLuckySpinnerAttempts(date: Long) {
    SecuredDb.setLastLuckySpinnerAttempts(date)
}
fun getMegaSpinnerAttempts(): Int {
    return SecuredDb.megaSpinnerAttempts()
}
fun setMegaSpinnerAttempts(attempts: Int) {
    SecuredDb.setMegaSpinnerAttempts(attempts)
}

fun getLastMegaSpinnerAttempts(): Long {
    return SecuredDb.lastMegaSpinnerAttempts()
}
fun setLastMegaSpinnerAttempts(date: Long) {
    SecuredDb.setLastMegaSpinnerAttempts(date)
}
fun getNormalSpinnerAttempts(): Int {
    return SecuredDb.normalSpinnerAttempts()
}
fun setNormalSpinnerAttempts(attempts: Int) {
    SecuredDb.setNormalSpinnerAttempts(attempts)
}

fun getLastNormalSpinnerAttempts(): Long {
    return SecuredDb.lastNormalSpinnerAttempts()
}
fun setLastNormalSpinnerAttempts(date: Long) {
    SecuredDb.setLastNormalSpinnerAttempts(date)
}
fun getHardSpinnerAttempts(): Int {
    return SecuredDb.hardSpinnerAttempts()
}
fun setHardSpinnerAttempts(attempts: Int) {
    SecuredDb.setHardSpinnerAttempts(attempts)
}

fun getLastHardSpinnerAttempts(): Long {
    return SecuredDb.lastHardSpinnerAttempts()
}
fun setLastHardSpinnerAttempts(date: Long) {
    SecuredDb.setLastHardSpinnerAttempts(date)
}

fun getScratchAttempts(): Int {
    return SecuredDb.scratchAttempts()
}
fun setScratchAttempts(attempts: Int) {
    SecuredDb.setScratchAttempts(attempts)
}

fun getLastScratchAttempts(): Long {
    return SecuredDb.lastScratchAttempts()
}
fun setLastScratchAttempts(date: Long) {
    SecuredDb.setLastScratchAttempts(date)
}

fun getQuizAttempts(): Int {
    return SecuredDb.quizAttempts()
}
fun setQuizAttempts(attempts: Int) {
    SecuredDb.setQuizAttempts(attempts)
}

fun getLastQuizAttempts(): Long {
    return SecuredDb.lastQuizAttempts()
}
fun setLastQuizAttempts(date: Long) {
    SecuredDb.setLastQuizAttempts(date)
}

/**
 * Here the setter comes before the getter, unlike the pairs above; the Int is forwarded unchanged.
 */
fun setLinkClickItem(num: Int) {
    SecuredDb.setLinkClickItem(num)
}
fun getLinkClickItem(): Int {
    return SecuredDb.getLinkClickItem()
}
