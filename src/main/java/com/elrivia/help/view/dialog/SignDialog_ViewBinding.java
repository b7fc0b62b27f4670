/*
 * Connects SignDialog's annotated fields to views in the dialog's layout and routes clicks on its
 * four buttons to onViewClicked through debouncing click listeners. unbind reverses all of this.
 * It can run only once per instance, because the target reference is cleared on the first call.
 */
package com.elrivia.help.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class SignDialog_ViewBinding implements Unbinder {
    private SignDialog target;
    /**
     * These four references keep the clickable views after the target's fields are set to null, so
     * unbind can still detach their listeners.
     */
    private View viewSignConfirm;
    private View viewSignCancel;
    private View viewUndo;
    private View viewRedo;

    public SignDialog_ViewBinding(SignDialog target) {
        // Uses the window's decor view as the root, so every id in the dialog's content layout can
        // be found from it. This needs setContentView to have run already.
        this(target, target.getWindow().getDecorView());
    }

    public SignDialog_ViewBinding(final SignDialog target, View source) {
        this.target = target;

        View view;
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        // A required view: the lookup fails at once if the layout lacks this id. The error names
        // the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_sign_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_sign_confirm, "field 'tvConfirm'", TextView.class);
        viewSignConfirm = view;
        // DebouncingOnClickListener drops a second click that arrives while an earlier one is
        // still pending. This comes on top of the PreventClicksUtil check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_sign_cancel, "field 'tvCancel'", TextView.class);
        viewSignCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_undo, "field 'ivUndo' and method 'onViewClicked'");
        target.ivUndo = Utils.castView(view, R.id.id_undo, "field 'ivUndo'", ImageView.class);
        viewUndo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_redo, "field 'ivRedo' and method 'onViewClicked'");
        target.ivRedo = Utils.castView(view, R.id.id_redo, "field 'ivRedo'", ImageView.class);
        viewRedo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The editor view gets no click handler; it is only bound to its field.
        target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    }

    @Override
    public void unbind() {
        SignDialog target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on views that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;
        target.tvConfirm = null;
        target.tvCancel = null;
        target.ivUndo = null;
        target.ivRedo = null;
        target.mPhotoEditorView = null;

        // Detaches the listeners so the views no longer keep the dialog alive through the
        // anonymous handlers.
        viewSignConfirm.setOnClickListener(null);
        viewSignConfirm = null;
        viewSignCancel.setOnClickListener(null);
        viewSignCancel = null;
        viewUndo.setOnClickListener(null);
        viewUndo = null;
        viewRedo.setOnClickListener(null);
        viewRedo = null;
    }
}
