package app.tasks;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

/**
 * A task that supports suspension.
 */
@Metadata
public
interface CoroutineTask
{
	/**
	 * May return COROUTINE_SUSPENDED and resume the continuation later instead.
	 */
	public Object execute(Continuation continuation);
}
