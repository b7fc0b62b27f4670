/*
 * Contract for the floating player views: start playback and respond to icon clicks.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating;

public interface IPlayerRelated {
    void startPlayer();

    void onIconClicked();
}
