/*
 * Keeps long presses from reaching default handling such as a context menu.
 */
package app.ads2;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener // Consumes every long click
{
	@Override
	public boolean onLongClick(View v)
	{
		return true;
	}
}
