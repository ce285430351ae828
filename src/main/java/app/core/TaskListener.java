package app.core;

import android.window.BackEvent;

/**
 * Callbacks for attach, detach, cancel and refresh. Only attach and detach receive a BackEvent.
 */
public interface TaskListener
{
	public abstract void onAttach(BackEvent backEvent);
	
  void onCancel();
  
  public abstract void onDetach(BackEvent backEvent);
  
  void onRefresh();
}
