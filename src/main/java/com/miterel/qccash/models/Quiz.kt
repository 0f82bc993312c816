/*
 * One quiz question with four option strings and an Int answer that defaults to -1.
 */
package com.miterel.qccash.models

data class Quiz(
var question: String = "",
var op1: String = "",
var op2: String = "",
var op3: String = "",
var op4: String = "",
var answer: Int = -1
)
