// Stand-in for the Google Mobile Ads banner (an ad service, not rebuilt here): a plain view that loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(Context cont)
	{
		super(cont);
	}

	// with no ad loaded, it takes no room, so the views below it show
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(0, 0);
	}

	public void setAdSize(AdSize adSize)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	/**
	 * This stub loads nothing, unlike the Google Mobile Ads AdView, which requests and shows an
	 * ad.
	 */
	public void loadAd(AdRequest adRequest)
	{
	}
}
