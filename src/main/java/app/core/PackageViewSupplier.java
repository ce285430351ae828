/*
 * Computes one of three values for a package view, chosen by id. Id 0 returns
 * PackageFragmentUtils.getFragments for the owner's fqName from the module's package provider. Id
 * 1 returns hasFragment for the same provider and name. Any other id builds a scope. Ids 0 and 1
 * call checkValid on the module before reading packageProviderLazy.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PackageViewSupplier implements ValueProvider3 {
    public final int id;
    public final Output owner;

    public PackageViewSupplier(Output owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object getValue5() {
        switch (this.id) {
            case 0: {
                Output output = this.owner;
                Intrinsics.checkNotNullParameter(output, "this$0");
                Value6 module = output.module;
                module.checkValid();
                return PackageFragmentUtils.getFragments((CompositePackageProvider) module.packageProviderLazy.getValue(), output.fqName);
            }
            case 1: {
                Output output = this.owner;
                Intrinsics.checkNotNullParameter(output, "this$0");
                Value6 module = output.module;
                module.checkValid();
                return PackageFragmentUtils.hasFragment((CompositePackageProvider) module.packageProviderLazy.getValue(), output.fqName);
            }
            default: {
                Output output = this.owner;
                Intrinsics.checkNotNullParameter(output, "this$0");
                LazyValue2 lazyFlag = output.lazyMembers;
                KProperty[] kPropertyArr = Output.properties;
                Scope scope;
                // When the delegate behind properties[1] is true, DefaultSetProvider.INSTANCE is
                // returned and the fragment list is never read.
                if ((Boolean) DelegateValues.getValue(lazyFlag, kPropertyArr[1])) {
                    scope = DefaultSetProvider.INSTANCE;
                } else {
                    Iterable iterable = (Iterable) (List) DelegateValues.getValue(output.packageFragments, kPropertyArr[0]);
                    // The list is presized from the fragment count and filled with each fragment's
                    // getScope6 result, in iteration order.
                    ArrayList rawList = new ArrayList<>(ListUtils2.sizeOf(iterable));
                    for (ResultSource item : (Iterable<ResultSource>) iterable) {
                        rawList.add(item.getScope6());
                    }
                    Value6 module;
                    FqName fqName;
                    // join adds a ModuleFqNameKey for the same module and name to the fragment
                    // scopes. The merged scope gets a debug name such as "package view scope for
                    // a.b in " followed by the module name.
                    ArrayList scopes = CollectionJoiner.join(rawList, new ModuleFqNameKey(module = output.module, fqName = output.fqName));
                    scope = CollectionUtils.merge("package view scope for " + fqName + " in " + module.getName(), scopes);
                }
                return scope;
            }
        }
    }
}
