/*
 * Builds an ad screen as a frame whose state lives in an AdController created in the constructor.
 * addContentViews resets the layout controller, picks the landscape or portrait slot by comparing
 * the container's width and height, and optionally adds a center-cropped background image before
 * the ad layout. onLayout reacts only to bounds changes: it swaps in the layout config for the
 * current orientation, resizes the ad layout through the controller and passes the new width on.
 * Any throwable there is written to the log once per error reporter entry.
 */
package app.ads2;

import logging.LogWriter;
import model.AdInitParams;
import model.ErrorEntry;
import slots.AdSlot;
import images.LoadableImageView;
import config.CustomLayoutConfig;
import resources.ResourceProvider;
import app.progress.AdCallbacks;
import app.progress.AdController;
import progress.LoadableImageViewListener;
import sizing.SizeProvider;
import reporting.ErrorReporterHub;
import focus.FocusTracker;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public final class AdContainerView extends FrameLayout
{
	public final AdController controller;
	
	static
	{
		AdContainerView.class.toString();
	}
	
	public AdContainerView(Activity activity, AdInitParams initParams, ErrorReporterHub errorReporter, AdConfig adConfig, ResourceProvider resProvider, AdCallbacks adCallbacks, SizeProvider sizeProvider, FocusTracker focusTracker, LoadableImageViewListener loadableImageViewListener)
	{
		super(activity);
		
		controller = new AdController(this, activity, initParams, errorReporter, adConfig, resProvider, adCallbacks, sizeProvider, focusTracker, loadableImageViewListener);
	}
	
	public final void addContentViews()
	{
		AdController ctrl = controller;
		
		ctrl.adLayout.layoutController.reset();
		
		// Equal width and height count as portrait; e.g. a 1080x1080 container picks portraitSlot.
		AdSlot adSlot = ctrl.container.getWidth() > ctrl.container.getHeight()? ctrl.adConfig.landscapeSlot : ctrl.adConfig.portraitSlot;
		// With no slot for this orientation, no background is added and only the ad layout goes
		// in.
		if(adSlot != null)
		{
			LoadableImageView image = (LoadableImageView)(ctrl.backgroundImage = ctrl.imageFactory.createImageView(ctrl.activity, adSlot));
			// -1 is MATCH_PARENT, so the background fills the container both ways.
			ctrl.container.addView(image, new LayoutParams(-1, -1, Gravity.CENTER));
			ctrl.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		
		// Added after the background so it draws on top; the zero size is replaced in onLayout by
		// createLayoutParams.
		ctrl.container.addView(ctrl.adLayout, new LayoutParams(0, 0, Gravity.CENTER));
	}
	
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		
		// Layout passes with unchanged bounds skip the config swap and resize.
		if(changed)
		{
			AdController ctrl = controller;
			
			final int WIDTH = r - l;
			final int HEIGHT = b - t;
			
			try
			{
				CustomLayoutConfig providedConfig = ctrl.adLayout.getCustomLayoutConfig();
				CustomLayoutConfig configToUse = WIDTH > HEIGHT? ctrl.adConfig.landscapeLayoutConfig : ctrl.adConfig.portraitLayoutConfig;
				
				// Compares by reference, so the config is reapplied only when a different object
				// is chosen, e.g. after rotating from portrait to landscape.
				if(providedConfig != configToUse)
					ctrl.adLayout.layoutController.applyLayoutConfig(configToUse);
				
				ctrl.adLayout.setLayoutParams(ctrl.createLayoutParams(WIDTH, HEIGHT));
				
				ctrl.applyWidth(WIDTH);
			}
			catch(Throwable ex)
			{
				ErrorReporterHub reporter = ctrl.errorReporter;
				String stackTrace = Log.getStackTraceString(ex);
				// The stack trace goes to every entry with that entry's tag and target, and layout
				// carries on.
				for(ErrorEntry entry : (ArrayList<ErrorEntry>)reporter.entries.get())
					LogWriter.write(Log.ERROR, entry.tag, stackTrace, entry.target);
			}
		}
	}
}
