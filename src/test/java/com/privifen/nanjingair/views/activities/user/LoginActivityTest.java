/*
 * Drives the login form against the sample server. A correct phone and password finish the screen
 * with RESULT_OK and the returned Login. With the remember box checked, the pair is also stored in
 * the local preferences under u and p, and a new screen starts with them filled in. Empty fields
 * and a wrong password each show a dialog and keep the screen open. login() starts a fresh screen
 * and fills both fields, and dialogMessage() idles the main looper before reading the latest
 * alert.
 */
package com.privifen.nanjingair.views.activities.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.sybevio.data.entity.user.Login;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.data();
    }

    private static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Only fills the two fields; each test sets the remember box and clicks the button itself.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        return activity;
    }

    /** Also lets butterknife's click debouncing (static, re-enabled by a posted task) reset. */
    private static String dialogMessage() {
        // Without this idle, a second click in the same test would still be debounced and show no
        // new dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** 200: "登录成功！", the Login goes back to the caller, phone and password fill the next form. */
    @Test
    public void loginReturnsTheUserAndIsRemembered() {
        final LoginActivity activity = login("13800000000", "123456");
        ((CheckBox) activity.findViewById(R.id.checkbox_remember_psd)).setChecked(true);
        activity.findViewById(R.id.btn_login_now).performClick();
        // The request is asynchronous: the screen finishes when the reply arrives, and the test
        // then waits for the toast.
        TestServer.waitFor(() -> activity.isFinishing());
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The Login comes back as a Serializable extra named info in the result intent.
        Login info = (Login) shadowOf(activity).getResultIntent().getSerializableExtra("info");
        assertEquals("200", info.getResult());
        // Seven services, the first being 森林火险 with icon wp1_05.
        assertEquals(7, info.getProfService().size());
        assertEquals("森林火险", info.getProfService().get(0).getName());
        assertEquals("wp1_05", info.getProfService().get(0).getIcon());

        // Remembering writes the pair to the local preferences file under the keys u and p.
        SharedPreferences local = RuntimeEnvironment.getApplication().getSharedPreferences("local", Context.MODE_PRIVATE);
        assertEquals("13800000000", local.getString("u", null));
        assertEquals("123456", local.getString("p", null));
        // A second screen in the same application reads the saved pair when it starts.
        LoginActivity next = start();
        assertEquals("13800000000", ((EditText) next.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("123456", ((EditText) next.findViewById(R.id.edit_password)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRefused() {
        LoginActivity activity = login("", "123456");
        // The phone is checked before any request is sent, so its dialog appears without waiting
        // for a reply.
        activity.findViewById(R.id.btn_login_now).performClick();
        assertEquals("手机号码不能为空", dialogMessage());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.edit_password)).setText("");
        // The earlier dialogMessage() idle has cleared the debounce, so this second click is
        // handled.
        activity.findViewById(R.id.btn_login_now).performClick();
        assertEquals("密码不能为空", dialogMessage());
        assertFalse(activity.isFinishing());
    }

    /** 404: the reply's des in a dialog; the screen stays and returns nothing. */
    @Test
    public void wrongPasswordShowsTheReply() {
        LoginActivity activity = login("13800000000", "000000");
        activity.findViewById(R.id.btn_login_now).performClick();
        // This dialog comes from the server's reply, so the test waits for it, unlike the
        // empty-field checks.
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("用户名或密码错误", dialogMessage());
        assertFalse(activity.isFinishing());
        // No result intent is set when the login fails.
        assertTrue(shadowOf(activity).getResultIntent() == null);
    }
}
