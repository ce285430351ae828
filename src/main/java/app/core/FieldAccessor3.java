package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class FieldAccessor3 extends CallableMember {

  public FieldAccessor3(Field field, boolean hasReceiver) {
    super(field, field.getGenericType(), hasReceiver
        ? field.getDeclaringClass()
        : null, new Type[0]);
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    validateArgs(args);
    Field field = (Field) member;
    // The first argument is the receiver when the field belongs to an instance
    return field.get(this.receiverClass != null ? ArrayCopy.first(args) : null);
  }
}
