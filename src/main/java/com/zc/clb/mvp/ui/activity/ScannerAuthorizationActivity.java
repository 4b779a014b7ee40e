package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

/**
 * Scans a code (a customer's payment code, a product's bar code) and returns it under "result"
 * with RESULT_OK. The camera is a device this host has not: the code is typed into a text field
 * in its stead; an empty field is a failed scan (no result). The optional "title" extra names the screen.
 */
public class ScannerAuthorizationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.nav_title)).setText(TextUtils.isEmpty(title) ? "扫一扫" : title);
        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ClearEditText code = (ClearEditText) findViewById(R.id.scanner_code);
        findViewById(R.id.scanner_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = code.getText().toString().trim();
                // No code is a failed scan: the screen closes without a result.
                if (TextUtils.isEmpty(result)) {
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
