/*
 * Timer task that, on each run, hands itself to its callback function.
 */
package app.timer;

import functions.Function1;

import java.util.TimerTask;

import kotlin.Metadata;

@Metadata
public final class CallbackTimerTask extends TimerTask
{
	Function1 callback;
	@Override
	public void run()
	{
		callback.invoke(this);
	}
}
