/*
 * Replaces Banner 1.4's click listener (com.youth.banner.listener.OnBannerListener). A stand-in
 * written for this project.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
