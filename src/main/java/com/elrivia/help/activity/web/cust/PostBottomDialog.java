/*
 * Bottom sheet for writing an answer or a reply, with a character counter and an optional @ button
 * for mentioning community members. Constructor arguments are kept in fields that bindView reads
 * when the layout is bound. A non-null userName switches the sheet to reply mode and shows who is
 * being answered. Mentions are inserted into the TopicEditText through addAtPerson. On submit, the
 * typed text and the mentioned members, one entry per memberId, go to OnSubmitListener.
 */
package com.elrivia.help.activity.web.cust;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.publish.CommunityMembersActivity;
import com.elrivia.help.activity.web.model.AtPersonListBean;
import com.hyphenate.easeui.model.TopicBean;
import com.hyphenate.easeui.ui.TopicEditText;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

public class PostBottomDialog extends BottomDialog {

    /**
     * Receives the raw text and the deduplicated mention list; the dialog itself neither validates
     * nor dismisses on submit.
     */
    public interface OnSubmitListener {
        void onSubmit(String content, List<AtPersonListBean> atPersonList);
    }

    private TextView tvInput;//输入文字
    private TextView tvSubmit;//提交文字
    private TextView tvLimit;//限制条数文字
    private ImageView ivAt;
    private TopicEditText etCommentContent;
    private TextView tvName;
    private TextView tvPositionName;

    private static final int MAX_EDIT_SIZE = 150;//最多输入内容
    private OnSubmitListener onSubmitListener;//输入完成回调
    private String userName;
    private String userPosition;
    private String communityId;
    private boolean isShowAt;

    /**
     * Answer mode: userName stays null, so bindView hides the name, and the @ button stays hidden
     * because isShowAt is false.
     */
    public PostBottomDialog(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public PostBottomDialog(String userName, String userPosition, OnSubmitListener onSubmitListener, String communityId, boolean showAt) {
        this.onSubmitListener = onSubmitListener;
        this.userName = userName;
        this.userPosition = userPosition;
        this.communityId = communityId;
        this.isShowAt = showAt;
    }

    @Override
    public void bindView(View v) {
        tvInput = v.findViewById(R.id.tvInput);
        tvName = v.findViewById(R.id.tvName);
        tvPositionName = v.findViewById(R.id.tvPositionName);
        tvLimit = v.findViewById(R.id.tvLimit);
        tvSubmit = v.findViewById(R.id.tvSubmit);
        etCommentContent = v.findViewById(R.id.etCommentContent);
        ivAt = v.findViewById(R.id.ivAt);

        // The @ button needs both the flag and a non-empty communityId, because the member picker
        // is opened for that community.
        if (isShowAt && !TextUtils.isEmpty(communityId)){
            ivAt.setVisibility(View.VISIBLE);
        }else {
            ivAt.setVisibility(View.GONE);
        }

        initLimit();

        // tvPositionName is only set alongside a name; without userName its visibility is left as
        // the layout defines it.
        if (userName != null){
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(userName);
            if (userPosition != null){
                tvPositionName.setVisibility(View.VISIBLE);
                tvPositionName.setText(userPosition);
            }else {
                tvPositionName.setVisibility(View.GONE);
            }
            tvInput.setText("正在回复：");
        }else {
            tvName.setVisibility(View.GONE);
            tvInput.setText("请输入回答内容");
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSubmitListener != null) {
                    // Mentions are rebuilt on every submit from the objects held by the edit text,
                    // keeping the first entry per memberId; mentioning the same member twice, for
                    // example, yields one AtPersonListBean.
                    List<AtPersonListBean> atPersonList = new ArrayList<>();
                    for (TopicBean topicBean : etCommentContent.getmTObjectsList()){
                        if (!containsAtPerson(atPersonList, topicBean.getMemberId())){
                            atPersonList.add(AtPersonListBean.fromTopicBean(topicBean));
                        }
                    }
                    // The text is sent as typed, even when empty.
                    onSubmitListener.onSubmit(etCommentContent.getEditableText().toString(),atPersonList);
                }
            }
        });
        ivAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communityId != null){
                    CommunityMembersActivity.launch(getActivity(), communityId);
                }
            }
        });
    }

    /**
     * Linear search by memberId that calls equals on each stored id.
     */
    private boolean containsAtPerson(List<AtPersonListBean> atPersonList, String memberId) {
        for (AtPersonListBean atPersonBean : atPersonList){
            if (atPersonBean.getMemberId().equals(memberId)){
                return true;
            }
        }
        return false;
    }

    private void initLimit() {
        etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the chars of the whole text after each change, so typing "hello" shows
                // 5/150; here the counter only reports the length.
                int number = editable.toString().length();//已输入字数
                tvLimit.setText(number+"/150");
            }
        });
    }

    /**
     * Inserts the member as a mention object in the edit text, where the submit handler later
     * collects it.
     */
    public void addAtPerson(TopicBean topicBean){
        etCommentContent.setObject(topicBean);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_post_bottom;
    }
}
