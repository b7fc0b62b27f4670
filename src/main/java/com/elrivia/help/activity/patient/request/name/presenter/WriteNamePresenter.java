/*
 * Sets this screen's title and saves an entered real name into the stored patient application at a
 * given list position, then closes the activity.
 */
package com.elrivia.help.activity.patient.request.name.presenter;

import com.elrivia.help.activity.patient.request.name.WriteNameActivity;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.single.DoctorManager;

import java.util.List;

public class WriteNamePresenter {

    private WriteNameActivity activity;

    public WriteNamePresenter(WriteNameActivity activity) {
        this.activity = activity;
    }

    public void initView() {
        activity.setTvTitleView("真实姓名");
    }

    public void writeName(String name, int position) {
        // An empty entry shows a toast and leaves the screen open; text made only of spaces passes
        // this check.
        if (name == null || name.length() == 0) {
            activity.showToast("请输入您的真实姓名");
        } else {

            DoctorManager doctorManager = DoctorManager.getInstance();

            List<PatientApply> data = doctorManager.getPatientApplyList(doctorManager.getSession().getUserId());

            // position must be a valid index into the session user's application list; the -1
            // default from WriteNameActivity is out of range.
            PatientApply apply = data.get(position);

            apply.setCustName(name);

            doctorManager.updatePatientApply(apply);

            activity.finish();
        }
    }
}
