/*
 * Binds an alphabetically grouped patient picker, where each row shows name, age, avatar, add
 * time, remark and sex icon. A letter header is shown only on the first row of each initial.
 * Patients whose custID appears in memberList are drawn with the unselected icon and ignore taps.
 * Other patients toggle in and out of selectedPatient when tapped, and the listener is then
 * notified. selectedPatient lives across binds and is handed out by reference, so callers see
 * later taps.
 */
package com.elrivia.help.adapter.patient;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.db.Patient;

import java.util.ArrayList;
import java.util.List;

public class PatientMemberAdapter
        extends BaseQuickAdapter<Patient, BaseViewHolder>
{
    private onPatientMemberClickListener onPatientMemberClickListener;
    /**
     * Patients chosen by tapping; contains and remove here rely on how Patient compares instances.
     */
    private List<Patient> selectedPatient = new ArrayList<>();
    /**
     * Current members of the group; stays null until setMemberList is called, in which case no row
     * is locked.
     */
    private List<Patient> memberList;

    public PatientMemberAdapter(int layoutResId)
    {
        super( layoutResId );
    }

    public List<Patient> getSelectedPatient()
    {
        return selectedPatient;
    }

    public PatientMemberAdapter.onPatientMemberClickListener getOnPatientMemberClickListener()
    {
        return onPatientMemberClickListener;
    }

    public void setOnPatientMemberClickListener(PatientMemberAdapter.onPatientMemberClickListener onPatientMemberClickListener)
    {
        this.onPatientMemberClickListener = onPatientMemberClickListener;
    }

    public void setMemberList(List<Patient> memberList)
    {
        this.memberList = memberList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Patient item)
    {
        helper.setText( R.id.tv_name, item.getCustName() );
        ImageView imageView = helper.itemView.findViewById( R.id.im_header );

        RequestOptions options = RequestOptions.bitmapTransform( new RoundedCorners( 4 ) );
        options.error( R.mipmap.ic_patient_head ).fallback( R.mipmap.ic_patient_head );

        Glide.with( helper.itemView.getContext() ).load( item.getCustHeadSculpture() ).apply( options ).into( imageView );
        helper.setText( R.id.tv_age, item.getCustAge() + "岁" );

        /**根据Position获取分类的首字母的Char ascii值*/
        int section = getSectionForPosition( helper.getLayoutPosition() );

        /**如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现*/
        if (helper.getLayoutPosition() == getPositionForSection( section ))
        {
            // In this adapter library, setGone's flag means "visible", so true shows the letter
            // bar and false removes it from the layout. For sort letters "A", "A", "B", rows 0 and
            // 2 get headers.
            helper.setGone( R.id.ll_letters, true );
            helper.setVisible( R.id.tv_letters, true );
            helper.setText( R.id.tv_letters, item.getSortLetters() );
        }
        else
        {
            helper.setGone( R.id.ll_letters, false );
        }

        final ImageView view = helper.itemView.findViewById( R.id.iv_select );
        // The normal icon is loaded first so a recycled row does not keep a previous row's state;
        // it is then replaced for existing members or selected patients.
        Glide.with( helper.itemView.getContext() ).load( R.mipmap.ic_member_normal ).apply( options ).into( view );
        if (hasMember( item ))
        {
            Glide.with( helper.itemView.getContext() ).load( R.mipmap.ic_member_unselected ).apply( options ).into( view );
        }
        else if (selectedPatient.contains( item ))
        {
            Glide.with( helper.itemView.getContext() ).load( R.mipmap.ic_member_selected ).apply( options ).into( view );
        }
        helper.itemView.setOnClickListener( v -> {
            // Existing members cannot be selected or deselected.
            if (!hasMember( item ))
            {
                if (selectedPatient.contains( item ))
                {
                    Glide.with( helper.itemView.getContext() ).load( R.mipmap.ic_member_normal ).apply( options ).into( view );
                    // The icon is changed directly without rebinding the row, so the image and
                    // selectedPatient must be updated together.
                    selectedPatient.remove( item );
                }
                else
                {
                    Glide.with( helper.itemView.getContext() ).load( R.mipmap.ic_member_selected ).apply( options ).into( view );
                    selectedPatient.add( item );
                }
                if (onPatientMemberClickListener != null)
                {
                    // The listener is called after the list has changed, so it can read the new
                    // selection.
                    onPatientMemberClickListener.onPatientClick();
                }
            }
        } );

        helper.setText( R.id.tv_time, "添加于" + item.getFriendApplyTime() );
        if (TextUtils.isEmpty( item.getFriendRemark() ))
        {
            helper.setText( R.id.tv_remark, "" );
        }
        else
        {
            helper.setText( R.id.tv_remark, "备注:" + item.getFriendRemark() );
        }

        if ("female".equals( item.getCustSex() ))
        {
            helper.setImageResource( R.id.im_sex, R.mipmap.ic_patient_woman );
        }
        else
        {
            helper.setImageResource( R.id.im_sex, R.mipmap.ic_patient_man );
        }
    }

    /**
     * Linear scan comparing custID strings with TextUtils.equals, so two null IDs also count as a
     * match.
     */
    private boolean hasMember(Patient item)
    {
        if (memberList != null)
        {
            for (Patient patientMember : memberList)
            {
                if (TextUtils.equals( patientMember.getCustID(), item.getCustID() ))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the character code of the first sort letter, so "B" gives 66; sortLetters must be
     * non-empty.
     */
    public int getSectionForPosition(int position)
    {
        return mData.get( position ).getSortLetters().charAt( 0 );
    }

    /**
     * Returns the first index whose upper-cased initial equals the section code, or -1 when none
     * matches. Each bind scans the list from the start.
     */
    public int getPositionForSection(int section)
    {
        for (int i = 0; i < mData.size(); i++)
        {
            String sortStr = mData.get( i ).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt( 0 );
            if (firstChar == section)
                return i;
        }
        return -1;
    }

    public interface onPatientMemberClickListener
    {
        void onPatientClick();
    }
}
