/*
 * Part of the PictureSelector 2.x stand-in (com.luck.picture.lib) written for this project: the
 * full-screen preview of pictures (paged) and the player for a video or audio file.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;

import java.util.List;

final class MediaPreview {
    private MediaPreview() {
    }

    static void showImages(Activity activity, int position, final List<LocalMedia> medias, final ImageEngine engine) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(image);
                final ProgressBar loading = new ProgressBar(container.getContext());
                loading.setVisibility(View.GONE);
                page.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                String path = medias.get(index).getPath();
                if (engine != null) {
                    engine.loadImage(container.getContext(), path, image, null, new OnImageCompleteCallback() {
                        @Override
                        public void onShowLoading() {
                            loading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onHideLoading() {
                            loading.setVisibility(View.GONE);
                        }
                    });
                } else {
                    decodeInto(path, image, 2048);
                }
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                counter.setText((index + 1) + "/" + medias.size());
            }
        });
        int start = Math.max(0, Math.min(position, medias.size() - 1));
        pager.setCurrentItem(start);
        counter.setText((start + 1) + "/" + medias.size());
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }

    static void showPlayer(Activity activity, String path) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        VideoView video = new VideoView(activity);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MediaController controller = new MediaController(activity);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoPath(path);
        dialog.setContentView(root);
        dialog.show();
        video.start();
    }

    /** The file decoded down to about maxSide px, or a grey tile if it is no picture. */
    static void decodeInto(String path, ImageView view, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / maxSide);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setBackgroundColor(Color.DKGRAY);
        }
    }
}
