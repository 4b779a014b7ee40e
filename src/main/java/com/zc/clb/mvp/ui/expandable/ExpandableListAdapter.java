/*
 * Backs an expandable list of shopping-cart entries: each group is a CartBean seller row and its
 * children are the MallProduct items at the same index in a parallel list. Group rows show a check
 * box, logo, name, promotion notes, delete action and discounted total; child rows show a product
 * with quantity controls. The adapter changes only the groups' isCheck flags itself, redrawing and
 * then calling checkChange. Deletions and quantity changes from the minus and plus buttons or the
 * number popup are only reported through ListenerClick with the product id, so the displayed data
 * changes only if the listener updates it.
 */
package com.zc.clb.mvp.ui.expandable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.activity.MallProductActivity;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;//用于填充列表项布局
    //列表中的数据
    private ArrayList<CartBean> groupList;
    /**
     * Indexed by group position, so it must hold one product list for each entry of groupList, in
     * the same order.
     */
    private ArrayList<List<MallProduct>> childList;
    /**
     * Receives delete, quantity and check events; the adapter calls it without a null check, so a
     * listener must be supplied.
     */
    private ListenerClick mListener;
    public interface ListenerClick {
        void delete(int type, String mode, String agentIds);

        void changeNumber(int type, int number);

        void checkChange();
    }

    public ExpandableListAdapter(Context context, ArrayList<CartBean> groupList, ArrayList<List<MallProduct>> childList, ListenerClick listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groupList = groupList;
        this.childList = childList;
        this.mListener = listener;
    }
    @Override
    public int getGroupCount() {
        return groupList.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // No bounds check here, unlike getGroup, so a group position without a matching childList
        // entry throws.
        return childList.get(groupPosition).size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        // Out-of-range positions give null rather than an exception.
        return groupPosition >= 0 && groupPosition < groupList.size() ? groupList.get(groupPosition) : null;
    }

    /**
     * Joins the agent ids of all checked groups with commas and strips the trailing comma; with
     * groups 3 and 7 checked the loop builds "3,7," and the result is "3,7". With none checked the
     * result is an empty string.
     */
    public String getAgentId() {
        String id = "";
        for (CartBean cartBean : groupList) {
            if (cartBean.isCheck) {
                id += cartBean.getAgentid() + ",";
            }
        }
        return TextUtils.isEmpty(id) ? "" : id.substring(0, id.lastIndexOf(","));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so they describe where a row sits, not which cart
        // entry it holds.
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Holds the most recently built quantity popup so the popup's own click callback can dismiss
     * it; a new call to showBuyNumber replaces it.
     */
    private SmartPopupWindow smartPopupWindow;
    //每个item的view
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final GroupHolder groupHolder;
        final CartBean bean = (CartBean) this.getGroup(groupPosition);
        // Recycled rows reuse the holder stored in the view tag, so every field below must be set
        // again on each bind, including clearing listeners and texts, or a reused row would keep
        // another group's state.
        if (convertView == null) {
            groupHolder = new GroupHolder();//创建ViewHolder类
            convertView = inflater.inflate(R.layout.group, null);
            groupHolder.layoutAgent = (RelativeLayout) convertView.findViewById(R.id.group_layout);
            groupHolder.checkBox = (CheckBox) convertView.findViewById(R.id.group_check);
            groupHolder.imageView = (ImageView) convertView.findViewById(R.id.group_img);
            groupHolder.textView = (TextView) convertView.findViewById(R.id.group_name);
            groupHolder.tvDel = (TextView) convertView.findViewById(R.id.group_del);

            groupHolder.tvTag = (TextView) convertView.findViewById(R.id.activity_tag);
            groupHolder.tvDetail = (TextView) convertView.findViewById(R.id.activity_detail);
            groupHolder.tvGo = (TextView) convertView.findViewById(R.id.activity_go);
            groupHolder.tvTotalPrice = (TextView) convertView.findViewById(R.id.cart_total_price);
            groupHolder.layout = (RelativeLayout) convertView.findViewById(R.id.tag_layout);
            convertView.setTag(groupHolder);//设置
        }else {
            groupHolder = (GroupHolder) convertView.getTag();//重新取出GroupHolder类
        }
        if(bean.isCheck){
            groupHolder.checkBox.setChecked(true);
        } else{
            groupHolder.checkBox.setChecked(false);
        }
        Glide.with(groupHolder.imageView.getContext())
                .load(ImageUrl.getImageUrs(bean.getLogo()))
                .into(groupHolder.imageView)
                .waitForLayout();
        groupHolder.textView.setText(bean.getAgentname());

        // The note collects the applied order discount (with the saved amount) and, on a new line,
        // the suggested add-on promotion; the whole note area is hidden when neither part applies.
        String detail = "";
        if (bean.orderres != null && !TextUtils.isEmpty(bean.orderres.getBuy()) && !TextUtils.isEmpty(bean.orderres.getDerate())) {
            detail += "已" + MallProduct.getTagDes(bean.orderres.getType(), bean.orderres.getBuy(), bean.orderres.getDerate()) + "(已优惠" + bean.orderres.youhui + "元)";
        }
        if (bean.getCoudan()!=null&&!TextUtils.isEmpty(bean.getCoudan().getType())) {
            groupHolder.tvTag.setText(MallProduct.getTagShort(bean.getCoudan().getType()));
            if (!TextUtils.isEmpty(bean.getCoudan().getBuy()) && !TextUtils.isEmpty(bean.getCoudan().getDerate())) {
                detail += "\n" + MallProduct.getTagDes(bean.getCoudan().getType(), bean.getCoudan().getBuy(), bean.getCoudan().getDerate());
            }
            // The click handler is rebound on each bind so it captures this group's bean; it opens
            // the product page with type 2 and the promotion's id and goods list.
            groupHolder.tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MallProductActivity.class);
                    intent.putExtra("type", 2);
                    // The promotion id is a string parsed with Integer.valueOf, which throws
                    // NumberFormatException if it is not numeric.
                    intent.putExtra("activityId", Integer.valueOf(bean.getCoudan().getId()));
                    intent.putExtra("goodsids", bean.getCoudan().getIdstr());

                    context.startActivity(intent);
                }
            });
        } else {
            groupHolder.tvTag.setText("");
            // Removing the handler stops a recycled row from opening the promotion of the group it
            // showed before.
            groupHolder.tvGo.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(detail)) {
            groupHolder.tvDetail.setText(detail);
            groupHolder.layout.setVisibility(View.VISIBLE);
        } else {
            groupHolder.layout.setVisibility(View.GONE);
        }

        groupHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is delegated with mode "multi" and this group's agent id; the adapter
                // does not remove anything from its lists itself.
                mListener.delete(0,"multi",bean.getAgentid());
            }
        });

        groupHolder.layoutAgent.setOnClickListener(new View.OnClickListener() {//所在商家布局点击
            @Override
            public void onClick(View view) {
                // Clicking the seller row reads the check box inside it and applies the opposite
                // state, so the row acts as a toggle for the box.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.group_check);
                changeCheck(groupPosition, !checkBox.isChecked());
            }
        });
        groupHolder.checkBox.setOnClickListener(new View.OnClickListener() {//checkbox点击
            @Override
            public void onClick(View view) {
                // A CheckBox has already toggled itself before onClick runs, so isChecked here is
                // the new state to store.
                boolean currentValue = ((CheckBox) view).isChecked();
                changeCheck(groupPosition, currentValue);
            }
        });
        groupHolder.tvTotalPrice.setText("￥" + bean.getDiscounttotal());

        return convertView;
    }

    /**
     * The flag is stored before the redraw so rebinding shows it, and the listener runs last so
     * that anything it reads, such as getAgentId, already reflects the change.
     */
    private void changeCheck(int groupPosition, boolean currentValue) {
        groupList.get(groupPosition).isCheck = currentValue;
        notifyDataSetChanged();//获得添加的值，重新加载getView方法
        mListener.checkChange();
    }

    //每个item的子view
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final MallProduct product = (MallProduct) this.getChild(groupPosition, childPosition);
        final ChildHolder childHolder;//孩子的holder
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.child, null);
            childHolder.photo = (ImageView) convertView.findViewById(R.id.cart_p_img);
            childHolder.tvName = (TextView) convertView.findViewById(R.id.cart_p_name);
            childHolder.cetNumber = (ClearEditText) convertView.findViewById(R.id.cart_p_number);
            childHolder.tvPrice = (TextView) convertView.findViewById(R.id.cart_p_price);
            childHolder.tvTag = (TextView) convertView.findViewById(R.id.cart_p_tag);
            childHolder.tvDetail = (TextView) convertView.findViewById(R.id.cart_p_detail);
            convertView.setTag(childHolder);
        }else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        Glide.with(childHolder.photo.getContext())
                .load(ImageUrl.getImageUrs(product.getThumb()))
                .into(childHolder.photo)
                .waitForLayout();

        childHolder.tvName.setText(product.productname);
        // The field shows product.numbers from the model; tapping it opens the number popup
        // instead of editing in place.
        childHolder.cetNumber.setText(product.numbers);
        childHolder.cetNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyNumber(v, product);
            }
        });
        if (!TextUtils.isEmpty(product.price)) {
            childHolder.tvPrice.setText("￥" + product.price);
        } else {
            childHolder.tvPrice.setText("");
        }
        // Tag and description are shown only when the product's promotion has a type, threshold
        // and discount; otherwise both are hidden so a recycled row shows none.
        if (product.coudan != null && !TextUtils.isEmpty(product.coudan.getType())
                && !TextUtils.isEmpty(product.coudan.getBuy()) && !TextUtils.isEmpty(product.coudan.getDerate())) {
            childHolder.tvTag.setText(MallProduct.getTagShort(product.coudan.getType()));
            childHolder.tvDetail.setText(MallProduct.getTagDes(product.coudan.getType(), product.coudan.getBuy(), product.coudan.getDerate()));
            childHolder.tvTag.setVisibility(View.VISIBLE);
            childHolder.tvDetail.setVisibility(View.VISIBLE);
        } else {
            childHolder.tvTag.setVisibility(View.GONE);
            childHolder.tvDetail.setVisibility(View.GONE);
        }

        convertView.findViewById(R.id.cart_p_drop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击减一
                // The current quantity is read back from the displayed text; empty text means no
                // event, and non-numeric text would make Integer.valueOf throw.
                String num = childHolder.cetNumber.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    int number = Integer.valueOf(num);
                    number--;
                    // Decrements stop at zero: "1" reports 0, but "0" would give -1 and is not
                    // reported.
                    if (number >= 0) {
                        mListener.changeNumber(Integer.valueOf(product.getId()), number);
                    }
                }
            }
        });
        convertView.findViewById(R.id.cart_p_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击加一
                // Increments have no upper limit in the adapter; the value is reported with the
                // product id parsed as an integer.
                String num = childHolder.cetNumber.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    int number = Integer.valueOf(num);
                    number++;
                    mListener.changeNumber(Integer.valueOf(product.getId()), number);
                }
            }
        });

        return convertView;
    }

    /**
     * 显示采购数量弹窗
     */
    private void showBuyNumber(final View v, final MallProduct product) {
        // The popup starts from the current quantity; its callback dismisses the window first,
        // then reports a new quantity only when a non-empty value comes back, which the existing
        // note marks as the confirm case.
        View popView = ViewUtils.showPOP(context, product.numbers, new ViewUtils.POPListener() {
            @Override
            public void click(String number) {
                smartPopupWindow.dismiss();
                if (!TextUtils.isEmpty(number)) {//点击了确定
                    mListener.changeNumber(Integer.valueOf(product.getId()), Integer.valueOf(number));
                }
            }
        });

        // The builder needs an Activity, so the adapter must be created with an Activity context
        // or this cast throws ClassCastException.
        smartPopupWindow = SmartPopupWindow.Builder.build((Activity) context, popView)
                .setAlpha(0.5f)
                .createPopupWindow();
        // 显示PopupWindow
        smartPopupWindow.showAtAnchorView(v, 1, 0);
    }

    /**
     * Caches the seller row's views in the convertView tag so recycled group rows skip repeated
     * findViewById lookups.
     */
    class GroupHolder {//标题项的holder
        RelativeLayout layoutAgent;
        CheckBox checkBox;
        ImageView imageView;
        TextView textView;
        TextView tvDel;

        TextView tvTag;//商家活动标签
        TextView tvDetail;//商家活动介绍
        TextView tvGo;//商家活动
        TextView tvTotalPrice;//商家商品总价
        RelativeLayout layout;
    }
    /**
     * Caches a product row's views the same way; the minus and plus buttons are looked up on each
     * bind instead.
     */
    class ChildHolder {//子项的holder
        ImageView photo;
        TextView tvName;
        TextView tvPrice;
        ClearEditText cetNumber;
        TextView tvTag;
        TextView tvDetail;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
