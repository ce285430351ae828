/*
 * Supplies a fixed array of RolloutStatus rules through RuleSource; getRules returns the array
 * given at construction.
 */
package app.core;

public final class ArrayProvider
  implements RuleSource
{
  public final RolloutStatus[] filters;
  
  public final int mode;
  
  public ArrayProvider(RolloutStatus[] filters, int mode) {
	  this.mode = mode;
      this.filters = filters;
  }
  
  @Override
  public final RolloutStatus[] getRules()
  {
	// Every mode value takes the default branch.
	switch (this.mode)
	{
		default:
		RolloutStatus[] defaults = RuleDefaults.DEFAULTS;
		return this.filters;
	}
  }
}
