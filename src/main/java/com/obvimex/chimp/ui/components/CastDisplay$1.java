package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import rx.functions.Func1;

/**
 * Maps each player view model to its video's tile asset, or to null when the view model is null.
 * CastDisplay feeds this into the background image.
 */
class CastDisplay$1 implements Func1
{
	public Object call(Object object)
	{
		return getBackgroundAsset((PlayerVM)object);
	}

	public Asset getBackgroundAsset(PlayerVM viewModel)
	{
		Asset asset;
		if(viewModel != null)
		{
			// Reads the asset through the session and its video, so a non-null view model needs
			// both.
			asset = viewModel.session.video.getTileAsset();
		}
		else
		{
			asset = null;
		}
		return asset;
	}

	CastDisplay$1(CastDisplay castdisplay)
	{
		display = castdisplay;
	}

	final CastDisplay display;
}
