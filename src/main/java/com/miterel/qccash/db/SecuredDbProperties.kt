/*
 * Gives the stored values property syntax, so a screen can write watchAdsAttempts = 0 or
 * lastDailyBonusDate -= 60_000, which reads and then writes the value. Nothing is cached: each
 * read calls its getter function again. Assigning null to appInfo throws a NullPointerException at
 * the !! before anything is written. The user, points and balance are read-only here, and the user
 * is written through the User extension.
 */
package com.miterel.qccash.db

import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.models.User

/**
 * Property forms of the functions in SecuredDb.kt, as the screens read and assign them; each one
 * delegates to the function of the same name.
 */
var appInfo: AppInfo?
    get() = getAppInfo()
    set(value) = setAppInfo(value!!)

val currentUser: User?
    get() = getCurrentUser()

/**
 * Lets a caller write user.setCurrentUser(); the call inside takes one argument, so it resolves to
 * the one-parameter function, not back to this extension.
 */
fun User.setCurrentUser() = setCurrentUser(this)

val totalPoints: Int
    get() = getTotalPoints()

val totalBalance: Float
    get() = getTotalBalance()

var lastDailyBonusDate: Long
    get() = getLastDailyBonusDate()
    set(value) = setLastDailyBonusDate(value)

var linkClickItem: Int
    get() = getLinkClickItem()
    set(value) = setLinkClickItem(value)

/**
 * From here on, counts come in pairs with a Long last-attempt property of the same game, except
 * quizAttempts, which stands alone.
 */
var watchAdsAttempts: Int
    get() = getWatchAdsAttempts()
    set(value) = setWatchAdsAttempts(value)

var lastWatchAdsAttempts: Long
    get() = getLastWatchAdsAttempts()
    set(value) = setLastWatchAdsAttempts(value)

var mathAddAttempts: Int
    get() = getMathAddAttempts()
    set(value) = setMathAddAttempts(value)

var lastMathAddAttempts: Long
    get() = getLastMathAddAttempts()
    set(value) = setLastMathAddAttempts(value)

var mathDivAttempts: Int
    get() = getMathDivAttempts()
    set(value) = setMathDivAttempts(value)

var lastMathDivAttempts: Long
    get() = getLastMathDivAttempts()
    set(value) = setLastMathDivAttempts(value)

var luckySpinnerAttempts: Int
    get() = getLuckySpinnerAttempts()
    set(value) = setLuckySpinnerAttempts(value)

var lastLuckySpinnerAttempts: Long
    get() = getLastLuckySpinnerAttempts()
    set(value) = setLastLuckySpinnerAttempts(value)

var megaSpinnerAttempts: Int
    get() = getMegaSpinnerAttempts()
    set(value) = setMegaSpinnerAttempts(value)

var lastMegaSpinnerAttempts: Long
    get() = getLastMegaSpinnerAttempts()
    set(value) = setLastMegaSpinnerAttempts(value)

var normalSpinnerAttempts: Int
    get() = getNormalSpinnerAttempts()
    set(value) = setNormalSpinnerAttempts(value)

var lastNormalSpinnerAttempts: Long
    get() = getLastNormalSpinnerAttempts()
    set(value) = setLastNormalSpinnerAttempts(value)

var hardSpinnerAttempts: Int
    get() = getHardSpinnerAttempts()
    set(value) = setHardSpinnerAttempts(value)

var lastHardSpinnerAttempts: Long
    get() = getLastHardSpinnerAttempts()
    set(value) = setLastHardSpinnerAttempts(value)

var scratchAttempts: Int
    get() = getScratchAttempts()
    set(value) = setScratchAttempts(value)

var lastScratchAttempts: Long
    get() = getLastScratchAttempts()
    set(value) = setLastScratchAttempts(value)

var quizAttempts: Int
    get() = getQuizAttempts()
    set(value) = setQuizAttempts(value)
