/*
 * Shows one project as a swipeable list row. setData puts the project name in the title. A tap on
 * the main area opens the swipe layout, and the revealed delete and edit buttons forward their
 * clicks to the holder's onClick. The listeners are attached in the constructor, but
 * swipeItemLayout is assigned by ProjectItemHolder_ViewBinding and is read only when the tap
 * happens.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class ProjectItemHolder extends BaseHolder<Project> {

    @BindView(R.id.item_title)
    TextView tvTitle;

    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private String mType;

    /**
     * type is kept in mType. The application context must be an App, or the cast throws.
     */
    public ProjectItemHolder(View itemView, String type) {
        super(itemView);
        mType = type;
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // findViewById returns null if the row layout lacks main, delete or edit, and calling
        // setOnClickListener on that null would throw NullPointerException.
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // swipeItemLayout is read at click time, so the binding must have assigned it by
                // then. After unbind it is null.
                swipeItemLayout.open();
            }
        });

        // Delete and edit clicks go to the holder's own click handling
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectItemHolder.this.onClick(v);
            }
        });

        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Project data, int position) {
        // An empty projectname clears tvTitle, so a reused row does not keep the previous title.
        if (!TextUtils.isEmpty(data.projectname)) {
            tvTitle.setText(data.projectname);
        } else {
            tvTitle.setText("");
        }


    }

    @Override
    protected void onRelease() {

    }
}
