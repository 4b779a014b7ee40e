/*
 * Shows the service agreement. The confirm button closes it with RESULT_OK, which RegisterActivity
 * uses to check its agreement box; the back arrow closes it without setting a result, so the
 * caller gets RESULT_CANCELED. It also reports page start and end to Umeng analytics under TAG.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;

public class RegisterAgreeActivity extends AppCompatActivity {

    private TextView textView;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agree);

        textView = (TextView) findViewById(R.id.nav_title);
        textView.setText("服务使用协议");
        setTitle("服务使用协议");

        imageView = (ImageView) findViewById(R.id.nav_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add_product_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishResultOK();
            }
        });

        // This title replaces the one set above, so TAG below becomes "注册" rather than the
        // agreement title.
        setTitle("注册");
        if (!TextUtils.isEmpty(getTitle())) TAG = getTitle().toString();
    }

    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts as the class's simple name when the instance is built; onCreate then overwrites it
     * with the non-empty title before onResume uses it.
     */
    protected String TAG = getClass().getSimpleName();
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);

    }
}
