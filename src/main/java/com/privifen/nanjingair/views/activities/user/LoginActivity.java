/*
 * Runs the login screen. It fills the phone and password fields from the "local" preferences,
 * checks that neither field is empty, and sends both values through
 * BaseWeatherRepository.loginUser. A "200" result returns the Login entity to the caller as the
 * RESULT_OK extra "info", saves the credentials and closes the screen. Every other result, and
 * every error, shows a dialog and keeps the screen open. initCusView binds the views first,
 * because the preference reads and all later field access depend on those bound fields.
 */
package com.privifen.nanjingair.views.activities.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.user.Login;
import com.sybevio.data.repository.BaseWeatherRepository;

import rx.Subscriber;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.checkbox_remember_psd)
    CheckBox checkboxRememberPsd;
    /**
     * The screen reports its outcome through setResult, so a caller that wants the Login entity
     * has to start this Intent for a result.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_user;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder builder) {

    }

    @Override
    protected String getCusTitle() {
        return "";
    }

    @Override
    protected void initOnCreate() {

    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this, view);
        // A key that was never written returns the "" default, which the isEmpty checks below
        // skip, so on first launch both fields stay blank.
        String user = getSharedPreferences("local", MODE_PRIVATE).getString("u", "");
        String psd = getSharedPreferences("local", MODE_PRIVATE).getString("p", "");
        if (user != null && !TextUtils.isEmpty(user)) {
            editPhone.setText(user);
        }
        if (psd != null && !TextUtils.isEmpty(psd)) {
            editPassword.setText(psd);
        }
    }

    @OnClick({R.id.btn_login_now, R.id.text_cancel_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_now:
                // Only fully empty text is rejected; input made of spaces passes this check and
                // goes to the server unchanged.
                if (editPhone.getText().toString().equals("")) {
                    ViewUtils.showDialogMessage(this, "手机号码不能为空");
                } else if (editPassword.getText().toString().equals("")) {
                    ViewUtils.showDialogMessage(this, "密码不能为空");
                } else {
                    BaseWeatherRepository repository = new BaseWeatherRepository();
                    // The request uses the raw field text, read at click time; the Subscriber's
                    // callbacks update this activity, so they refer to it through
                    // LoginActivity.this.
                    repository.loginUser( editPhone.getText().toString(),
                            editPassword.getText().toString()).subscribe(new Subscriber<Login>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure of the request, whatever its cause, shows the same
                            // wrong-username-or-password message.
                            ViewUtils.showDialogMessage(LoginActivity.this,"用户名或密码出错");
                        }

                        @Override
                        public void onNext(Login login) {
                            // The result code is compared as a string; "500" and "404" both show
                            // the server's own description and leave the user on this screen to
                            // try again.
                            if (login.getResult().equals("500")) {
                                ViewUtils.showDialogMessage(LoginActivity.this, login.getDes());
                            } else if (login.getResult().equals("404")) {
                                ViewUtils.showDialogMessage(LoginActivity.this, login.getDes());
                            } else if (login.getResult().equals("200")) {
                                AndroidApplication.getInstance().showToastMessage("登录成功！");
                                Intent data = new Intent();
                                // The caller reads the logged-in entity from the "info" extra of
                                // the result Intent.
                                data.putExtra("info", login);
                                setResult(Activity.RESULT_OK, data);
                                //持久化用户名及密码
                                if (checkboxRememberPsd.isChecked()) {
                                    // commit writes synchronously, so the values are stored before
                                    // finish() closes the screen.
                                    LoginActivity.this.getSharedPreferences("local", MODE_PRIVATE).edit().putString("u", editPhone.getText().toString()).putString("p", editPassword.getText().toString()).commit();
                                } else {
                                    LoginActivity.this.getSharedPreferences("local", MODE_PRIVATE).edit().putString("u", editPhone.getText().toString()).putString("p", "").commit();
                                }
                                finish();
                            } else {
                                // Any result code other than "200", "404" or "500" lands here with
                                // a generic unknown-error message.
                                ViewUtils.showDialogMessage(LoginActivity.this, "登录过程遇到未知错误");
                            }
                        }
                    });
                }
                break;
            case R.id.text_cancel_login:
                // Cancel finishes without calling setResult, so the caller receives the default
                // RESULT_CANCELED and no data.
                finish();
                break;
        }
    }
}
