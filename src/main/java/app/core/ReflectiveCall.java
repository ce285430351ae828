/*
 * A property reference whose callWithTwo packs both arguments into an array and invokes them
 * through the CallableDescriptor from getClassInfo. getClassInfo takes that info from the Kotlin
 * property that getKotlinProperty returns. getCallable builds the property through ClassFactory's
 * shared factory.
 */
package app.core;

public final class ReflectiveCall extends PropertyReference implements CameraDescriptor {

  @Override
  public final Object callWithTwo(Object a, Object b) {
    CallableInfo info = getClassInfo();
    Object[] args = new Object[] {a, b};
    return ((CallableDescriptor) info).invoke3(args);
  }

  @Override
  public final Callable2 getCallable() {
    return ClassFactory.factory.createProperty(this);
  }

  public ReflectiveCall(Object receiver, Class memberOwner, String name, String signature, int flags) {
    super(receiver, memberOwner, name, signature, flags);
  }
    @Override
    public final CallableInfo getClassInfo() {
      return ((CameraDescriptor) getKotlinProperty()).getClassInfo();
    }
}
