/*
 * Calls LoginInteractor.callLoginApi directly against a reset backend and records whichever
 * listener callback fires. Both tests wait until either field is set, then cast the success reply
 * to UserResponse. A rejected password is expected through onSuccess with isResult false and a
 * non-empty server message, not through onFailure.
 */
package com.torvobex.transportmanager.activities.login

import org.robolectric.RuntimeEnvironment
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.models.UserResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginInteractorTest {
    /**
     * Both fields are polled so that a failure also ends the wait. In that case reply stays null
     * and the cast to UserResponse fails the test.
     */
    private var reply: Any? = null
    private var failure: String? = null
    private val listener = object : LoginInteractor.onApiListener {
        override fun onSuccess(mResponse: Any, requestTag: String) { reply = mResponse }
        override fun onFailure(message: String) { failure = message }
    }

    @Before
    fun setUp() {
        TestBackend.fresh()
    }

    @Test
    fun seededAccountSignsInWithAnApiKey() {
        LoginInteractor().callLoginApi(TestBackend.EMAIL, TestBackend.PASSWORD, RuntimeEnvironment.getApplication(), listener)
        TestBackend.waitFor { reply != null || failure != null }
        val user = reply as UserResponse
        assertTrue(user.isResult)
        assertTrue(user.api_key.isNotEmpty())
        // Customer id 1 is the seeded account's, so the reply must belong to that account.
        assertEquals(1, user.customer_id)
    }

    @Test
    fun wrongPasswordComesBackWithTheServersMessage() {
        LoginInteractor().callLoginApi(TestBackend.EMAIL, "not-it", RuntimeEnvironment.getApplication(), listener)
        TestBackend.waitFor { reply != null || failure != null }
        val user = reply as UserResponse
        assertFalse(user.isResult)
        assertTrue(user.message.isNotEmpty())
    }
}
