/*
 * Screen where the user types a real name for the patient application at the index passed in the
 * intent. The finish button hands the text and that index to WriteNamePresenter, which saves the
 * name and closes the screen.
 */
package com.elrivia.help.activity.patient.request.name;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.request.name.presenter.WriteNamePresenter;
import com.elrivia.help.util.PreventClicksUtil;

public class WriteNameActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * List index of the patient application to edit, passed unchanged to the presenter; it is -1
     * when the extra is missing.
     */
    private int position;

    public static void actionStart(Context context, int position) {
        Intent intent = new Intent(context, WriteNameActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_name);
        ButterKnife.bind(this);

        position = getIntent().getIntExtra("position", -1);

        WriteNamePresenter presenter = new WriteNamePresenter(this);
        presenter.initView();
    }

    public void setTvTitleView(String s) {
        tvTitle.setText(s);
    }

    @OnClick({R.id.ivBack, R.id.tv_finish})
    public void onViewClicked(View view) {
        // A repeated click on the same view id, as judged by PreventClicksUtil, is ignored.
        if (PreventClicksUtil.check(view.getId())) {//防止重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_finish:
                // A new presenter is created on each click; it holds only the activity reference,
                // so separate instances share nothing else.
                WriteNamePresenter presenter = new WriteNamePresenter(this);
                presenter.writeName(etName.getText().toString(), position);
                break;
        }
    }

}
