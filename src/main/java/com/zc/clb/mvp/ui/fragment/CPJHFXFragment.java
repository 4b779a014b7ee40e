/*
 * Shows purchase totals per product as a horizontal bar chart, with a column of item names beside
 * it, plus a search overlay that filters by supplier and date range. Loading starts in
 * onFirstUserVisible, which takes the host PurchaseActivity and asks it for "product" data.
 * updateData takes a result list and passes it to setData and setTitle. initSearch builds the
 * overlay once, and clickSearch opens or closes it, filling the supplier tags from the activity
 * when it opens. The OK button copies the chosen supplier and dates into the fields that getData
 * sends.
 */
package com.zc.clb.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.ui.activity.PurchaseActivity;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 采购分析
 */

@SuppressWarnings("All")
public class CPJHFXFragment extends LazyFragment implements OnChartValueSelectedListener, View.OnClickListener {
	/**
	 * Set in onFirstUserVisible and cleared in onDestroy, so getData sends nothing before the
	 * fragment is first shown or after it is destroyed.
	 */
	protected PurchaseActivity activity;

	protected HorizontalBarChart mChart;
	private LinearLayout layTitle;

	//=========搜索==================
	private TextView etStartTime;
	private TextView etEndTime;
	private Button btnCancel, btnOk;
	protected RelativeLayout mLayout;
	private RecyclerView searchRecyclerView;
	private SearchAdapter searchAdapter;
	protected View mLayout0;
	/**
	 * Group id that marks supplier tags, used both when getTypeList builds them and when onClick
	 * picks the chosen one.
	 */
	private String mTagsId1 = "Supplier";
	private String supplierId;
	String proname;
	/**
	 * Default range shown in the date fields and sent by the first getData; searchGo overwrites
	 * both from the fields and resetSearch empties them.
	 */
	String mStartTime = TimeUtils.getFirstDate();
	String mEndTime = TimeUtils.getCurrentDate();
	/**
	 * Tracks whether the overlay is visible; only clickSearch flips it, so it stays in step with
	 * mLayout's visibility.
	 */
	boolean isShow = false;
	//=======================
	private boolean pullToRefresh = true;


