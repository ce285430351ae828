/*
 * Builds the "clone" function for a class. execute creates one function declaration owned by
 * containingClass and fills it with the class's receiver, three empty item lists, the value
 * parameters from the owner's package fragment provider, the OPEN setting and protected
 * visibility. It returns the declaration as a one-element list.
 */
package app.core;

import java.util.List;

public final class CloneFunction extends FunctionBase {
   public static final SymbolName CLONE_KEY = SymbolName.identifier("clone");

   @Override
   public final List execute() {
      final SourceMarker source = SourceMarkers.NONE;
      final destinationAccountInfo owner = this.containingClass;
      final FunctionDeclaration function = FunctionDeclaration.create(owner, CLONE_KEY, 1, source);
      final Receiver receiver = owner.getReceiver();
      final EmptyItems empty = EmptyItems.INSTANCE;
      function.initializeWith(null, receiver, empty, empty, empty, DescriptorHelper.getPackageFragmentProvider(owner).getValueParameters(), InsetsTypeHolder.OPEN, VisibilityLevels.PROTECTED);
      return CollectionUtils.singletonList(function);
   }

   public CloneFunction(StorageProvider storage, destinationAccountInfo owner) {
      super(storage, owner);
   }
}
