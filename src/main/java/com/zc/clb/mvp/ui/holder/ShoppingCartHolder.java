/*
 * Binds one CartBean to a row: the logo through Glide, the agent name, a horizontal list of its
 * products, a salesman picker, a note field and a vertical list of offers. User choices are
 * written back into the CartBean itself. The picker sets isCheck flags on its salesman list, and
 * the note watcher copies edits into data.note. mNoteWatcher outlives a single bind so that a
 * recycled row can detach the watcher of its previous cart.
 */
package com.zc.clb.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.adapter.RecyclerCartAdapter;
import com.zc.clb.mvp.ui.adapter.RecyclerVerAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartHolder extends BaseHolder<CartBean> {
    @BindView(R.id.cart_confirm_img)
    ImageView imageView;
    @BindView(R.id.cart_confirm_name)
    TextView tvName;
    @BindView(R.id.cart_confirm_user)
    TextView tvUser;
    @BindView(R.id.cart_confirm_bz)
    ClearEditText cetBZ;
    @BindView(R.id.rv_content)
    RecyclerView hdRecyclerView;
    @BindView(R.id.rv_content_you_hui)
    RecyclerView youHuiListView;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    private Context mContext;
    private TextWatcher mNoteWatcher;

    public ShoppingCartHolder(View itemView, Context context) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // mContext, not the row view's context, is the context the salesman dialog is built with.
        mContext = context;
    }

    @Override
    public void setData(final CartBean data, int position) {
        if (data != null) {
        	Glide.with(imageView.getContext()).load(ImageUrl.getImageUrs(data.getLogo())).into(imageView).waitForLayout();
            tvName.setText(data.getAgentname());
            // A fresh adapter and layout manager are made on every bind, so no product list
            // carries over from a previous cart.
            final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(tvName.getContext(), LinearLayoutManager.HORIZONTAL, false);
            final RecyclerCartAdapter hdAdapter = new RecyclerCartAdapter();
            hdRecyclerView.setAdapter(hdAdapter);
            hdRecyclerView.setLayoutManager(mLayoutManager);
            hdAdapter.setData(data.products);

            // The listener captures this bind's data, so the dialog edits the salesman list of the
            // cart now shown.
            tvUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertShowAll((TextView) v, data.getAgentsealsman());
                }
            });
            // The chosen salesman is shown, and the first is checked and shown when none is. A null
            // or empty list leaves tvUser's text unchanged.
            if (data.getAgentsealsman() != null && data.getAgentsealsman().size() > 0) {
                // The last checked entry wins: flags false, true, true give checked = 2. With no
                // flag set, checked stays 0 and entry 0 is marked checked.
                int checked = 0;
                for (int i = 0; i < data.getAgentsealsman().size(); i++) {
                    if (data.getAgentsealsman().get(i).isCheck) {
                        checked = i;
                    }
                }
                data.getAgentsealsman().get(checked).isCheck = true;
                tvUser.setText(data.getAgentsealsman().get(checked).getName());
            }

            // Offers are gathered in a fixed order: the order-level offer, then each product's
            // single offers in product order, then the non-null tier offers. Example: orderres,
            // plus products with 1 and 2 single offers, plus one tier with offers, gives 5
            // entries.
            final ArrayList<MallProduct.Activityinfo> list = new ArrayList<>();
            if (data.orderres != null) {
                list.add(data.orderres);
            }
            for (int i = 0; data.products != null && i < data.products.size(); i++) {
                MallProduct product = data.products.get(i);
                // singleactivity is read without a null check, so each product is expected to
                // carry a list, even an empty one.
                for (int j = 0; j < product.singleactivity.size(); j++) {
                    MallProduct.Activityinfo activityinfo = product.singleactivity.get(j);
                    list.add(activityinfo);
                }
            }
            if (data.tieres != null && data.tieres.size() > 0) {
                for (int i = 0; i < data.tieres.size(); i++) {
                    MallProduct.Activityinfo activityinfo = data.tieres.get(i).offers;
                    if (activityinfo != null) {
                        list.add(activityinfo);
                    }
                }
            }
            // A recycled row drops the watcher of the cart it showed before and shows this cart's
            // note.
            cetBZ.removeTextChangedListener(mNoteWatcher);
            // The text is set while no watcher is attached, so loading the note does not write
            // back through any watcher.
            cetBZ.setText(data.note);
            mNoteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit replaces data.note with the whole text, keeping the note on this
                    // cart's CartBean.
                    data.note = s.toString();
                }
            };
            cetBZ.addTextChangedListener(mNoteWatcher);
            RecyclerVerAdapter youHuiAdapter = new RecyclerVerAdapter();
            youHuiListView.setAdapter(youHuiAdapter);
            youHuiListView.setLayoutManager(new LinearLayoutManager(tvName.getContext(), LinearLayoutManager.VERTICAL, false));
            youHuiAdapter.setData(list);
        }
    }

    @Override
    protected void onRelease() {
    }

    /**
     * Kept as a field so the item listener created inside alertShowAll can dismiss the dialog it
     * belongs to.
     */
    AlertView alertView;

    /**
     * A null list only shows a notice; an empty, non-null list still opens the dialog, holding
     * just the two blank entries.
     */
    private void alertShowAll(final TextView view, final List<CartBean.AgentsealsmanBean> list) {
        if (list == null) {
            UiUtils.alertShowCommon(view.getContext(), "无销售员可选");
        } else {
            // Blank first and last entries pad the list; positions are shifted by one
            String[] tagName = new String[list.size() + 2];
            tagName[0] = "";
            tagName[tagName.length - 1] = "";
            for (int i = 0; i < list.size(); i++) {
                tagName[i + 1] = list.get(i).getName();
            }
            alertView = new AlertView(null, null, null, null,
                    tagName,
                    mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    alertView.dismiss();
                    // Position p checks entry p - 1 and unchecks all others: with three salesmen,
                    // tapping position 2 checks index 1. Tapping a blank pad at 0 or 4 matches no
                    // index, so every flag is cleared and the label keeps its old text.
                    for (int i = 0; i < list.size(); i++) {
                        if (position - 1 == i) {
                            list.get(i).isCheck = true;
                            view.setText(list.get(i).getName());
                        } else {
                            list.get(i).isCheck = false;
                        }
                    }
                }
            });
            // A cancelable dialog can be dismissed without a choice, which leaves the flags and
            // the label as they were.
            alertView.setCancelable(true);
            alertView.show();
        }
    }
}
