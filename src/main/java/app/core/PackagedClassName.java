/*
 * Pairs a package FqName with a relative class name and derives numbered names from it.
 */
package app.core;

public abstract class PackagedClassName {
   public final FqName packageFqName;
   public final String relativeName;

   public PackagedClassName(FqName packageFqName, String relativeName) {
      Preconditions2.checkNotNullParameter(packageFqName, "packageFqName");
      this.packageFqName = packageFqName;
      this.relativeName = relativeName;
   }

   public final Name getNameAt(int index) {
      // The index is appended to the relative name as text: relative name "Function" with index 2
      // gives the identifier "Function2".
      return Name.identifier(this.relativeName + index);
   }

   @Override
   public final String toString() {
      return SessionFactory.appendAndBuild(new StringBuilder().append(this.packageFqName).append('.'), this.relativeName, 'N');
   }
}
