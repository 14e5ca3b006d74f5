/*
 * Finds SuperPlayActivity's player view and top spacer and stores them in its fields, then clears
 * both in unbind, which throws if called twice.
 */
package com.ixretro.teenagerapp.activity.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class SuperPlayActivity_ViewBinding implements Unbinder {
    private SuperPlayActivity target;

    public SuperPlayActivity_ViewBinding(SuperPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuperPlayActivity_ViewBinding(SuperPlayActivity target, View source) {
        this.target = target;

        // The player view is cast to SuperPlayerView, while viewTop only needs a plain View, so
        // its type is not checked.
        target.spv = Utils.findRequiredViewAsType(source, R.id.super_player_view, "field 'spv'", SuperPlayerView.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    }

    @Override
    public void unbind() {
        SuperPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spv = null;
        target.viewTop = null;
    }
}
