/*
 * Exercises sign-in against a server whose records live in env.store and whose log can be searched
 * through ServerLog. Each test first requests an SMS code and reads it back out of the log. It
 * then either logs in with the code or registers with it and tries a password login. Calls are
 * awaited synchronously through TestEnv, which gives back either the emitted value or the error. A
 * new TestEnv is started before each test, and each test uses its own mobile number.
 */
package com.example.lib_common.netservice2.user;

import com.example.lib_common.entity.LoginResult;
import com.example.lib_common.http.response.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerLog;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Store;
import standin.cloud.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Login through UserInteractor, NetWorkManager and ResponseTransformer against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInteractorTest {
    private StandIns env;

    @Before
    public void setUp() {
        env = TestEnv.start();
    }

    /**
     * Asks the server to send a code, then returns the digits captured by the pattern from the
     * newest matching log line for this mobile.
     */
    private static String smsCode(String mobile) {
        TestEnv.await(UserInteractor.INSTANCE.getMobileVerification(mobile));
        return ServerLog.last("SMS code for " + mobile + ": (\\d+)");
    }

    @Test
    public void smsLoginGetsTheTokenTheServerIssued() {
        String mobile = "13800000001";
        String code = smsCode(mobile);

        LoginResult result = TestEnv.await(UserInteractor.INSTANCE.codeLogin(mobile, null, code, "robolectric", "", "phone-1"));

        assertNotNull(result.user.token);
        // The token and the numeric id must match the user record found by mobile, with the id
        // parsed from its stored string.
        assertEquals(Store.str(UserApi.findUser(env.store, mobile, null), "token"), result.user.token);
        assertEquals(Long.parseLong(Store.str(UserApi.findUser(env.store, mobile, null), "id")), result.user.id);
    }

    @Test
    public void wrongPasswordEndsInTheServersRefusal() {
        String mobile = "13800000002";
        String code = smsCode(mobile);
        // Registering with abc123 makes the account exist, so the later login with abc124 can only
        // fail on the password.
        TestEnv.await(UserInteractor.INSTANCE.register(mobile, "abc123", code, null));

        // awaitError returns the failure instead of a value. The refusal must arrive as an
        // ApiException carrying the server's code 401 and its message.
        Throwable error = TestEnv.awaitError(UserInteractor.INSTANCE.login(null, mobile, "abc124", "robolectric", "", "phone-1"));

        assertTrue(error instanceof ApiException);
        assertEquals(401, ((ApiException) error).getCode());
        assertEquals("Wrong account or password", error.getMessage());
    }
}
