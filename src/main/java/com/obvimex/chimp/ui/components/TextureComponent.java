/*
 * Component wrapping a texture view; it publishes surface availability and size and applies a
 * transform matrix. onInit installs the surface listener. onBind pairs the matrix prop with the
 * observed surface size so the matrix is applied to the view.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Matrix;
import android.view.TextureView;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.ui.model.TextureData;
import com.obvimex.chimp.ui.props.Prop;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class TextureComponent extends SizeableComponent<TextureView>
{

	/**
	 * Starts with null so size observers get a value before any surface exists.
	 */
	protected BehaviorSubject<TextureData> textureDataSubject = BehaviorSubject.create((TextureData) null);

	public Prop<Matrix> transformMatrix = new Prop<>(null);

	@Override protected void onInit()
	{
		super.onInit();
		
		view.setSurfaceTextureListener(new TextureComponent$1(this));
	}

	@Override protected void onBind()
	{
		super.onBind();

		subscribeOnce("transformMatrix", transformMatrix.observable(), observeTextureSize(), new TextureComponent$2(this));
	}

	public Observable<Size> observeTextureSize()
	{
		// distinctUntilChanged drops repeats, such as a size-change callback reporting the same
		// surface size again. Whether two sizes count as equal depends on Size's equals.
		return textureDataSubject.map(new TextureComponent$3(this)).distinctUntilChanged();
	}

}
