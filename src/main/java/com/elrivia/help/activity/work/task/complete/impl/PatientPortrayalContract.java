/*
 * Pairs a view that receives the emphasis-attention list with a presenter that requests it, both
 * built on the shared MVP base interfaces.
 */
package com.elrivia.help.activity.work.task.complete.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class PatientPortrayalContract {

    public interface View extends IBaseView {
        void emphasisAttentionResult(List<EmphasisAttention> data);
    }

    public interface Presenter extends IBasePresenter<View> {
        void getEmphasisAttentionList();
    }
}
