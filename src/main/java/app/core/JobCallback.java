/*
 * Handlers for an Intent, a job start with JobParameters, and a stop by integer id.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;

public abstract interface JobCallback
{
	public abstract void handleIntent(Intent intent);
	
	public abstract void handleStart(JobParameters params);
	
	public abstract boolean handleStop(int id);
}
