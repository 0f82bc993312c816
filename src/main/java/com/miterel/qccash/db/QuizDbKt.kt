@file:JvmName("QuizDbKt")

package com.miterel.qccash.db

import com.miterel.qccash.models.Quiz

/**
 * Top-level wrapper around QuizDb.getRandomQuiz; it fails the same way if questions were never
 * initialised.
 */
fun getRandomQuestion(): Quiz {
    return QuizDb.getRandomQuiz()
}
