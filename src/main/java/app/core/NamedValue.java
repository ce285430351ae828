/*
 * Base for values holding a name and an integer code; getName returns the name and describe
 * delegates to Descriptions.
 */
package app.core;

public abstract class NamedValue
  implements NameResolver
{
  public final String name;
  public final int code;
  
  public NamedValue(String name, int code)
  {
	  this.code = code;
	  this.name = name;
  }
  
  @Override
  public final String getName()
  {
	  // Every code takes the default branch, so code never changes these results.
	  switch (this.code)
	  {
	  	default:
		return this.name;
	  }
  }
  
  @Override
  public final String describe(FunctionDescriptor descriptor)
  {
	  switch (this.code)
	  {
	  	default:
		return Descriptions.describe(this, descriptor);
	  }
  }
}
