/*
 * Builds the RecyclerView adapters for voice recordings, one editable and one for display only. It
 * keeps their play animation in step with the isPlay flags on the unit view's parameter object.
 * Each bound row sizes its bubble by recording length and reads the flag at its layout position.
 * resetVoiceViewState clears every flag and refreshes the adapter stored on that object.
 */
package com.elrivia.help.activity.medical.referral.impl;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.view.image.AnimatorImageView;

public class TransferInfoRecordUploadController {

    private TransferInfoUnitView viewGroup;
    private Context context;

    public interface onPlayClickListener{
        void onPlay(int position);
    }

    public TransferInfoRecordUploadController(Context context,TransferInfoUnitView viewGroup) {
        this.context = context;
        this.viewGroup = viewGroup;
    }

    /**
     * 获取语音的rv适配器
     *
     * @return BaseQuickAdapter
     */
    public BaseQuickAdapter<TransferInfoUnitParam.VoiceBean, BaseViewHolder> getVoiceAdapter() {
        return new BaseQuickAdapter<TransferInfoUnitParam.VoiceBean, BaseViewHolder>(R.layout.item_unit_upload_recording_picture) {

            @Override
            protected void convert(BaseViewHolder helper, TransferInfoUnitParam.VoiceBean item) {
                int seconds = item.getLength();
                // Bubble width grows by 3 dp per second from a 70 dp base: a 10-second recording
                // gives 100 dp, and a zero-length one gives 70 dp.
                int time = (seconds*3)+70;

                ConstraintLayout constraintLayout = helper.itemView.findViewById(R.id.cl_voice);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
                params.width = SizeUtils.dp2px(time);
                constraintLayout.setLayoutParams(params);
                ((TextView) helper.itemView.findViewById(R.id.tv_voice)).setText(item.getLength()+"s'");

                // The flag array is indexed by layout position, so it needs an entry for every
                // row; it has five entries after construction and after a reset.
                boolean[] is = viewGroup.getParam().getIsPlay();
                AnimatorImageView image = helper.itemView.findViewById(R.id.iv_voice);
                // A true flag runs the icon animation, and a false one also resets the icon to the
                // play drawable.
                image.animator(is[helper.getLayoutPosition()]);
                if (!is[helper.getLayoutPosition()]) {
                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_play_animator));
                }
                // Taps on the bubble and on the remove icon both reach the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.cl_voice);
                helper.addOnClickListener(R.id.iv_remove);
            }
        };
    }

    /**
     * 获取语音的rv用于展示
     */
    public BaseQuickAdapter<TransferInfoUnitParam.VoiceBean, BaseViewHolder> getVoiceDisplayAdapter() {
        return new BaseQuickAdapter<TransferInfoUnitParam.VoiceBean, BaseViewHolder>(R.layout.item_unit_upload_recording_picture_display) {

            @Override
            protected void convert(BaseViewHolder helper, TransferInfoUnitParam.VoiceBean item) {
                // This uses the same sizing and play-state logic as the editable adapter, but with
                // the display layout and only the bubble clickable.
                int seconds = item.getLength();
                ConstraintLayout constraintLayout = helper.itemView.findViewById(R.id.cl_voice);
                int time = (seconds*3)+70;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
                params.width = SizeUtils.dp2px(time);
                constraintLayout.setLayoutParams(params);
                ((TextView) helper.itemView.findViewById(R.id.tv_voice)).setText(item.getLength()+"s'");

                boolean[] is = viewGroup.getParam().getIsPlay();
                AnimatorImageView image = helper.itemView.findViewById(R.id.iv_voice);
                image.animator(is[helper.getLayoutPosition()]);
                if (!is[helper.getLayoutPosition()]) {
                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_play_animator));
                }
                helper.addOnClickListener(R.id.cl_voice);
            }
        };
    }


    public void resetVoiceViewState(){
        // A fresh all-false array of five marks every recording as stopped. Only the adapter
        // stored as voiceAdapter is refreshed, so a display adapter bound elsewhere keeps its rows
        // until it rebinds.
        boolean[] is = new boolean[5];
        viewGroup.getParam().setIsPlay(is);
        viewGroup.getParam().getVoiceAdapter().notifyDataSetChanged();
    }

}
