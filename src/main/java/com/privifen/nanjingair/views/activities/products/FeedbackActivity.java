/*
 * Collects a phone number, an email address and feedback text, and posts them to the server's
 * comment endpoint. initOnCreate reads the bound submit button, so it depends on initCusView
 * having bound the views first. The submit listener checks the fields in order and stops at the
 * first empty one with a toast. request sends the three values as a POST through HttpAsyncTask.
 * When the reply parses, the server's message is shown, and the form is cleared only when the
 * result code is 200.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.http.HttpAsyncTask;
import com.privifen.nanjingair.http.JsonMap;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.net.ConstantUrl;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity {


    /**
     * The title extra becomes the screen title once initCusView reads it.
     */
    public static Intent getCallingIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBar) {
        naviBar.getRightView().setVisibility(View.INVISIBLE);
    }

    /**
     * Holds this default until initCusView replaces it with the intent's title extra;
     * getStringExtra returns null when that extra is missing.
     */
    private String title = "意见反馈";
    @Override
    protected String getCusTitle() {
        return title;
    }

    @Bind(R.id.phoneInput) EditText phoneInput;
    @Bind(R.id.emailInput) EditText emailInput;
    @Bind(R.id.contentInput) EditText contentInput;
    @Bind(R.id.summitBtn) Button summitBtn;

    @Override
    protected void initCusView(View container) {
        ButterKnife.bind(this, container);

        title = getIntent().getStringExtra("title");
    }



    @Override
    protected void initOnCreate() {

        // Fields are checked in the order phone, email, content, and only the first empty one is
        // reported, so the user fixes one field per tap.
        summitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString();
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces passes this check.
                if(TextUtils.isEmpty(phone)) {
                    Toast.makeText(FeedbackActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                String mail = emailInput.getText().toString();
                if(TextUtils.isEmpty(mail)) {
                    Toast.makeText(FeedbackActivity.this, "请输入邮箱", Toast.LENGTH_SHORT).show();
                    return;

                }

                String content = contentInput.getText().toString();
                if(TextUtils.isEmpty(content)) {
                    Toast.makeText(FeedbackActivity.this, "请输入您的宝贵意见", Toast.LENGTH_SHORT).show();
                    return;
                }

                request(phone, mail, content);
            }
        });



    }

    private void request(String phone, String mail, String content) {
        // The keys tel, email and des are the form names the endpoint receives.
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", phone);
        params.put("email", mail);
        params.put("des", content);

        new HttpAsyncTask() {
            @Override
            public void onStart(String taskId) {
                Toast.makeText(FeedbackActivity.this, "正在提交....", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinish(String taskId, String result) {

                // A reply that JsonMap cannot parse gives null, which takes the generic failure
                // toast below.
                JsonMap jsonMap = JsonMap.parseJson(result);
                if(jsonMap != null) {
                    Toast.makeText(FeedbackActivity.this, jsonMap.getString("des"), Toast.LENGTH_LONG).show();

                    // Success is judged by the result field in the JSON body, not by HTTP status.
                    // Any other code leaves the inputs filled so the user can retry, though the
                    // server's des message has already been shown.
                    int res = jsonMap.getInt("result");
                    if(res == 200) {
                        phoneInput.setText("");
                        emailInput.setText("");
                        contentInput.setText("");
                    }

                } else {
                    Toast.makeText(FeedbackActivity.this, "提交失败,请重试.", Toast.LENGTH_LONG).show();
                }
            }
        }.excute(ConstantUrl.HOST + "/statellite/app/comment/save", params, "POST");
    }
}
