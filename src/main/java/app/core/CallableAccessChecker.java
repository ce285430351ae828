package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;

public abstract class CallableAccessChecker {

    // Returns false as soon as one Java member behind the callable is not accessible
    public static final boolean isCallableAccessible(Callable2 callable) {

        // Provider4 is tested before ReflectionOwner because its callables are cast to
        // ReflectionOwner too; in the other order they would skip the getSource() check.
        if (callable instanceof Provider4) {

            ReflectionOwner reflectProvider = (ReflectionOwner) callable;
            AccessibleObject field = ReflectionHelpersKt.getJavaField(reflectProvider);


            // A null member leaves nothing to check, so that step passes.
            if (field != null) {
                if (!field.isAccessible()) return false;
            }

            AccessibleObject extraCheck = ReflectionHelpersKt.getJavaMethod(reflectProvider.getClassInfo());


            if (extraCheck != null) {
                if (!extraCheck.isAccessible()) return false;
            }

            extraCheck = ReflectionHelpersKt.getJavaMethod(((Provider4) callable).getSource());
            if (extraCheck != null) {
                if (!extraCheck.isAccessible()) return false;
            }


        } else if (callable instanceof ReflectionOwner) {

            ReflectionOwner reflectProvider = (ReflectionOwner) callable;
            AccessibleObject field = ReflectionHelpersKt.getJavaField(reflectProvider);


            if (field != null) {
                if (!field.isAccessible()) return false;
            }

            AccessibleObject extraCheck = ReflectionHelpersKt.getJavaMethod(reflectProvider.getClassInfo());


            if (extraCheck != null) {
                if (!extraCheck.isAccessible()) return false;
            }

        } else if (callable instanceof ConfigListener) {

            AccessibleObject field = ReflectionHelpersKt.getJavaField(((ConfigListener) callable).getProperty());


            if (field != null) {
                if (!field.isAccessible()) return false;
            }

            // A ConfigListener reaching here must also be a FunctionBase, or the cast throws
            // ClassCastException.
            AccessibleObject extraCheck = ReflectionHelpersKt.getJavaMethod(((FunctionBase) callable));


            if (extraCheck != null) {
                if (!extraCheck.isAccessible()) return false;
            }

        } else if (callable instanceof CombinedFeature) {

            AccessibleObject field = ReflectionHelpersKt.getJavaField(((CombinedFeature) callable).getProperty());

            if (field != null) {
                if (!field.isAccessible()) return false;
            }

            AccessibleObject extraCheck = ReflectionHelpersKt.getJavaMethod(((FunctionBase) callable));


            if (extraCheck != null) {
                if (!extraCheck.isAccessible()) return false;
            }

        } else if (callable instanceof FunctionBase) {

            // FunctionBase is tested after ConfigListener and CombinedFeature, whose callables are
            // also cast to FunctionBase, so those keep their property checks.
            FunctionBase function = (FunctionBase) callable;
            AccessibleObject method = ReflectionHelpersKt.getJavaMethod(function);

            if (method != null && !method.isAccessible()) {
                return false;
            }

            // Unbound caller: only a member that is an AccessibleObject is checked; a missing
            // caller or other member type is skipped.
            ReflectMember call = DescriptorFactory2.toReflectMember(callable);
            ReflectedCallable member;
            Member extraMethod;
            if (call != null && (member = call.getUnboundCaller()) != null) {
                extraMethod = member.getMember();
            } else {
                extraMethod = null;
            }
            AccessibleObject finalMethod;
            if (extraMethod instanceof AccessibleObject) {
                finalMethod = (AccessibleObject) extraMethod;
            } else {
                finalMethod = null;
            }
            if (finalMethod != null && !finalMethod.isAccessible()) return false;


            // From the bound caller only a Constructor member is checked.
            ReflectMember call2 = DescriptorFactory2.toReflectMember(function);
            ReflectedCallable member2;
            Member extraMember2;
            if (call2 != null && (member2 = call2.getCaller()) != null) {
                extraMember2 = member2.getMember();
            } else {
                extraMember2 = null;
            }
            Constructor extraMethod2 = null;
            if (extraMember2 instanceof Constructor) {
                extraMethod2 = (Constructor) extraMember2;
            }
            if (extraMethod2 != null && !extraMethod2.isAccessible()) return false;


        } else {
            // Any other Callable2 type throws instead of passing, naming the value and its runtime
            // class.
            StringBuilder sb = new StringBuilder();
            sb.append("Unknown callable: ");
            sb.append(callable);
            sb.append(" (");
            sb.append(callable.getClass());
            sb.append(')');
            throw new UnsupportedOperationException(sb.toString());
        }
        // Reached only when every non-null member found was accessible.
        return true;
    }
}
