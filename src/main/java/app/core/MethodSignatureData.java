/*
 * Immutable value holding a method's return type, value parameters, type parameters and errors.
 * equals compares these four fields. hashCode and toString also include a receiver type that is
 * always null and a hasStableParameterNames flag that is always false, so both keep the shape of a
 * six-field record.
 */
package app.core;

import java.util.List;

public final class MethodSignatureData {
  public final ClassicType returnType;
  public final List valueParameters;
  public final List typeParameters;
  public final List errors;

  public MethodSignatureData(
      ClassicType returnType, List valueParameters, List typeParameters, List errors) {
    this.returnType = returnType;
    this.valueParameters = valueParameters;
    this.typeParameters = typeParameters;
    this.errors = errors;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MethodSignatureData)) {
      return false;
    }
    MethodSignatureData other = (MethodSignatureData) obj;
    // All four fields are dereferenced here, so none may be null when equals is called.
    return this.returnType.equals(other.returnType)
        && this.valueParameters.equals(other.valueParameters)
        && this.typeParameters.equals(other.typeParameters)
        && this.errors.equals(other.errors);
  }

  @Override
  public final int hashCode() {
    // 961 = 31 * 31: the absent receiver type contributes 0
    int result = this.returnType.hashCode() * 961;
    // Each step computes (next hash + result) * 31; with a return hash of 1 and a value-parameter
    // hash of 2, 1 * 961 = 961, then (2 + 961) * 31 = 29853.
    result = (this.valueParameters.hashCode() + result) * 31;
    result = (this.typeParameters.hashCode() + result) * 31;
    // Boolean.hashCode(false) is 1237, the fixed contribution of the always-false flag.
    result = (Boolean.hashCode(false) + result) * 31;
    return this.errors.hashCode() + result;
  }

  @Override
  public final String toString() {
    ClassicType returnType = this.returnType;
    List valueParameters = this.valueParameters;
    List typeParameters = this.typeParameters;
    List errors = this.errors;
    StringBuilder sb = new StringBuilder();
    sb.append("MethodSignatureData(returnType=");
    sb.append(returnType);
    sb.append(", receiverType=");
    // The receiver type is always printed as the literal null.
    sb.append((Object) null);
    sb.append(", valueParameters=");
    sb.append(valueParameters);
    sb.append(", typeParameters=");
    sb.append(typeParameters);
    sb.append(", hasStableParameterNames=");
    sb.append(false);
    sb.append(", errors=");
    sb.append(errors);
    sb.append(")");
    return sb.toString();
  }
}
