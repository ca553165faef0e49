/*
 * Shows progress with two stretched images: the full image fills the frame, and the ratio image
 * over it starts at zero width and widens on each progress callback.
 */
package app.ads2;

import images.LoadableImageView;
import images.ViewFactory;
import config.SplitImageConfig;
import app.progress.ProgressListener;
import app.progress.ProgressSnapshot;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class SplitImageView extends FrameLayout implements ProgressListener
{
	public final LoadableImageView ratioImage;
	public SplitImageView(Context context, ViewFactory viewFactory, SplitImageConfig config)
	{
		super(context);
		
		ImageView image = viewFactory.createImageView(context, config.fullImage);
		ratioImage = viewFactory.createImageView(context, config.ratioImage);
		
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		ratioImage.setScaleType(ImageView.ScaleType.FIT_XY);
		
		addView(image, new LayoutParams(-1, -1));
		// Added second so it draws over the full image.
		addView(ratioImage, new LayoutParams(0, -1));
	}
	
	@Override
	public void onProgress(ProgressSnapshot progress)
	{
		ViewGroup.LayoutParams ratioParams = ratioImage.getLayoutParams();
		// The frame's width times the ratio, truncated; e.g. 400 px at 0.25 gives 100.
		ratioParams.width = (int)(getWidth() * progress.ratio);
		ratioImage.setLayoutParams(ratioParams);
	}
}
