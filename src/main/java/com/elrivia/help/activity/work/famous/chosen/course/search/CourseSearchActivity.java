/*
 * Shows a paged list of courses that match text typed into the search bar, and each row opens the
 * course detail page when tapped. Starting a search sets the search state and calls load(true)
 * from the paging base class. doPagerNetWork is the hook that builds a ten-row page request from
 * the doctor id and the search text and passes it to the presenter. The adapter from initAdapter
 * binds each row from the shared list and highlights the current search text. Clearing the bar
 * returns to the non-search state and empties the list, and cancel closes the screen.
 */
package com.elrivia.help.activity.work.famous.chosen.course.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.HighlightUtil;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.activity.work.famous.chosen.course.search.impl.CourseSearchContract;
import com.elrivia.help.activity.work.famous.chosen.course.search.impl.CourseSearchPresenterImpl;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ChoicenessCourseRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.h5.H5Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseSearchActivity extends MvpPagerActivity<CourseSearchPresenterImpl , CourseVosBean> implements CourseSearchContract.View {

    /**
     * True while a search is active. onSearchStart uses it to reset the no-more-data state only on
     * the first search after a clear.
     */
    private boolean isSearch = false;
    private static final String SEARCH_HINT = "请输入有效的搜索信息";
    @BindView( R.id.cusSearchBar )
    CusSearchBar cusSearchBar;
    @BindView( R.id.smartRefresh )
    SmartRefreshLayout smartRefreshLayout;
    @BindView( R.id.rv_search_result )
    RecyclerView rv;


    /**
     * Starts the screen with no extras, so all of its state comes from what the user types.
     */
    public static void launch( Context context ) {
        Intent intent = new Intent( context , CourseSearchActivity.class );
        context.startActivity( intent );

    }


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_course_search;
    }

    @Override
    public void initialize() {
        initSearchBar();
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<CourseVosBean , BaseViewHolder>( R.layout.item_course_search ,
            list ) {
            @Override
            protected void convert( BaseViewHolder holder , CourseVosBean o ) {
                // Held in a final local so the click listener below reads the row it was bound
                // with.
                final CourseVosBean one = o;
                ClickUtils.applyPressedViewScale( holder.itemView );

                // Highlights the search text as it reads at bind time, so rows bound after the
                // text changes highlight the new text.
                HighlightUtil.showHighlightContent( holder.itemView.findViewById( R.id.tvTitle ) ,
                    one.getCourseName() ,
                    cusSearchBar.getSearchText() );
                // Joins speaker, position and hospital with " | " and leaves out an empty
                // position: speaker A, position P and hospital H give "A | P | H", and with no
                // position the result is "A | H".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append( one.getCourseSpeakerNames() );
                if ( !TextUtils.isEmpty( one.getDoctorPositionName() ) ) {
                    stringBuffer.append( " | " );
                    stringBuffer.append( one.getDoctorPositionName() );
                }
                stringBuffer.append( " | " ).append( one.getDoctorHospital() );
                HighlightUtil.showHighlightContent(
                    holder.itemView.findViewById( R.id.tvNamePositionHospital ) ,
                    stringBuffer.toString() ,
                    cusSearchBar.getSearchText() );
                // The price must be non-null here; a price of 99 shows as "99.0元" because
                // floatValue keeps one decimal.
                holder.setText( R.id.tvPrice , one.getCoursePrice().floatValue() + "元" );
                ImageView im = holder.itemView.findViewById( R.id.ivImg );
                // If the cover fails to load, the default home image is shown instead.
                Glide.with( mContext ).load( one.getCourseCover() ).error( R.mipmap.icon_home_adapter_default )
                    .into(
                    im );

                holder.itemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        H5Util.showCourseDetail( getActContext() , one.getId() );

                    }
                } );

            }
        };
    }

    @Override
    public RecyclerView initRv() {
        rv.setAdapter( adapter );
        rv.setLayoutManager( new LinearLayoutManager( context , RecyclerView.VERTICAL , false ) );
        return rv;
    }

    @Override
    public void setupEmptyView() {
        // The empty view is attached only once per screen, which the inherited isEmptyViewSet flag
        // tracks.
        if ( isEmptyViewSet == false ) {
            isEmptyViewSet = true;
            RvHelper.setEmptyView( adapter , R.layout.view_empty_patient , (ViewGroup) rv.getParent() );
        }
    }

    @Override
    public void doPagerNetWork() {
        PagingParam<ChoicenessCourseRequest> params = new PagingParam<>();
        // Each page holds ten rows; page is the current page number kept by the paging base class.
        params.setPageSize( 10 );
        params.setPageNum( page );

        ChoicenessCourseRequest request = new ChoicenessCourseRequest();
        request.setDoctorId( DoctorManager.getInstance().getSession().getUserId() );
        // The search text goes into the speaker-name filter, while the row title highlights the
        // same text inside the course name.
        request.setSpearkerNameLike( cusSearchBar.getSearchText() );
        params.setValue( request );
        mPresenter.selectChoicenessCoursePage( params );
    }

    @Override
    public CourseSearchPresenterImpl initPresenter() {
        return new CourseSearchPresenterImpl( this );
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefreshLayout;
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction( new CusSearchBar.ISearchAction() {
            @Override
            public void onClearClick() {
                resetSearchStatus();
            }

            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart( String key ) {
                //当前是非搜索状态 , 进入搜索状态
                if ( !isSearch ) {
                    // Moving into the search state from the cleared state turns loading more back
                    // on, since an earlier search may have reached its last page.
                    smartRefreshLayout.setNoMoreData( false );
                }

                isSearch = true;
                load( true );

            }

            @Override
            public void onSearchTextChange( String key ) {
            }

        } );
    }

    /**
     * 重置搜索到非搜索的状态
     */
    private void resetSearchStatus() {
        // Restores the flag that onSearchStart checks, so the next search resets no-more-data
        // again.
        isSearch = false;

        // 重置 smartRefresh
        smartRefreshLayout.setNoMoreData( false );

        // 清空 recyclerView
        list.clear();
        // The shared list was cleared in place, so the adapter must be told, or it keeps drawing
        // rows that no longer exist.
        adapter.notifyDataSetChanged();

    }

    @OnClick( { } )
    public void onViewClicked( View view ) {
        // 防快速点击
        if ( PreventClicksUtil.check( view.getId() ) ) {
            return;
        }

        int id = view.getId();
        switch ( id ) {

        }
    }
}
