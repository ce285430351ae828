/*
 * Wraps a ClassName holding a dotted qualified name and lets callers move through it. child
 * appends a segment, parent drops the last one, shortName gives the last segment and startsWith
 * tests the first. The root is the empty name. Null arguments and null results are reported
 * through throwNotNullViolation, which builds a message from a numeric code and throws. The parent
 * is cached on first use, and names built by child begin with their parent already set.
 */
package app.core;

public final class FqName {
   /**
    * The empty name: isRoot returns true for it and parent throws on it.
    */
   public static final FqName ROOT = new FqName("");
   public final ClassName unsafe;
   /**
    * Cached parent, set by the three-argument constructor or filled lazily by parent(). It is
    * transient, so it is not serialized.
    */
   public transient FqName parent;

   public FqName(String fqName) {
      if (fqName == null) {
         throwNotNullViolation(1);
         throw null;
      }
      // The ClassName is built with a back reference to this object.
      this.unsafe = new ClassName(this, fqName);
   }

   public FqName(ClassName fqName) {
      if (fqName == null) {
         throwNotNullViolation(2);
         throw null;
      }
      this.unsafe = fqName;
   }

   public FqName(ClassName fqName, FqName parent) {
      this.unsafe = fqName;
      this.parent = parent;
   }

   /**
    * The code selects the message, the arguments and the exception type. Codes 4 to 7 and 9 to 11
    * report a null return with two arguments and throw IllegalStateException. All other codes
    * report a null argument with three arguments and throw IllegalArgumentException. For example,
    * code 14 names parameter 'shortName' of method topLevel.
    */
   public static void throwNotNullViolation(int code) {
      String format;
      switch(code) {
      case 4:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
         format = "@NotNull method %s.%s must not return null";
         break;
      default:
         format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
         break;
      }

      int size;
      switch(code) {
      case 4:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
         size = 2;
         break;
      default:
         size = 3;
         break;
      }

      Object[] args = new Object[size];
      switch(code) {
      case 1:
      case 2:
      case 3:
         args[0] = "fqName";
         break;
      case 4:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
         args[0] = "kotlin/reflect/jvm/internal/impl/name/FqName";
         break;
      case 8:
         args[0] = "name";
         break;
      case 12:
         args[0] = "segment";
         break;
      case 13:
         args[0] = "other";
         break;
      case 14:
         args[0] = "shortName";
         break;
      default:
         args[0] = "names";
         break;
      }

      switch(code) {
      case 4:
         args[1] = "asString";
         break;
      case 5:
         args[1] = "toUnsafe";
         break;
      case 6:
      case 7:
         args[1] = "parent";
         break;
      case 9:
         args[1] = "shortName";
         break;
      case 10:
         args[1] = "shortNameOrSpecial";
         break;
      case 11:
         args[1] = "pathSegments";
         break;
      default:
         args[1] = "kotlin/reflect/jvm/internal/impl/name/FqName";
         break;
      }

      switch(code) {
      case 1:
      case 2:
      case 3:
         args[2] = "<init>";
         break;
      case 4:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
         // Messages for null returns have only two arguments, so no method name is set here.
         break;
      case 8:
         args[2] = "child";
         break;
      case 12:
      case 13:
         args[2] = "startsWith";
         break;
      case 14:
         args[2] = "topLevel";
         break;
      default:
         args[2] = "fromSegments";
         break;
      }

      String message = String.format(format, args);
      RuntimeException exception;
      switch(code) {
      case 4:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
         exception = new IllegalStateException(message);
         break;
      default:
         exception = new IllegalArgumentException(message);
         break;
      }

      throw exception;
   }

   public static FqName topLevel(Name shortName) {
      if (shortName == null) {
         throwNotNullViolation(14);
         throw null;
      }
      if (shortName == null) {
         ClassName.throwNullValue(17);
         throw null;
      }
      // The new ClassName records the short name's text, the root's ClassName as its parent, and
      // the Name itself.
      return new FqName(new ClassName(shortName.asString(), ROOT.toUnsafe(), shortName));
   }

   public ClassName toUnsafe() {
      ClassName result = this.unsafe;
      if (result == null) {
         throwNotNullViolation(5);
         throw null;
      }
      return result;
   }

   public String asString() {
      String result = this.unsafe.fqName;
      if (result == null) {
         ClassName.throwNullValue(4);
         throw null;
      }
      return result;
   }

   public FqName child(Name name) {
      if (name == null) {
         throwNotNullViolation(8);
         throw null;
      }
      // Passing this as the parent lets the child's parent() return at once without recomputing.
      return new FqName(this.unsafe.child(name), this);
   }

   public boolean isRoot() {
      return this.unsafe.fqName.isEmpty();
   }

   public Name shortName() {
      Name result = this.unsafe.shortNameOrRoot();
      if (result == null) {
         throwNotNullViolation(9);
         throw null;
      }
      return result;
   }

   public FqName parent() {
      FqName cached = this.parent;
      if (cached != null) {
         if (cached == null) {
            throwNotNullViolation(6);
            throw null;
         }
         return cached;
      }
      // The root has no parent, so asking for one throws "root".
      if (this.isRoot()) {
         throw new IllegalStateException("root");
      }
      ClassName unsafeName = this.unsafe;
      ClassName parentName = unsafeName.parent;
      if (parentName == null) {
         if (unsafeName.fqName.isEmpty()) {
            throw new IllegalStateException("root");
         }
         // If the ClassName has not yet derived its parent, compute() fills it in before it is
         // read again.
         unsafeName.compute();
         parentName = unsafeName.parent;
         if (parentName == null) {
            ClassName.throwNullValue(8);
            throw null;
         }
      }
      // The result is stored, so later calls return the same object.
      return this.parent = new FqName(parentName);
   }

   public Name shortNameOrSpecial() {
      ClassName unsafeName = this.unsafe;
      if (unsafeName.fqName.isEmpty()) {
         // The empty name has no last segment, so the special root Name is returned instead.
         Name root = ClassName.ROOT;
         if (root == null) {
            ClassName.throwNullValue(12);
            throw null;
         }
         return root;
      }
      Name result = unsafeName.shortNameOrRoot();
      if (result == null) {
         ClassName.throwNullValue(13);
         throw null;
      }
      return result;
   }

   public boolean startsWith(Name segment) {
      if (segment == null) {
         throwNotNullViolation(12);
         throw null;
      }
      String fqName = this.unsafe.fqName;
      // An empty name never starts with a segment, so it returns false.
      if (!fqName.isEmpty()) {
         // 46 is the '.' character, and the first segment ends at the first dot or at the end of
         // the string. "a.b" against "a" gives end 1, equal lengths and a matching region, so
         // true. "ab.c" against "a" gives end 2, so false.
         int firstSegmentEnd = fqName.indexOf(46);
         if (firstSegmentEnd == -1) {
            firstSegmentEnd = fqName.length();
         }
         String segmentName = segment.asString();
         if (firstSegmentEnd == segmentName.length() && fqName.regionMatches(0, segmentName, 0, firstSegmentEnd)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FqName)) {
         return false;
      } else {
         FqName that = (FqName)other;
         // Equality is delegated to the wrapped ClassName, while hashCode uses only the name
         // string.
         return this.unsafe.equals(that.unsafe);
      }
   }

   @Override
   public int hashCode() {
      return this.unsafe.fqName.hashCode();
   }

   @Override
   public String toString() {
      return this.unsafe.toString();
   }
}
