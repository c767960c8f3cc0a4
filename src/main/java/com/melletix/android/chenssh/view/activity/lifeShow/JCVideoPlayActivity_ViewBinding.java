/*
 * Binds JCVideoPlayActivity to its layout. The constructor puts the required player view into
 * target.playerStandard and gives the root view a debounced click listener that calls
 * target.onClick. unbind reverses both steps and drops the target, so a binding is used from
 * construction to a single unbind.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Binds the video player of JCVideoPlayActivity and the root view that closes it.
 */
public class JCVideoPlayActivity_ViewBinding<T extends JCVideoPlayActivity> implements Unbinder {
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View viewRoot;

    @UiThread
    public JCVideoPlayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.playerStandard = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'playerStandard'", JCVideoPlayerStandard.class);
        view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.playerStandard = null;

        // Removing the listener stops the root view from calling into the target after unbinding.
        viewRoot.setOnClickListener(null);
        viewRoot = null;

        this.target = null;
    }
}
