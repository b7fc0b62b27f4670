/*
 * Declares video extras a screen provides: changing a CourseCoverVideo's ratio and its label,
 * reading the ratio, and showing the document.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

import com.elrivia.help.view.video.CourseCoverVideo;

public interface IVideoExtendFunction {

    void changeRatio(CourseCoverVideo gsyVideoPlayer);

    void changeRatioText(float changeRatio, CourseCoverVideo gsyVideoPlayer);

    float getRatio();

    void showDocument();
}
