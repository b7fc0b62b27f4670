/*
 * Builds the voice list adapter and resets its playback animation state, reading and writing the
 * shared parameter object held by the view. Each row's width grows with the recording length. Its
 * animation follows the isPlay flag at the row's position. resetVoiceViewState swaps in a fresh
 * all-false flag array and refreshes the adapter, which stops every row's animation. The nested
 * listener interface is the callback type that the parameter object stores for play requests.
 */
package com.elrivia.help.activity.view.controller;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.elrivia.help.view.image.AnimatorImageView;

/**
 * 视频录制与图像采集的录音子界面调试器
 *
 */
public class UnitUploadRecordingController {
    private Context context;
    private UnitUploadRAndPView viewGroup;

    /**
     * Both arguments are required here: convert uses the context for drawables and reads the
     * parameter object through the view.
     */
    public UnitUploadRecordingController(Context context, UnitUploadRAndPView viewGroup) {
        this.context = context;
        this.viewGroup = viewGroup;
    }

    /**
     * 获得语音列表的适配器
     */
    public BaseQuickAdapter<UnitUploadRAndPParam.VoiceBean, BaseViewHolder> getVoiceAdapter() {
        return new BaseQuickAdapter<UnitUploadRAndPParam.VoiceBean, BaseViewHolder>(R.layout.item_unit_upload_recording_picture) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, UnitUploadRAndPParam.VoiceBean voiceBean) {
                //获得界面是否是可编辑
                boolean processed=false;
                if (viewGroup!=null){if(viewGroup.isProcessed()){processed=true;}}
                //根据音频长短调整宽度
                int widthDp=voiceBean.getLength()*3+70;
                // The row width is length × 3 + 70 in dp, converted to pixels; a 10 s recording
                // gives 100 dp and a 0 s one gives 70 dp.
                ConstraintLayout cl=baseViewHolder.itemView.findViewById(R.id.cl_voice);
                ConstraintLayout.LayoutParams lp=(ConstraintLayout.LayoutParams) cl.getLayoutParams();
                lp.width= SizeUtils.dp2px(widthDp);
                cl.setLayoutParams(lp);
                //设置时间长度
                ((TextView)baseViewHolder.itemView.findViewById(R.id.tv_voice)).setText(voiceBean.getLength()+"s'");
                //获得播放状态
                boolean[] isPlay = viewGroup.getParam().getIsPlay();
                // isPlay is indexed by layout position, so the list must hold no more rows than
                // the array's length, which is MAX_VOICE_SIZE after a reset.
                AnimatorImageView iv_VoiceRight=baseViewHolder.itemView.findViewById(R.id.iv_voice);
                //判断是否播放
                iv_VoiceRight.animator(isPlay[baseViewHolder.getLayoutPosition()]);
                //判断是否播放
                if (!isPlay[ baseViewHolder.getLayoutPosition()] ){
                    //关闭播放动画
                    iv_VoiceRight.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.voice_play_animator));
                }
                //配置点击事件
                baseViewHolder.addOnClickListener(R.id.cl_voice);
                // The remove icon is shown only when the screen is not processed, because
                // setGone's boolean means "visible".
                baseViewHolder.addOnClickListener(R.id.iv_remove);
                //设置移除按钮
                baseViewHolder.setGone(R.id.iv_remove,!processed);
            }
        };
    }

    /**
     * 重置语音视图的动画
     */
    public void resetVoiceViewState(){
        //重置播放状态
        boolean[] isPlay=new boolean[UnitUploadRAndPParam.MAX_VOICE_SIZE];
        //设置播放状态
        viewGroup.getParam().setIsPlay(isPlay);
        //更新视图
        viewGroup.getParam().getVoiceAdapter().notifyDataSetChanged();
    }

    //播放请求监听器
    public interface onPlayClickListener{void onPlay(int pos);}
}