	@Override
	public void onDestroy() {
		super.onDestroy();
		activity = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause build the same name from the activity title, so
		// each analytics page view opens and closes under one name.
		MobclickAgent.onPageStart(getActivity().getTitle() + "->产品进货");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getActivity().getTitle() + "->产品进货");
	}

	public static CPJHFXFragment newInstance() {
		CPJHFXFragment fragment = new CPJHFXFragment();
		return fragment;
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout params from the XML are not applied; the
		// fragment manager attaches the returned view.
		View view = inflater.inflate(R.layout.cpjhfx_fragment, null);
		initView(view);
		initSearch(view);
		return view;
	}


	protected void initSearch(View layout) {
		mLayout = layout.findViewById(R.id.search_layout);
		mLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				clickSearch();
				return false;
			}
		});
		// The panel content is inflated separately and added inside the overlay container.
		mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout4, null, false);
		// Consuming every touch on the panel stops those touches from reaching the container's
		// listener, which would toggle the overlay closed.
		mLayout0.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLayout.addView(mLayout0, params1);
		searchRecyclerView = mLayout0.findViewById(R.id.search_layout_type);
		searchRecyclerView.setVisibility(View.VISIBLE);
		searchAdapter = new SearchAdapter(getActivity());
		searchAdapter.setHasFoot(false);
		// Three-column grid for the tag chips; SectionedSpanSizeLookup sets how many columns each
		// adapter position takes.
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
		manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
		searchRecyclerView.setLayoutManager(manager);
		searchRecyclerView.setAdapter(searchAdapter);
		etStartTime = mLayout0.findViewById(R.id.search_start_time);
		etStartTime.setOnClickListener(this);
		etEndTime = mLayout0.findViewById(R.id.search_end_time);
		etEndTime.setOnClickListener(this);
		// The fields start with the default range, and searchGo later reads the query dates back
		// from their text.
		etStartTime.setText(mStartTime);
		etEndTime.setText(mEndTime);
		btnCancel = mLayout0.findViewById(R.id.search_btn_cancel);
		btnCancel.setOnClickListener(this);
		btnOk = mLayout0.findViewById(R.id.search_btn_ok);
		btnOk.setOnClickListener(this);
		// findViewById returns the same container as mLayout, so this listener replaces the one
		// set above: the overlay toggles only on ACTION_UP, and the container consumes every touch
		// event.
		mLayout0 = layout.findViewById(R.id.search_layout);
		mLayout0.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					clickSearch();
				}
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_start_time:
				// The field is handed to TimeUtils.showTime; searchGo takes the dates only from
				// these fields' text.
				TimeUtils.showTime(getContext(), etStartTime, "");
				break;
			case R.id.search_end_time:
				TimeUtils.showTime(getContext(), etEndTime, "");
				break;
			case R.id.search_btn_cancel:
				// Cancel empties the fields, the query values and the checked tags, but it leaves
				// the panel open and loads nothing.
				resetSearch();
				searchAdapter.clearChecked();
				break;
			case R.id.search_btn_ok:
				// Cleared first so no supplier filter is sent when none is checked; if several
				// supplier tags are checked, the last one in the list wins.
				supplierId = "";
				ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
				for (int i = 0; i < list.size(); i++) {
					HotelEntity.TagsEntity.TagInfo type = list.get(i);
					if (TextUtils.equals(type.tagsId, mTagsId1)) {
						supplierId = type.tagId;
					}
				}
				searchGo();
				break;
		}
	}





	/**
	 * Runs on each opening but adds the supplier group only while the adapter has no tags under
	 * mTagsId1 and the activity returns a non-null list. A null list leaves the adapter as it is,
	 * so the next opening tries again. An empty list still adds a group with no tags. It reads
	 * activity, which is set only in onFirstUserVisible.
	 */
	public void getTypeList() {
		if (!searchAdapter.hasTagsId(mTagsId1)) {
			ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
			ArrayList<Supplier> types = activity.getSupplier();
			if (types != null) {
				HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
				tagsEntity.tagsName = "供应商";
				tagsEntity.tagsId = mTagsId1;
				for (Supplier type : types) {
					HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
					tagInfo.tagsId = mTagsId1;
					tagInfo.tagId = type.id;
					tagInfo.tagName = type.companyname;
					tagInfos.add(tagInfo);
				}
				tagsEntity.tagInfoList = tagInfos;
				ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
				allTagsList.add(tagsEntity);
				searchAdapter.update(allTagsList);
			}
		}
	}

	private void resetSearch() {
		etStartTime.setText("");
		etEndTime.setText("");
		proname = "";
		mStartTime = "";
		mEndTime = "";
		supplierId = "";
	}

	protected void searchGo() {
		// The dates come from the fields, so a picked date takes effect only when OK is pressed.
		mStartTime = etStartTime.getText().toString();
		mEndTime = etEndTime.getText().toString();
		// Loads only if at least one criterion is non-empty. For example, after Cancel with
		// nothing new chosen, every value is empty and only the prompt toast appears. Otherwise
		// clickSearch runs after the request and closes the overlay, which is open whenever OK can
		// be pressed.
		if (!TextUtils.isEmpty(proname) || !TextUtils.isEmpty(mStartTime) || !TextUtils.isEmpty(mEndTime) || !TextUtils.isEmpty(supplierId)) {
			pullToRefresh = true;
			getData();
			clickSearch();
		} else {
			Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
		}
	}

	public void clickSearch() {
		if (!isShow) {
			mLayout.setVisibility(View.VISIBLE);
			isShow = true;
			// The supplier tags are checked each time the overlay opens, so a list that arrives
			// late still shows.
			getTypeList();
		} else {
			mLayout.setVisibility(View.GONE);
			isShow = false;
		}
	}

	private void initView(View view) {
		layTitle = view.findViewById(R.id.layout_title);
		mChart = view.findViewById(R.id.chart1);
		// Selections go to onValueSelected and onNothingSelected, which only log.
		mChart.setOnChartValueSelectedListener(this);
		mChart.setDrawBarShadow(false);
		mChart.setDrawValueAboveBar(true);
		mChart.getDescription().setEnabled(false);
		// if more than 60 entries are displayed in the chart, no values will be
		// drawn
		mChart.setMaxVisibleValueCount(60);
		// scaling can now only be done on x- and y-axis separately
		mChart.setPinchZoom(false);

		mChart.setDrawGridBackground(false);

		XAxis xl = mChart.getXAxis();
		xl.setPosition(XAxis.XAxisPosition.BOTTOM);
		xl.setDrawAxisLine(true);
		xl.setDrawGridLines(false);
		// Item names come from setTitle's rows in layTitle rather than from x-axis labels.
		xl.setTextColor(Color.WHITE);

		// Granularity 10 equals spaceForBar in setData, so the axis puts at most one label per bar
		// slot.
		xl.setGranularity(10f);
		YAxis yl = mChart.getAxisLeft();
		yl.setDrawAxisLine(true);
		yl.setDrawGridLines(true);
		yl.setTextColor(Color.parseColor("#423b3f"));
		yl.setTextSize(8f);
		// Both value axes start at zero, so bar lengths are measured from zero.
		yl.setAxisMinimum(0f); // this replaces setStartAtZero(true)

		YAxis yr = mChart.getAxisRight();
		yr.setDrawAxisLine(true);
		yr.setDrawGridLines(false);
		yr.setTextColor(Color.parseColor("#423b3f"));
		yr.setTextSize(9f);
		yr.setAxisMinimum(0f); // this replaces setStartAtZero(true)


		// Pads the x range by half a bar width so the outermost bars are drawn whole.
		mChart.setFitBars(true);
		mChart.animateY(2500);
		// With scaling off, the chart cannot be zoomed at all, whatever the pinch-zoom setting
		// above says.
		mChart.setScaleEnabled(false);

		Legend l = mChart.getLegend();
// modify the legend ...
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		l.setDrawInside(false);
		l.setFormSize(9f);
		l.setTextSize(14f);
		l.setXEntrySpace(4f);
	}

	/**
	 * Places item i at x = (lastIndex - i) * 10, so list order runs from the top of the horizontal
	 * chart downward. With 3 items, i=0 gets x=20, i=1 gets x=10 and i=2 gets x=0. An item with an
	 * empty value gets no bar but keeps its slot, and setTitle still writes its name, so rows and
	 * bars stay aligned. A bar width of 9 in a slot of 10 leaves a gap of 1. A value that is not a
	 * number makes Float.valueOf throw.
	 */
	private void setData(ArrayList<NameValue> nameValue) {
		float barWidth = 9F;

		float spaceForBar = 10f;
		ArrayList<BarEntry> yVals1 = new ArrayList<>();
		int maxIndex = nameValue.size()-1;
		for (int i = 0; i < nameValue.size(); i++) {
			String value = nameValue.get(i).value;
			if (!TextUtils.isEmpty(value)) {
				yVals1.add(new BarEntry((maxIndex - i) * spaceForBar, Float.valueOf(value), null));
			}
		}
		// When a data set exists, only its entries are swapped, so the color, bar width and text
		// styling from the first load stay. The chart is then told to recompute and redraw.
		if (mChart.getData() != null &&
				mChart.getData().getDataSetCount() > 0) {
			BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
			set1.setValues(yVals1);
			mChart.getData().notifyDataChanged();
			mChart.notifyDataSetChanged();
			mChart.invalidate();
		} else {
			BarDataSet set1;
			set1 = new BarDataSet(yVals1, "单位：元");
			set1.setDrawIcons(false);
			set1.setColor(Color.parseColor("#f8e71c"));
			ArrayList<IBarDataSet> dataSets = new ArrayList<>();
			dataSets.add(set1);
			// 实例化数据
			BarData data = new BarData(dataSets);
			data.setValueTextSize(14f);
			data.setValueTextColor(Color.parseColor("#666666"));
			data.setBarWidth(barWidth);

			mChart.setData(data);
		}
		setTitle(nameValue);
	}

	/**
	 * Puts one row per item (the rows of an earlier result go), including items without a bar.
	 * Height 0 with weight 1 makes the rows share layTitle's height equally, so each row lines up
	 * with its bar slot.
	 */
	private void setTitle(ArrayList<NameValue> nameValue) {
		layTitle.removeAllViews();
		for (int i = 0; nameValue != null && i < nameValue.size(); i++) {
			TextView textView = new TextView(getContext());
			// Strips that word from each name before showing it; a null name throws
			// NullPointerException here.
			textView.setText(nameValue.get(i).name.replace("宠物",""));
			textView.setTextSize(14);
			textView.setTextColor(Color.parseColor("#666666"));
			textView.setHeight(0);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			textView.setLayoutParams(param);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			layTitle.addView(textView);
		}
	}

	private void getData() {
		if (activity != null) {
			// Always asks for type "product", filtered by supplierId and the date range, with the
			// same empty fourth argument and page 0.
			activity.getData(pullToRefresh, "product", supplierId, "", mStartTime, mEndTime, 0);
		}
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * A null result is ignored, and the chart keeps its previous data. An empty result clears it.
	 */
	public void updateData(ArrayList<NameValue> nameValue, String type) {
		if (nameValue != null && nameValue.size() > 0) {
			setData(nameValue);
		} else if (nameValue != null) {
			// Clearing removes the chart data so its empty state shows; setTitle with the empty
			// list removes every name row.
			mChart.clear();
			setTitle(nameValue);
		}
	}

	@Override
	protected void onFirstUserVisible() {
		// The cast assumes the host is PurchaseActivity and throws ClassCastException otherwise.
		activity = (PurchaseActivity) getActivity();
		// The first load uses the default date range, and supplierId is still null.
		getData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onValueSelected(Entry e, Highlight h) {
		// Selecting a bar only logs its value and indices.
		if (e != null)
			Log.i("VAL SELECTED",
					"Value: " + e.getY() + ", index: " + h.getX()
							+ ", DataSet index: " + h.getDataSetIndex());
	}

	@Override
	public void onNothingSelected() {
		Log.i("PieChart", "nothing selected");
	}
}
