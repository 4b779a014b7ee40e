/*
 * Shows the product lines of one sale as a list that can only be read. onCreate sets the title and
 * the back button, then reads the Serializable "detail" extra as a list of Product. If the list is
 * absent or empty, it shows an empty notice; otherwise it inflates one row per product into a
 * LinearLayout. Each row shows the name, the unit price, the quantity and, when one is present,
 * the seller.
 */
package com.zc.clb.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;

import java.util.ArrayList;

/**
 * 销售详情: the lines of one sale, passed in as "detail" (Sales.detail) by SalesActivity. Display
 * only.
 */
public class SalesDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detail);
        ((TextView) findViewById(R.id.nav_title)).setText("销售详情");
        setTitle("销售详情");
        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cast is unchecked. If the extra is not an ArrayList it fails here; if it is an
        // ArrayList of other element types, it fails only when the loop reads an element.
        @SuppressWarnings("unchecked")
        ArrayList<Product> detail = (ArrayList<Product>) getIntent().getSerializableExtra("detail");
        // A missing or empty list shows the notice and returns before the list view is touched, so
        // no rows are added.
        if (detail == null || detail.isEmpty()) {
            findViewById(R.id.sales_detail_empty).setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout list = (LinearLayout) findViewById(R.id.sales_detail_list);
        for (Product product : detail) {
            // Passing the parent with attachToRoot false applies the row's layout params for a
            // LinearLayout, while the actual add is left to list.addView below.
            View row = LayoutInflater.from(this).inflate(R.layout.sales_detail_item, list, false);
            ((TextView) row.findViewById(R.id.sales_detail_name)).setText(product.name);
            ((TextView) row.findViewById(R.id.sales_detail_price)).setText("单价 ￥" + product.prices);
            ((TextView) row.findViewById(R.id.sales_detail_number)).setText("x" + product.numbers);
            TextView seller = (TextView) row.findViewById(R.id.sales_detail_seller);
            // A null or empty seller name hides the seller line with GONE, so it takes no space.
            // For example, sellname "" gives a row with only the name, the price and "x" plus the
            // quantity.
            if (TextUtils.isEmpty(product.sellname)) {
                seller.setVisibility(View.GONE);
            } else {
                seller.setText("销售员 " + product.sellname);
            }
            list.addView(row);
        }
    }
}
