/*
 * Connects UploadVideoActivity's btnFinish and recyclerView fields to the views with matching ids
 * under the given source view, and releases them again in unbind.
 */
package com.pelmevex.app247567.activity.Pai;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
    private UploadVideoActivity target;

    public UploadVideoActivity_ViewBinding(UploadVideoActivity target, View source) {
        this.target = target;

        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadVideoActivity target = this.target;
        // unbind may run only once: the target is read and then nulled, so a second call finds
        // null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFinish = null;
        target.recyclerView = null;
    }
}
