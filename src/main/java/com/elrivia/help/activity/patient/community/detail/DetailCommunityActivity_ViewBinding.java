/*
 * Connects DetailCommunityActivity's five annotated view fields to the inflated layout through
 * ButterKnife, with no click bindings; unbind clears them and may run only once.
 */
package com.elrivia.help.activity.patient.community.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.detail.view.FourButtonTitleView;
import com.elrivia.help.activity.patient.community.detail.view.UnitContentView;
import com.elrivia.help.activity.patient.community.detail.view.UnitTitleView;

public class DetailCommunityActivity_ViewBinding implements Unbinder {
    private DetailCommunityActivity target;

    public DetailCommunityActivity_ViewBinding(DetailCommunityActivity target) {
        // Searches from the window's decor view, so all five ids must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public DetailCommunityActivity_ViewBinding(DetailCommunityActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when no view has its id or the view is not of the
        // given class, for example a webView id bound to something other than a WebView.
        target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", UnitTitleView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.unitButton = Utils.findRequiredViewAsType(source, R.id.unit_button, "field 'unitButton'", FourButtonTitleView.class);
        target.unitContent = Utils.findRequiredViewAsType(source, R.id.unit_content, "field 'unitContent'", UnitContentView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DetailCommunityActivity target = this.target;
        // A second unbind throws instead of running with a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views, the WebView included,
        // once bindings are cleared.
        target.unitTitle = null;
        target.tvSignature = null;
        target.unitButton = null;
        target.unitContent = null;
        target.webView = null;
    }
}
