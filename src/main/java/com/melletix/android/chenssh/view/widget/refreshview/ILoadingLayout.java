/*
 * Declares setters for a loading indicator's text and look: the last-updated label, the pull,
 * release and refreshing labels, its drawable and its typeface.
 */
package com.melletix.android.chenssh.view.widget.refreshview;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    public void setLastUpdatedLabel(CharSequence label);

    public void setLoadingDrawable(Drawable drawable);

    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setReleaseLabel(CharSequence releaseLabel);

    public void setTextTypeface(Typeface tf);

}
