/*
 * Opens a menu screen whose handlers each start one feature activity: trend forecast, farming
 * categories, comments or fire. Each handler is public and takes a View, the shape a layout's
 * onClick attribute needs.
 */
package com.privifen.nanjingair.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privifen.nanjingair.R;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }


    public void onTrend(View v){
        startActivity(new Intent(getApplicationContext(),ForecastActivity.class));
    }

    public void onFarm(View v){
        startActivity(new Intent(getApplicationContext(),AgricCategotyActivity.class));
    }

    public void onComment(View v){
        startActivity(new Intent(getApplicationContext(),CommentActivity.class));
    }

    public void onFire(View v){
        startActivity(new Intent(getApplicationContext(),FireActivity.class));
    }
}
