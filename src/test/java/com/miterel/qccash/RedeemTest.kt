package com.miterel.qccash

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.miterel.qccash.activities.MainActivity
import com.miterel.qccash.activities.RedeemActivity
import com.miterel.qccash.db.addUserBalance
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.db.getTotalBalance
import com.miterel.qccash.db.setCurrentUser
import com.miterel.qccash.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class RedeemTest : AppTest() {

    /** Stores the settings, a signed-in user and [balance], then opens Redeem from Main's redeem button. */
    private fun open(balance: Float): RedeemActivity {
        storeAppInfo()
        // These user fields reappear as `account_id`, `user_name` and `user_email` in the saved
        // withdraw document.
        setCurrentUser(User("u1", "Ann", "ann@example.com"))
        addUserBalance(balance)
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.menuRedeem).performClick()
        return next(main) as RedeemActivity
    }

    /** Opens the payment method chooser, picks the item at [index] (none when -1) and presses SELECT. */
    private fun choose(redeem: RedeemActivity, index: Int) {
        redeem.findViewById<View>(R.id.redeemPMSelector).performClick()
        val chooser = dialog() as AlertDialog
        // The item click passes a null view. An index of -1 skips the click, so SELECT is pressed
        // with nothing chosen.
        if (index >= 0) chooser.listView.performItemClick(null, index, index.toLong())
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Both fields are filled before the click, and the latest toast is returned as the screen's
     * reply.
     */
    private fun withdraw(redeem: RedeemActivity, phone: String, amount: String): String? {
        redeem.findViewById<EditText>(R.id.redeemPhoneNumberInput).setText(phone)
        redeem.findViewById<EditText>(R.id.redeemAmountInput).setText(amount)
        redeem.findViewById<View>(R.id.redeemWithdrawBtn).performClick()
        idle()
        return toast()
    }

    private fun withdrawDocs(redeem: RedeemActivity): List<JsonObject> {
        // The saved store is one JSON object keyed by document path. Withdraw documents have keys
        // starting with "withdraw/", and a missing file means nothing has been written.
        val saved = File(redeem.filesDir, "firestore.json")
        if (!saved.exists()) return emptyList()
        val store = Gson().fromJson(saved.readText(), JsonObject::class.java)
        return store.keySet().filter { it.startsWith("withdraw/") }.map { store.getAsJsonObject(it) }
    }

    @Test
    fun validRequestAddsWithdrawAndTakesTheBalance() {
        val redeem = open(20f)
        // Index 2 of the chooser is "Nagad", as the document check below shows.
        choose(redeem, 2)
        assertEquals("Withdraw Request Sent Successfully", withdraw(redeem, "01711000000", "15"))
        // `single` also asserts that exactly one withdraw document was written.
        val doc = withdrawDocs(redeem).single()
        assertEquals(listOf("u1", "Ann", "ann@example.com", "Nagad", "15 BDT", "01711000000"),
            listOf("account_id", "user_name", "user_email", "payment_method", "amount", "phone").map { doc[it].asString })
        assertTrue(doc["date"].asString.isNotBlank())
        // 20 minus the 15 withdrawn leaves 5.
        assertEquals(5f, getTotalBalance())
        val done = dialog() as AlertDialog
        // The confirmation dialog shows the `payment_msg` from the stored app info.
        assertEquals(getAppInfo()!!.payment_msg, done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(redeem.isFinishing)
    }

    @Test
    fun rulesGiveTheirMessagesInOrder() {
        val redeem = open(0f)
        // With a balance of 0, the minimum-balance rule fires before the missing payment method is
        // reported.
        assertEquals("You Do Not Have Minimum Balance", withdraw(redeem, "017", "10"))
        addUserBalance(20f)
        assertEquals("Select A Payment Method", withdraw(redeem, "017", "10"))
        choose(redeem, -1)
        assertEquals("Select Valid Payment Method", toast())
        // Index 3 of the chooser is PayPal, and its name is shown on the screen.
        choose(redeem, 3)
        assertEquals("PayPal", redeem.findViewById<TextView>(R.id.redeemPMName).text.toString())
        // A phone made only of a space counts as missing.
        assertEquals("Enter Phone Number", withdraw(redeem, " ", "10"))
        assertEquals("Enter Amount To Withdraw", withdraw(redeem, "017", ""))
        // 21 exceeds the balance of 20. Twelve nines, also too large for an Int, gets the same
        // message.
        assertEquals("You Do Not Have Enough Balance", withdraw(redeem, "017", "21"))
        assertEquals("You Do Not Have Enough Balance", withdraw(redeem, "017", "9".repeat(12)))
        // 4 is within the balance but under the 5 BDT minimum, so this rule is checked after the
        // balance rule.
        assertEquals("Minimum 5 BDT Withdrawal Is Required", withdraw(redeem, "017", "4"))
        // None of the refused requests wrote a document or touched the balance.
        assertTrue(withdrawDocs(redeem).isEmpty())
        assertEquals(20f, getTotalBalance())
    }

    @Test
    fun withoutAppInfoRedeemStillOpens() {
        // The screen opens with no stored settings and no signed-in user.
        val redeem = start(RedeemActivity::class.java)
        assertFalse(redeem.isFinishing)
    }
}
