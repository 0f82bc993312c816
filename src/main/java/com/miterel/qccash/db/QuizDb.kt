/*
 * Holds a fixed bank of twenty multiple-choice questions in a list shared through the companion
 * object and hands out one question at random. initQuestions must run before getRandomQuiz or the
 * top-level getRandomQuestion. Until it runs, the lateinit list is unset and reading it throws.
 */
@file:JvmName("QuizDbKt")

package com.miterel.qccash.db

import com.miterel.qccash.models.Quiz

import java.util.ArrayList

class QuizDb {

    companion object {
        /**
         * Each Quiz here is built from a question string, four option strings and an integer from
         * 1 to 4.
         */
        private lateinit var questions: ArrayList<Quiz>

        fun initQuestions() {
            // A new empty list is assigned before the questions are added, so calling this again
            // resets the bank to the same twenty entries instead of duplicating them.
            questions = arrayListOf()

            questions.add(Quiz("What does come down but never goes up?", "Fire", "Rain", "Mud", "Air", 2))

            questions.add(Quiz("What has a head, a tail, but does not have a body?", "Coin", "Note", "Oil", "Not Sure", 1))

            questions.add(Quiz("What does everyone need, want, and ask for but never take?", "Question", "Answer", "Statement", "Advice", 4))

            questions.add(Quiz("I get smaller every time I take a bath. What am I?", "Stone", "Soap", "Salt", "Nut", 2))

            questions.add(Quiz("How old is the world's oldest piece of chewing gum?", "4500 Years", "500 Years", "9000 Years", "250 Years", 3))

            questions.add(Quiz("Which is the tallest mountain in the world?", "Mount Everest", "Mount Fuji", "K2", "Mount Cook", 1))

            questions.add(Quiz("Which planet is known as the Red Planet?", "Venus", "Earth", "Mars", "Pluto", 3))

            questions.add(Quiz("Who built The Taj Mahal?", "Shah Jahan", "Akbar", "Emperor Jahangir", "Donald Trump", 1))

            questions.add(Quiz("Which star is at the centre of our Solar System?", "Earth", "Moon", "Milky Way", "Sun", 4))

            questions.add(Quiz("What is the Italian word for \"pie\"?", "Burger", "Pizza", "Sandwich", "Pasta", 2))

            questions.add(Quiz("Which sea creature has three hearts?", "Shark", "Tiger", "Octopus", "Lion", 3))

            questions.add(Quiz("Which European country eats the most chocolate per capita?", "Bangladesh", "India", "Germany", "Switzerland", 4))

            questions.add(Quiz("What is always coming, but never arrives?", "Yesterday", "Tomorrow", "Today", "Friday", 2))

            questions.add(Quiz("Bay of Bengal is in which state?", "Solid", "Vapor", "Gas", "Liquid", 4))

            questions.add(Quiz("Most of the kids love to carry these keys. What are those keys?", "Cache", "Snacks", "Cookies", "Biscuits", 3))

            questions.add(Quiz("What is the Largest fresh water lake of the world?", "Lake Tahoe", "Lake Superior", "Crater Lake", "Lake Pichola", 2))

            questions.add(Quiz("Which number is equivalent to 3^(4)÷3^(2)", "9", "8", "7", "6", 1))

            questions.add(Quiz("Add 8.563 and 4.8292", "13.3922", "11.2343", "12.3331", "12.4422", 1))

            questions.add(Quiz("Which 3 numbers have the same answer whether they’re added or multiplied together?", "0, 1 & 2", "2, 4 & 6", "1, 5 & 7", "1, 2 & 3", 4))

            questions.add(Quiz("How many feet are in a mile? ", "4867", "5000", "5280", "4500", 3))
        }

        /**
         * This picks an index uniformly from the list's indices, so with twenty entries it is one
         * of 0 to 19. An empty range would make random() throw NoSuchElementException.
         */
        fun getRandomQuiz(): Quiz {

            // Get a random question
            val randomNum = questions.indices.random()

            return questions.get(randomNum)
        }
    }


}

/**
 * Top-level wrapper that delegates to the companion. Because of the file's JvmName annotation,
 * Java callers reach it as a static method on QuizDbKt.
 */
fun getRandomQuestion(): Quiz {
    return QuizDb.getRandomQuiz()
}
