/*
 * Frame for ad content whose sizing and config live in a LayoutController built in the
 * constructor, sharing the focus tracker. On measure it passes the available sizes to the
 * controller only when a measure spec differs from the last one, then measures normally; failures
 * are logged per error reporter entry. Window focus changes are stored on the shared tracker under
 * its lock.
 */
package app.ads2;

import logging.LogWriter;
import model.ErrorEntry;
import config.CustomLayoutConfig;
import resources.ResourceProvider;
import app.progress.LayoutController;
import progress.LoadableImageViewListener;
import app.progress.ScreenInfo;
import reporting.ErrorReporterHub;
import focus.FocusTracker;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class ConfigurableFrameLayout extends FrameLayout
{
	public final FocusTracker focusTracker;
	public final LayoutController layoutController;
	
	public ConfigurableFrameLayout(Context context, ErrorReporterHub errorReporter, AdConfig adConfig, ScreenInfo screenInfo, ResourceProvider resProvider, String analyticsId, FocusTracker focusTracker, CustomLayoutConfig defaultLayoutConfig, LoadableImageViewListener loadableImageViewListener)
	{
		super(context);
		
		this.focusTracker = focusTracker;
		layoutController = new LayoutController(this, context, errorReporter, adConfig, screenInfo, resProvider, analyticsId, focusTracker, defaultLayoutConfig, loadableImageViewListener);
	}
	
	public CustomLayoutConfig getCustomLayoutConfig()
	{
		// Returns the config the controller holds now; AdContainerView compares it by reference.
		return layoutController.layoutConfig;
	}
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		LayoutController controller = layoutController;
		
		try
		{
			// Only recompute when the measure specs changed
			if(controller.lastWidthSpec != widthMeasureSpec || controller.lastHeightSpec != heightMeasureSpec)
			{
				// Specs are stored before updateSize, so if it throws, the same specs are not
				// retried on the next pass.
				controller.lastWidthSpec = widthMeasureSpec;
				controller.lastHeightSpec = heightMeasureSpec;
				// getSize drops the mode bits: AT_MOST 500 and EXACTLY 500 both pass 500, yet as
				// specs they differ and each triggers an update.
				controller.updateSize(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
			}
		}
		catch(Exception ex)
		{
			ErrorReporterHub reporter = controller.errorReporter;
			String stackTrace = Log.getStackTraceString(ex);
			for(ErrorEntry entry : (ArrayList<ErrorEntry>)reporter.entries.get())
				LogWriter.write(Log.ERROR, entry.tag, stackTrace, entry.target);
		}
		
		// Runs even after a failure, so the view still gets measured dimensions.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public final void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		FocusTracker tracker = focusTracker;
		// Written under the tracker's lock so readers holding it see a consistent value.
		synchronized(tracker.lock)
		{
			tracker.hasWindowFocus = hasFocus;
		}
	}
}
