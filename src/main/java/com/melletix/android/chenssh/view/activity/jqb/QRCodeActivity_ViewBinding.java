/*
 * Connects a QRCodeActivity to its layout: it stores the QR image view and the title in the
 * activity's fields, and sends clicks on the cancel and save views to the activity's
 * onClick(View). unbind clears all of it, and calling it twice throws.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the QR picture and title of QRCodeActivity, and its cancel and save buttons.
 */
public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is caught.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View viewTextQrcodeCancel;
    private View viewTextQrcodeSave;

    @UiThread
    public QRCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Both views are required; a missing id or a different view class throws, with the quoted
        // field name in the message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text_qrcode_title, "field 'title'", TextView.class);
        // Cancel and save both pass the tapped view to the same onClick(View), so the view's id is
        // all that tells them apart.
        view = Utils.findRequiredView(source, R.id.text_qrcode_cancel, "method 'onClick'");
        viewTextQrcodeCancel = view;
        // Debouncing drops a second fast tap, so one double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_qrcode_save, "method 'onClick'");
        viewTextQrcodeSave = view;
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
        // A second call throws instead of failing on the already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.title = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the activity.
        viewTextQrcodeCancel.setOnClickListener(null);
        viewTextQrcodeCancel = null;
        viewTextQrcodeSave.setOnClickListener(null);
        viewTextQrcodeSave = null;

        this.target = null;
    }
}
